/*
 * Wraps EcarLog so that one static switch, toggled by switchLog, silences the level methods and
 * also turns file logging on or off. writeExMsg ignores the switch: it always logs exception
 * details with the device IMEI appended, both to the error log and to the log file.
 */
package com.synedex.ecarvideocall.call.log;

import android.content.Context;

import com.synedex.ecarvideocall.call.utils.SystemTools;

import org.json.JSONObject;

/**
 * 日志打印类
 */

public class LogUtil {
	
	
	/**
	 * Starts true and is read by each of v, d, i, w and e, so clearing it drops all of their
	 * output.
	 */
	private static boolean print = true;
	
	/**
	 * 
	 * @description : switch log online and offline
	 * @return boolean
	 */
	public static boolean switchLog()
	{
		// The new value is copied into EcarLog so console output and file writing flip together,
		// and it is also what the method returns.
		print = !print;
		EcarLog.MYLOG_WRITE_TO_FILE = print;//写入log文件
		return print;
	}
	
	public final static void v(String tag, String msg) {
		if (print) 
		{ 
			EcarLog.v(tag, msg); 
		}
	}
	
	public final static void d(String tag, String msg) {
		if (print) {
			EcarLog.d(tag, msg); 
			}
	}
	
	public final static void i(String tag, String msg) {
		if (print) 
		{
			EcarLog.i(tag, msg); 
		}
	}
	
	public final static void w(String tag, String msg) {
		if (print)
		{ 
			EcarLog.w(tag, msg); 
		}
	}
	
	public final static JSONObject e(String tag, String msg) {
		if (print) 
		{
			EcarLog.e(tag, msg); 
		}
		return null;
	}
	 /**
	  * 主要记录try catch 捕获的异常详情
	  * @param context
	  * @param tag
	  * @param exMsg
	  */
	public final static void writeExMsg(Context context, String tag, String exMsg) {
		try
		{
			String deviceImeiNumber = SystemTools.getDeviceImeiNumber(context);
			exMsg = exMsg + ", imei="+deviceImeiNumber+", iccid="+deviceImeiNumber;
			EcarLog.e(tag, exMsg);
			//写error级别到日志文件
			EcarLog.writeLogtoFile("e", tag, exMsg);
			new RuntimeException("TAG : " + tag + ", ExMsg : " + exMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
