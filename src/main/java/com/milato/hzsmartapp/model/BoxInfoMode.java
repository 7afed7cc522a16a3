/*
 * Issues asynchronous Retrofit requests to an auth-token service and a router-JSON service, and
 * reports each outcome through the matching presenter callback with a success flag. Token-service
 * replies are parsed with Gson into a ResponeXLEntity<String>, whose data string may in turn be
 * parsed as a JDAuthInfoEntity. Router replies are read as an org.json JSONObject. On every path,
 * a non-200 status, an unparseable body or a transport failure becomes a false flag with nulls,
 * and transport failures report status 0. Both Retrofit services and both Gson types are built
 * once in the constructor and shared by all calls.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.api.JDBoxApi;
import com.milato.hzsmartapp.contract.BoxInfoContract;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxInfoMode  implements BoxInfoContract.IModel{

    private String Tag= getClass().getSimpleName();
    private BoxInfoContract.IPresenter mPreneter=null;
    private DefaultHttpApi apiService=null;
    private JDBoxApi jdapiService=null;

    private Type mType1 =null;
    private Type mType2 =null;

    public BoxInfoMode(BoxInfoContract.IPresenter mPreneter) {
        this.mPreneter=mPreneter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        jdapiService=RetrofitUtil.getInstance().getRetrofit().create(JDBoxApi.class);

        // Anonymous TypeToken subclasses keep the generic argument, which a plain class literal
        // cannot express, so Gson builds a ResponeXLEntity whose data is a String.
        mType1=new TypeToken<ResponeXLEntity<String>>(){}.getType();
        mType2=new TypeToken<JDAuthInfoEntity>(){}.getType();

    }

    @Override
    public void showBoxInfo(String params) {

        // params is concatenated straight onto the path, so the caller supplies the whole query
        // suffix, separator included.
        Call<String> apicall=apiService.getSimpleApi("https://iov.vendor.example/anon/jdApi/getAuthToken.hz"+params);
        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int code=response.code();

                String body=response.body();

                if(code==200){

                    Log.e(Tag," showBoxInfo body length="+(body==null?0:body.length()));
                    ResponeXLEntity<String> mEntity=null;
                    try {
                        // A malformed body makes Gson throw; the exception is swallowed so mEntity
                        // stays null and the false branch below reports it. A null or empty body
                        // also makes Gson return null.
                        mEntity=GsonUtils.getInstance().getGson().fromJson(body,mType1);
                    }catch (Exception e){

                    }
                    if(mEntity!=null){
                        // Success means only that the outer wrapper parsed; no field inside
                        // mEntity is checked here.
                        mPreneter.showBoxInfo(true,code,mEntity);
                    }else {
                        mPreneter.showBoxInfo(false,code,null);
                    }

                }else {
                    // Non-200 statuses pass the real code on, e.g. a 500 reply gives
                    // showBoxInfo(false, 500, null).
                    mPreneter.showBoxInfo(false,code,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Code 0 marks a transport failure such as no network or a timeout, distinct from
                // any HTTP status.
                mPreneter.showBoxInfo(false,0,null);
            }
        });

    }

    @Override
    public void showBoxInfoAndUser(String params) {

        // Same endpoint and flow as showBoxInfo, but the wrapper's data field is also decoded as
        // auth info.
        Call<String> apicall=apiService.getSimpleApi("https://iov.vendor.example/anon/jdApi/getAuthToken.hz"+params);
        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int code=response.code();
                String body=response.body();

                if(code==200){
                    Log.e(Tag,"showBoxInfoAndUser  body length="+(body==null?0:body.length()));
                    ResponeXLEntity<String> mEntity=null;
                    JDAuthInfoEntity mAuthInfoEntity=null;
                    try {
                        mEntity=GsonUtils.getInstance().getGson().fromJson(body,mType1);

                        // data is itself a JSON string, so it is parsed a second time; a null or
                        // empty data skips that step and leaves mAuthInfoEntity null.
                        if(mEntity!=null&&!TextUtils.isEmpty(mEntity.getData())){

                            mAuthInfoEntity=GsonUtils.getInstance().getGson().fromJson(mEntity.getData(),mType2);

                        }
                    }catch (Exception e){

                    }
                    // Success depends only on the outer wrapper: if data is missing or fails the
                    // inner parse, the presenter still gets true with a null auth entity.
                    if(mEntity!=null){
                        mPreneter.showBoxInfoAndUser(true,code,mEntity,mAuthInfoEntity);
                    }else {
                        mPreneter.showBoxInfoAndUser(false,code,null,null);
                    }

                }else {
                    mPreneter.showBoxInfoAndUser(false,code,null,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPreneter.showBoxInfoAndUser(false,0,null,null);
            }
        });
    }

    @Override
    public void getAccessToken(String params) {

        // Uses the authToken path rather than getAuthToken, with the same two-stage parse as
        // showBoxInfoAndUser.
        Call<String> apicall=apiService.getSimpleApi("https://iov.vendor.example/anon/jdApi/authToken.hz"+params);

        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int code=response.code();
                String body=response.body();

                if(code==200){

                    Log.e(Tag,"body length="+(body==null?0:body.length()));

                    ResponeXLEntity<String> mEntity=null;
                    JDAuthInfoEntity mAuthInfoEntity=null;
                    try {
                        mEntity=GsonUtils.getInstance().getGson().fromJson(body,mType1);

                        if(mEntity!=null&&!TextUtils.isEmpty(mEntity.getData())){

                            mAuthInfoEntity=GsonUtils.getInstance().getGson().fromJson(mEntity.getData(),mType2);

                        }
                    }catch (Exception e){

                    }
                    // Unlike the two methods above, success here requires the inner auth entity.
                    // On a 200 reply the code passed is fixed at 200, and the outer wrapper is
                    // passed even on failure.
                    if(mAuthInfoEntity!=null){
                        mPreneter.showAccessToken(true,200,mEntity,mAuthInfoEntity);
                    }else {
                        mPreneter.showAccessToken(false,200,mEntity,null);
                    }

                }else {
                    mPreneter.showAccessToken(false,code,null,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPreneter.showAccessToken(false,0,null,null);
            }
        });

    }

    @Override
    public void cancelJDAuth(String params) {
        Call<String> apicall=apiService.getSimpleApi("https://iov.vendor.example/anon/jdApi/releaseAuth.hz"+params);

        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code=response.code();
                String body=response.body();

                if(code==200){
                    // Unlike the token calls, which log only the body length, this logs the full
                    // body.
                    Log.e(Tag,"showBoxInfo  body="+body);
                    ResponeXLEntity<String> mEntity=null;
                    try {
                        mEntity=GsonUtils.getInstance().getGson().fromJson(body,mType1);
                    }catch (Exception e){

                    }

                    // A parsed wrapper counts as success regardless of its contents; a parse
                    // failure still reports 200 with a null entity.
                    if(mEntity!=null){
                        mPreneter.showCancelJDAuth(true,200,mEntity);
                    }else {
                        mPreneter.showCancelJDAuth(false,200,null);
                    }
                }else {
                    mPreneter.showCancelJDAuth(false,code,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPreneter.showCancelJDAuth(false,0,null);
            }
        });
    }

    @Override
    public void getJDUserInfo(String params,String urlParams) {

        Log.e(Tag,"url=  https://smartopen.jd.com/routerjson"+params);
        Log.e(Tag,"url=  "+urlParams);
        // The URL is the router path plus params, and urlParams is the second argument of
        // postJDInfoApi; both are logged before sending.
        Call<String> apicall=jdapiService.postJDInfoApi("https://smartopen.jd.com/routerjson"+params,urlParams);

        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int code=response.code();
                String body=response.body();
                Log.e(Tag,"getJDUserInfo  code="+code);
                Log.e(Tag,"getJDUserInfo  body="+body);

                if(code==200){
                    JSONObject json=null;
                    try {
                        // The reply is read as a raw JSONObject rather than a Gson entity; a body
                        // that is not a JSON object throws, and that is caught and reported as
                        // failure.
                        json=new JSONObject(body);
                    }catch (Exception e){

                    }

                    if(json!=null){
                        // No status code reaches the presenter; any 200 reply whose body is a JSON
                        // object counts as true, whatever its contents.
                        mPreneter.showJDUserInfo(true,json);
                    }else {
                        mPreneter.showJDUserInfo(false,null);
                    }
                }else {
                    mPreneter.showJDUserInfo(false,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPreneter.showJDUserInfo(false,null);
            }
        });

    }

    @Override
    public void getJDFeedID(String urlParams,String bodyStr) {

        Log.e(Tag,"getJDFeedID  url=https://smartopen.jd.com/routerjson"+urlParams);
        Log.e(Tag,"getJDFeedID  params="+bodyStr);

        // Same request shape as getJDUserInfo: the caller supplies the URL suffix and the body,
        // and the result goes to setJDFeedID instead.
        Call<String> apicall=jdapiService.postJDInfoApi("https://smartopen.jd.com/routerjson"+urlParams,bodyStr);

        apicall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int code=response.code();
                String body=response.body();
                Log.e(Tag,"getJDFeedID  code="+code);
                Log.e(Tag,"getJDFeedID  body="+body);

                if(code==200){
                    JSONObject json=null;
                    try {
                        json=new JSONObject(body);
                    }catch (Exception e){

                    }

                    if(json!=null){
                        mPreneter.setJDFeedID(true,json);
                    }else {
                        mPreneter.setJDFeedID(false,null);
                    }
                }else {
                    mPreneter.setJDFeedID(false,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPreneter.setJDFeedID(false,null);
            }
        });

    }
}
