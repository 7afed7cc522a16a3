/*
 * Static helpers that turn plain arguments into Retrofit requests and hand each reply to the
 * caller's SimpleSubscriber. Every call follows the same path: build a JSON or multipart body,
 * pick a service from RetrofitFactory, apply RetrofitClient's scheduler transformer, then
 * subscribe. getLocationByTime goes further. It fetches one day of trail points for a device and
 * takes the point reached by the given time. It then drops a car marker there on the supplied
 * AMap, centres the camera on it and reports the outcome through OnGetLocationListener.
 */
package com.obririx.utils.net.service;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obririx.entity.TrailEntity;
import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceImpl {

    /**
     * Sends {nickName, id} to changeUserInfo. The name is re-decoded from platform-default bytes
     * as UTF-8. A null nickName throws at getBytes before any request is made. If a put fails, the
     * error is only printed and the body is still sent with the fields added so far.
     */
    public static void changeNickName(String nickName, String identityId, SimpleSubscriber<UserEntity> subscriber){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", new String(nickName.getBytes(),"utf-8"));
            jsonObject.put("id", identityId);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf gives the JSON text of the object, so the body is the serialized map.
        RequestBody body = RequestBody.create(Urls.MediaType.JSON_TYPE, String.valueOf(jsonObject));
        RetrofitFactory.getLoginService().changeUserInfo(body)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(subscriber);
    }

    //绑定手机号码
    public static void bindPhone(String phoneNum, String identityId, SimpleSubscriber<UserEntity> subscriber){
        // Uses the same changeUserInfo endpoint as changeNickName; only the field name differs
        // ("phone" instead of "nickName").
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", new String(phoneNum.getBytes(),"utf-8"));
            jsonObject.put("id", identityId);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(Urls.MediaType.JSON_TYPE, String.valueOf(jsonObject));
        RetrofitFactory.getLoginService().changeUserInfo(body)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * The file part is always declared image/png, whatever the file really holds, and keeps the
     * file's own name. The identity id travels as a separate text part.
     */
    public static void updateAvatar(String identityId, File file, SimpleSubscriber<String> subscriber){
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/png"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody userId =
                RequestBody.create(
                        Urls.MediaType.TEXT_TYPE, identityId);
        // The service takes the id part first and the file part second.
        RetrofitFactory.getLoginService().updateUserPhoto(userId, body)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * The three "0" flags are sent fixed on every feedback post.
     */
    public static void postQuestion(String question, String contact, String identityId, SimpleSubscriber<JSONObject> subscriber){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isDelete", "0");
            jsonObject.put("viewType", "0");
            jsonObject.put("viewStatus", "0");
            jsonObject.put("content", new String(question.getBytes(),"utf-8"));
            jsonObject.put("identityId", identityId);
            if(contact.contains("@")){
                jsonObject.put("email", contact);
            }else{
                jsonObject.put("phone", contact);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(Urls.MediaType.JSON_TYPE, String.valueOf(jsonObject));
        RetrofitFactory.getLoginService().sendUserFeedBack(body)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * This call uses a fixed base URL rather than the default service, and passes filePath through
     * unchanged as the request argument.
     */
    public static void getFileUrl(String filePath, SimpleSubscriber<String> simpleSubscriber){
        RetrofitFactory.getCarMonitorService("http://api.fleet.example")
                .getWarningMessageUrl(filePath)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(simpleSubscriber);
    }

    /**
     * warnTime must match "yyyy-MM-dd HH:mm:ss". If it does not parse, no request is made and the
     * listener gets onGetLocationFail from the outer catch.
     */
    public static void getLocationByTime(String mDeviceName, String warnTime, AMap aMap, final OnGetLocationListener listener) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            final Date date = format.parse(warnTime);
            // Only the day part of the warning time is sent as startTime, so the server returns
            // trail points from that day onward. The full time is used locally to pick the point.
            RetrofitFactory.getTrajectoryPlaybackService()
                    .getTrailData(mDeviceName, format1.format(date))
                    .compose(RetrofitClient.schedulersTransformer())
                    .subscribe(new SimpleSubscriber<List<TrailEntity>>() {
                        @Override
                        public void onSuccess(List<TrailEntity> object) {
                            // The TreeSet orders points by TrailEntity's natural ordering and
                            // drops any that compare equal, so the loop below depends on that
                            // ordering.
                            TreeSet<TrailEntity> trailEntitieSet = new TreeSet<TrailEntity>(object);
                            String currLat = "";
                            String currLng = "";
                            // Keeps overwriting the coordinates until the first point later than
                            // the warning time. Because after() is strict, a point stamped exactly
                            // at the warning time still counts as current.
                            for (TrailEntity temp:trailEntitieSet){
                                Date timePointDate = new Date(temp.getTimePoint());
                                if (timePointDate.after(date)){
                                    //假设targetTime:14:35 点位N为14:36
                                    break;
                                }else{
                                    //此时假设time point 为 14:34 则设置该点位为当前发生报警点位
                                    currLat = temp.getLat();
                                    currLng = temp.getLng();
                                }
                            }

                            try {
                                MarkerOptions markerOption = new MarkerOptions();
                                // If no point qualified, currLat and currLng are still "".
                                // parseDouble then throws, and the catch below turns that into
                                // onGetLocationFail.
                                LatLng latLng = new LatLng(Double.parseDouble(currLat), Double.parseDouble(currLng));
                                markerOption.position(latLng);
                                markerOption.title("").snippet(" : " + currLat + "," + currLng);
                                markerOption.draggable(false);//设置Marker不可拖动
                                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_playback_car_icon));

                                Marker marker = aMap.addMarker(markerOption);
                                // Centres on the marker at zoom 15 with no tilt or rotation.
                                CameraUpdate mCameraUpdate = CameraUpdateFactory
                                        .newCameraPosition(new CameraPosition(markerOption.getPosition(), 15f, 0, 0));
                                aMap.moveCamera(mCameraUpdate);
                                if (listener != null){
                                    // If the listener throws here, the catch also calls
                                    // onGetLocationFail, so the listener can receive both
                                    // callbacks for one request.
                                    listener.onGetLocationSuccess(Double.parseDouble(currLat), Double.parseDouble(currLng), markerOption, marker);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null){
                                    listener.onGetLocationFail();
                                }
                            }
                        }

                        @Override
                        public boolean onFail(String error) {
                            // A server or network failure reaches the listener the same way as a
                            // parse or empty-trail failure.
                            if (listener != null){
                                listener.onGetLocationFail();
                            }
                            return true;
                        }
                    });
        } catch (ParseException e) {
            e.printStackTrace();
            if (listener != null){
                listener.onGetLocationFail();
            }
        }
    }

    /**
     * Callback for getLocationByTime. On success it receives the parsed coordinates plus the
     * options and the Marker already added to the map, so the caller can move or remove that
     * marker later.
     */
    public interface OnGetLocationListener{
        void onGetLocationSuccess(double currLat, double currLng, MarkerOptions markerOptions, Marker marker);
        void onGetLocationFail();
    }
}
