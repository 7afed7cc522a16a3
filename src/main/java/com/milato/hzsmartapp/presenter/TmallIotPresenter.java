/*
 * Relays device-binding actions from a view to a model it creates itself, and turns the model's
 * raw JSON replies back into view callbacks. Each request method forwards its credentials to the
 * model unchanged. The model later calls one of the *Success methods with the response text and a
 * caller tag, or one of the *Failed methods with a code. Each *Success method reads one wrapper
 * object under a fixed key and requires status_code 200 before calling the matching view success
 * method with the tag. Any other shape, including unparseable text, ends in the matching failure
 * callback with code 1004.
 */
package com.milato.hzsmartapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.TmallIotContract;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.model.TmallIotModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class TmallIotPresenter implements TmallIotContract.IPresenter {
    String Tag = this.getClass().getSimpleName();
    private TmallIotContract.IView mView = null;
    private TmallIotContract.IModel mModel = null;
    /**
     * Set each time showDeviceList runs; holds the Gson target type for a list of DeviceIotEntity.
     */
    private Type mType = null;
    private Gson gson = null;

    public TmallIotPresenter(TmallIotContract.IView view)
    {
        mView = view;
        // The model receives this presenter so it can call back into the success and failure
        // methods below.
        mModel = new TmallIotModel(this);
        gson = new Gson();
    }
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void queryBind() {
        mModel.queryUserBindList();
    }

    @Override
    public void showDeviceList(JSONObject jsonObject)
    {
        Log.e(Tag,jsonObject.toString());
        // The anonymous TypeToken subclass captures the generic type ArrayList<DeviceIotEntity>,
        // which a plain class literal cannot express, so Gson builds typed entities rather than
        // raw maps.
        mType = new TypeToken<ArrayList<DeviceIotEntity>>(){}.getType();
        ArrayList<DeviceIotEntity> list = null;
        try{
            // The "data" array is re-serialized to a string for Gson; a missing key, a non-array
            // value or a Gson parse error throws here, is swallowed, and leaves list null.
            String data = jsonObject.getJSONArray("data").toString();
            list = gson.fromJson(data,mType);
        }catch(Exception e){
        }
        if(mView!=null){
            if(list!=null){
                mView.showDeviceList(list);
            }else {
                // When parsing fails, the view gets both the list-specific error and the generic
                // showError, each with 1004.
                mView.deviceListError(1004);
                onError(1004);
            }
        }

    }

    @Override
    public void registerDevice(String appkey, String merchant_user_id, String schemaKey, String serial_no, String appSecret)
    {
        if(mModel!=null){
            mModel.registerDevice(appkey,merchant_user_id,schemaKey,serial_no,appSecret);
        }
    }

    @Override
    public void queryDeviceTmallInfo(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        if(mModel!=null){
            mModel.queryDeviceTmallInfo(appkey,merchant_user_id,schemaKey,appSecret);
        }

    }

    @Override
    public void cancelDeviceAuth(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        if(mModel!=null){
            mModel.cancelDeviceAuth(appkey,merchant_user_id,schemaKey,appSecret);
        }
    }

    @Override
    public void requestDeviceToken(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        if(mModel!=null){
            mModel.requestDeviceToken(appkey,merchant_user_id,schemaKey,appSecret);
        }
    }

    @Override
    public void registerFailed(int code) {
        if(mView!=null){
            mView.registerFailed(code);
        }
    }

    @Override
    public void queryFailed(int code) {
        if(mView!=null){
            mView.queryFailed(code);
        }
    }

    @Override
    public void cancelFailed(int code) {
        if(mView!=null){
            mView.cancelFailed(code);
        }
    }

    @Override
    public void registerSuccess(String data,String tag) {
        try{
            JSONObject rootJson = new JSONObject(data);
            if(!rootJson.isNull("alibaba_ai_user_quick_register_response"))
            {
                JSONObject jobj = rootJson.getJSONObject("alibaba_ai_user_quick_register_response");
                // isNull is tested first so a missing status_code takes the failure path instead
                // of throwing from getInt; a reply with status_code 500, for example, also falls
                // through to registerFailed(1004).
                if(!jobj.isNull("status_code")&&jobj.getInt("status_code")==200){
                    if(mView!=null){
                        // The return sits inside the view check, so with no view attached control
                        // falls through to registerFailed, which then does nothing either.
                        mView.registerSuccess(tag);
                        return;
                    }

                }
            }

        }catch (Exception e){
        }
        registerFailed(1004);
    }

    @Override
    public void querySuccess(String data,String tag) {

        LogUtil.E(Tag,data);
        try{
            JSONObject jsonRoot = new JSONObject(data);
            if(!jsonRoot.isNull("alibaba_ailab_user_authorized_query_response")){
                JSONObject jsonObject = jsonRoot.getJSONObject("alibaba_ailab_user_authorized_query_response");
                if(!jsonObject.isNull("status_code")&&jsonObject.getInt("status_code")==200){
                    if(!jsonObject.isNull("result")){
                        // The boolean result is passed to the view unchanged as the second
                        // argument; a missing result falls through to queryFailed(1004).
                        boolean isexist = jsonObject.getBoolean("result");
                        if(mView!=null){
                            if(!isexist){
                                mView.querySuccess(tag,false);
                            }else {
                                mView.querySuccess(tag,true);
                            }
                        }

                        // Unlike the other success handlers, this return runs even when no view is
                        // attached, so a valid reply never reaches queryFailed.
                        return;
                    }
                }
            }

        }catch (Exception e){
        }
        queryFailed(1004);
    }

    @Override
    public void cancelSuccess(String data, String tag) {
        try{
            JSONObject jsonRoot = new JSONObject(data);
            if(!jsonRoot.isNull("alibaba_ailab_user_authorized_cancel_response")){
                JSONObject jsonObject = jsonRoot.getJSONObject("alibaba_ailab_user_authorized_cancel_response");
                // Same 200 check as registration; any other code, a missing wrapper or bad JSON
                // reports cancelFailed(1004).
                if(!jsonObject.isNull("status_code")&&jsonObject.getInt("status_code")==200){
                    if(mView!=null){
                        mView.cancelSuccess(tag);
                        return;
                    }

                }
            }
        }catch (Exception e){
        }

        cancelFailed(1004);
    }

    @Override
    public void requestTokenSuccess(String data, String tag) {
        try{
            JSONObject jsonRoot = new JSONObject(data);
            if(!jsonRoot.isNull("alibaba_ailab_user_token_get_response")){
                JSONObject jsonObject = jsonRoot.getJSONObject("alibaba_ailab_user_token_get_response");
                // Both status_code and token must be present before either is read; a reply with
                // code 200 but no token ends in requestTokenFailed(1004).
                if(!jsonObject.isNull("status_code")&&!jsonObject.isNull("token")){
                    int code = jsonObject.getInt("status_code");
                    String token = jsonObject.getString("token");
                    if(code==200){
                        if(mView!=null){
                            mView.requestTokenSuccess(tag,token);
                            return;
                        }

                    }
                }
            }
        }catch (Exception e){
        }
        requestTokenFailed(1004);
    }

    @Override
    public void requestTokenFailed(int code) {
        if(mView!=null){
            mView.requestTokenFailed(code);
        }
    }

    /**
     * Shared error sink for this presenter; showDeviceList calls it alongside deviceListError.
     */
    @Override
    public void onError(int code) {
        if(mView!=null){
            mView.showError(code);
        }
    }
}
