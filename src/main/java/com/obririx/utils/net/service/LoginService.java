package com.obririx.utils.net.service;

import com.obririx.entity.LoginEntity;
import com.obririx.entity.UserEntity;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.retrofit.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 定义请求的所有接口 - 登录接口
 *
 */
public interface LoginService {

    /**
     * 发送验证码到手机
     *
     * @param phone   手机
     * @param authKen 验证码
     * @return
     */
    @GET(Urls.GET_AUTH_CODE)
    Observable<BaseResponse<String>> getAuthCode(@Query("phone") String phone, @Query("type") String authKen);

    /**
     * 登录
     *
     * @param loginType 登录方式： ：wz:微信登陆;zfb:支付宝登陆;phone:手机号登录
     * @param phone     手机号
     * @param password  密码
     * @return
     */
    @Deprecated
    @GET(Urls.LOGIN)
    Observable<BaseResponse<LoginEntity>> login(@Query("loginType") String loginType, @Query("phone") String phone, @Query("password") String password);

    /**
     * 登录
     *
     * @param loginType 登录方式： ：wz:微信登陆;zfb:支付宝登陆;phone:手机号登录
     * @param openId    开放识别码
     * @param nickName  昵称
     * @param gender    性别
     * @param avatarUrl 头像
     * @return
     */
    @Deprecated
    @GET(Urls.LOGIN)
    Observable<BaseResponse<LoginEntity>> login(@Query("loginType") String loginType, @Query("openId") String openId, @Query("nickName") String nickName, @Query("gender") String gender, @Query("avatarUrl") String avatarUrl);

    /**
     * 登录
     *
     * @param loginType 登录方式： ：wz:微信登陆;zfb:支付宝登陆;phone:手机号登录
     * @param phone     手机号
     * @param password  密码
     * @return
     */
    @GET(Urls.LOGIN)
    Observable<BaseResponse<LoginEntity>> login(@Query("loginType") String loginType, @Query("phone") String phone, @Query("password") String password, @Query("appType") String appType);

    /**
     * 登录
     *
     * @param loginType 登录方式： ：wz:微信登陆;zfb:支付宝登陆;phone:手机号登录
     * @param openId    开放识别码
     * @param nickName  昵称
     * @param gender    性别
     * @param avatarUrl 头像
     * @return
     */
    @GET(Urls.LOGIN)
    Observable<BaseResponse<LoginEntity>> login(@Query("loginType") String loginType, @Query("openId") String openId, @Query("nickName") String nickName, @Query("gender") String gender, @Query("avatarUrl") String avatarUrl, @Query("appType") String appType);

    /**
     * 更新 identityId
     *
     * @param loginType  最后一次登录方式标记
     * @param identityId 优先保留Phone，其次WeChat, 最后Ali Pay
     * @param nickName   开放识别码
     * @return
     */
    @GET(Urls.UPDATE_IDENTITY_ID)
    Observable<BaseResponse<String>> updateIdentityId(@Query("identityId") String identityId, @Query("loginType") String loginType, @Query("openId") String nickName);


    /**
     * 根据 identityId 获取用户信息
     *
     * @param identityId 优先保留Phone，其次WeChat, 最后Ali Pay
     * @return
     */
    @GET(Urls.GET_USER_INFO_BY_IDENTITY_ID)
    Observable<BaseResponse<UserEntity>> getUserInfo(@Query("identityId") String identityId);

    /**
     * 注册
     *
     * @param phone   手机号
     * @param pssword 密码
     * @return 成功或者失败
     */
    @Deprecated
    @GET(Urls.REGISTER)
    Observable<BaseResponse<UserEntity>> register(@Query("phone") String phone, @Query("password") String pssword);

    /**
     * 注册
     *
     * @param phone   手机号
     * @param pssword 密码
     * @return 成功或者失败
     */
    @GET(Urls.REGISTER)
    Observable<BaseResponse<UserEntity>> register(@Query("phone") String phone, @Query("password") String pssword, @Query("appType") String appType);


    /**
     * 根据用户id获取用户
     *
     * @param id 用户id
     * @return
     */
    @GET(Urls.GET_USER_INFO_BY_USER_ID)
    Observable<BaseResponse<UserEntity>> getUserInfoByUserId(@Query("id") String id);

    /**
     * 用户信息修改
     *
     * @param toJson 用户信息
     * @return 修改后的用户信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(Urls.CHANGE_USER_INFO)
    Observable<BaseResponse<UserEntity>> changeUserInfo(@Body RequestBody toJson);

    /**
     * 修改密码
     *
     * @param phone    手机号
     * @param password 密码
     * @return 是否修改成功
     */
    @GET(Urls.CHANGE_PASSWORD)
    Observable<BaseResponse<String>> changePassword(@Query("phone") String phone, @Query("password") String password);

    /**
     * 发送用户反馈
     *
     * @param toJson
     * @return
     */
    @POST(Urls.FEED_BACK_USER)
    @Headers("Content-Type:application/json;charset=utf-8")
    Observable<BaseResponse<JSONObject>> sendUserFeedBack(@Body RequestBody toJson);

    /**
     * 上传用户头像
     *
     * @param identityId
     * @param photo
     * @return
     */
    @POST(Urls.UPDATE_USER_PHOTO)
    @Multipart
    Observable<BaseResponse<String>> updateUserPhoto(@Part("identityId") RequestBody identityId, @Part MultipartBody.Part photo);

    /**
     * 检测车载盒子是否已绑定
     *
     * @param iotId      盒子Id
     * @param identityId
     * @param userKeyId  用户id
     * @return
     */
    @GET(Urls.CHECK_BIND_BOX)
    Observable<BaseResponse<String>> checkBindBox(@Query("iotId") String iotId, @Query("identityId") String identityId, @Query("userKeyid") String userKeyId);

    @GET(Urls.WX_LOGIN_GET_ACCESS_TOKEN)
    Observable<String> getWXAccessToken(@Query("appid") String appId, @Query("secret") String appSecret, @Query("code") String code, @Query("grant_type") String grantType);

    @GET(Urls.WX_LOGIN_GET_USER_INFO)
    Observable<String> getWXUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    /**
     * 根据用户id获取用户信息（含头像）
     *
     * @param userId 服务器生成的用户id
     * @return
     */
    @GET(Urls.UPDATE_HZ_USER_INFO)
    Observable<BaseResponse<String>> getHZUserInfo(@Query("id") String userId);

}
