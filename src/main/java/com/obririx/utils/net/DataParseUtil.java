/*
 * Helpers for the network layer. They pull a JSON body from IoT responses, get an IoT credential
 * from the cached copy or by an async refresh, convert between second-based timestamps and
 * formatted text, and build the local file a FileNode downloads into. Each helper is stateless,
 * and each one reports failure with null, an empty string or no callback rather than by throwing,
 * apart from the cases noted.
 */
package com.obririx.utils.net;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.obririx.MyApplication;
import com.obririx.entity.FileNode;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LogUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DataParseUtil {

    public static JSONObject parseIoTResponse(IoTResponse response){
        JSONObject object = null;
        int code = response.getCode();        //HTTP response code
        response.getLocalizedMsg(); //Message
        // A body is returned only for code 200 when the data is already a JSONObject; in every
        // other case the result is null.
        if (code == 200 ){
            Object data = response.getData();
            if (data != null && data instanceof JSONObject) {
                object = (JSONObject) data;
            }
        }
        return object;
    }

    public static void getIoTCredentialData(OnGetIoTCredentialDataListener listener){
        // If the credential manager is null, the listener is never called.
        IoTCredentialManage impl = IoTCredentialManageImpl.getInstance(MyApplication.getInstance());
        if(impl!=null){
            IoTCredentialData data = impl.getIoTCredential();
            // A cached credential with a non-empty identity is delivered synchronously; otherwise
            // the result arrives later through the refresh callback.
            if(data!=null&&!TextUtils.isEmpty(data.identity)){
                listener.getSuccess(data);
            } else{
                impl.asyncRefreshIoTCredential(new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                        LogUtil.e("onRefreshIoTCredentialSuccess:" + ioTCredentialData.identity);
                        listener.getSuccess(ioTCredentialData);
                    }

                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                        // onFailed is called only when the error object is non-null, so a null
                        // error leaves the caller with no callback.
                        if(ioTCredentialManageError!=null){
                            if(listener!=null){
                                LogUtil.e("onRefreshIoTCredentialFailed:" + ioTCredentialManageError.detail);
                                listener.onFailed();
                            }
                        }
                    }
                });
            }
        }
    }

    public interface OnGetIoTCredentialDataListener{
        void getSuccess(IoTCredentialData data);
        void onFailed();
    }

    public static String formatTimeStamp(String time, String formatter){
        String formatTime = "";
        try {
            if (TextUtils.isEmpty(time)) {
                formatTime = "";
            } else {
                // The input is in seconds and Date wants milliseconds, so "90" becomes 90000 ms,
                // formatted in the default time zone.
                Date date = new Date(Long.parseLong(time) * 1000);
                SimpleDateFormat format = new SimpleDateFormat(formatter);

                formatTime = format.format(date);
            }
        } catch (Exception e) {
        }
        return formatTime;
    }

    public static String parseToTimeStamp(String time, String formater){
        String timestamp = "";
        // Built outside the try, so an invalid pattern throws IllegalArgumentException to the
        // caller instead of returning an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formater);
        Date date;
        try {
            date = simpleDateFormat.parse(time);
            // The milliseconds are divided by 1000 and truncated, reversing formatTimeStamp; a
            // parse failure returns the empty string.
            timestamp = String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static Date parseToDate(String time, String formater){
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formater);
        try {
            // Returns null when the text does not match the pattern.
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static File initDownloadFile(Context context, String listType, FileNode fileNode) {
        // Takes the text after the last slash; a name with no slash is kept whole, because
        // lastIndexOf returns -1 and -1 + 1 = 0.
        String path = fileNode.mName.substring(fileNode.mName.lastIndexOf("/") + 1);
        // LIST_TYPE_SPORT maps to sport, LIST_TYPE_LOCK to lock, and any other type to loop,
        // before SHARE is redirected to sport; "/a/b/c.mp4" with LIST_TYPE_LOCK lands at the app
        // directory plus /lock/c.mp4.
        String fileType = listType.equals("LIST_TYPE_SPORT") ? "sport" : listType.equals("LIST_TYPE_LOCK") ? "lock" : "loop";
        if(listType.equals("LIST_TYPE_SHARE")){
            fileType = "sport";
        }
        File file = new File(DeviceTools.getAppDirectory(context) + File.separator + fileType, path);
        // Only the parent folders are created; the file itself is created later by the downloader.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

}
