/*
 * Wraps a FinalHttp client set to a 15-second timeout and one retry, and sends GET and POST calls
 * through it. A GET without parameters goes to OkHttpManager instead. Results reach the caller
 * only through the AjaxCallBack passed in.
 */
package com.synedex.ecarvideocall.call.data.http.frame;

import com.synedex.ecarvideocall.call.data.http.RequestDaoImpl;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 封装的FinalHttp(afinal)框架请求客户端
 */
public class AfinalManager {

    /**
     * FinalHttp的连接超时时间，默认15秒
     */
    private static final int REQUEST_TIME_OUT = 15 * 1000;
    private static AfinalManager mAfinalManager;
    /**
     * 完成网络请求框架的核心代码
     */
    private FinalHttp mFinalHttp = new FinalHttp();

    /**
     * 初始化FinalHttp框架的参数
     */
    private AfinalManager() {
        //设置FinalHttp框架请求连接超时的时间
        mFinalHttp.configTimeout(REQUEST_TIME_OUT);
        //设置FinalHttp框架重新请求的次数
        mFinalHttp.configRequestExecutionRetryCount(1);
    }

    public static AfinalManager getInstance() {
        // Each call builds a new manager with its own FinalHttp and overwrites the static field,
        // so no client is shared between requests.
        mAfinalManager = new AfinalManager();
        return mAfinalManager;
    }

    /**
     * 开始真正执行网络请求
     *
     * @param url           请求的地址
     * @param params        请求的参数
     * @param callBackerTwo 请求的回调
     */
    public void doGet(String url, AjaxParams params,
                      AjaxCallBack<String> callBackerTwo) {
        // With no params, the GET runs synchronously through OkHttpManager and the callback is
        // invoked directly. An exception goes to onFailure with ERROR_CODE_EXCEPTION, and the
        // return stops onSuccess from running.
        if (params == null) {
            String resultStr;
            try {
                resultStr = OkHttpManager.getInstance().doGet(url);
            } catch (Exception e) {
                //执行异常回调
                callBackerTwo.onFailure(e, RequestDaoImpl.ERROR_CODE_EXCEPTION, "请求服务器异常！");

                e.printStackTrace();
                return;
            }
            //执行成功回调
            callBackerTwo.onSuccess(resultStr);

        } else {
            // With params, FinalHttp performs the request and invokes the callback itself.
            mFinalHttp.get(url, params, callBackerTwo);
        }
    }

    /**
     * 开始真正执行网络请求
     *
     * @param url           请求的地址
     * @param params        请求的参数
     * @param callBackerTwo 请求的回调
     */
    public void doPostByKeyValue(String url, AjaxParams params,
                                 AjaxCallBack<? extends Object> callBackerTwo) {
        // Without params, the POST is sent with no form fields.
        if (params == null) {
            mFinalHttp.post(url, callBackerTwo);
        } else {
            mFinalHttp.post(url, params, callBackerTwo);
        }
    }

}
