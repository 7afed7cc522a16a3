/*
 * Static helpers for user input and device features: regex checks for phone number, passwords,
 * VIN, maintenance days, engine code and plate number; a one-shot AMap location request that hands
 * a ready map marker to a listener while a loading dialog is shown; a view-to-bitmap snapshot with
 * PNG save; and an MD5 hex digest. The validators use Pattern.matches, which needs the whole
 * string to match, so a partial match returns false. A null argument to any validator throws
 * NullPointerException instead of returning false.
 */
package com.obririx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obririx.hzboxbeta.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class ConstantsUtils {

    /**
     * 验证手机号码
     *
     * @param mobile 手机号码字段
     * @return
     */
    public static boolean isPhoneNumber(String mobile) {
        // Accepts "1" followed by exactly ten digits, 11 characters in all; "12345678901" passes,
        // while anything with a "+" or a country prefix fails.
        String regex = "1\\d{10}";
        return Pattern.matches(regex, mobile);
    }

    /**
     * 验证密码(字母,数字或者下划线范围在1-32位)
     *
     * @param password 密码字段
     * @return
     */
    public static boolean passwordRule(String password) {
        // One to 32 letters, digits or underscores; an empty string fails and so does a
        // 33-character one.
        String regex = "^[0-9a-zA-Z_]{1,32}$";
        return Pattern.matches(regex, password);
    }

    /**
     * 验证SSID密码(字母,数字()/.-\)范围在8位以上)
     *
     * @param ssidPassword 密码字段
     * @return
     */
    public static boolean ssidPasswordRule(String ssidPassword) {
        // Inside the class, "\\-" is a literal hyphen and "\\\\" one backslash, so allowed
        // characters are letters, digits and ( ) / . - \; at least 8 with no upper limit, and a
        // space anywhere fails.
        String regex = "^[0-9a-zA-Z()/.\\-\\\\]{8,}$";
        return Pattern.matches(regex, ssidPassword);
    }

    /**
     * 验证车辆VIN码
     *
     * @param vin 字段
     * @return
     */
    public static boolean carVinRule(String vin) {
        // Exactly 17 letters or digits; the letters I, O and Q are not excluded.
        String regex = "^[0-9a-zA-Z]{17}$";
        return Pattern.matches(regex, vin);
    }

    /**
     * 验证车辆维修天数
     *
     * @param remainRepairDay 字段
     * @return
     */
    public static boolean maintenanceRule(String remainRepairDay) {
        // One to ten digits, leading zeros allowed, so values run from "0" to "9999999999".
        String regex = "^[0-9]{1,10}$";
        return Pattern.matches(regex, remainRepairDay);
    }

    /**
     * 验证车辆engine
     *
     * @param engine 字段
     * @return
     */
    public static boolean engineRule(String engine) {
        // One or more letters, digits or underscores, with no upper length limit.
        String regex = "^[0-9a-zA-Z_]+$";
        return Pattern.matches(regex, engine);
    }

    /**
     * 验证车牌号
     *
     * @param carNumber 字段
     * @return
     */
    public static boolean carNumberRule(String carNumber) {
        // Any length other than 7 or 8 returns false without running a regex.
        boolean matches = false;
        if (carNumber.length() == 7) {
            String regex = "^[\\u4e00-\\u9fa5]{1}[a-hj-np-zA-HJ-NP-Z]{1}[a-hj-np-zA-HJ-NP-Z0-9]{4}[a-hj-np-zA-HJ-NP-Z0-9\\u4e00-\\u9fa5]$";
            matches = Pattern.matches(regex, carNumber);
        } else if (carNumber.length() == 8) {
            // Eight characters: CJK character plus letter, then either five digits followed by D
            // or F, or D or F, one letter or digit, then four digits.
            String regex = "^[\\u4e00-\\u9fa5]{1}[a-hj-np-zA-HJ-NP-Z]{1}([0-9]{5}[dfDF]|[dfDF][a-hj-np-zA-HJ-NP-Z0-9][0-9]{4})$";
            matches = Pattern.matches(regex, carNumber);
        }

        return matches;
    }

    /**
     * Builds a new client on each call, so concurrent calls each get their own; the listener
     * destroys that client on its first callback, giving at most one fix per call. On a location
     * error the dialog is hidden and onGetLocationListener is never called.
     */
    public static void getUserLocation(Context context, OnGetLocationListener onGetLocationListener) {
        AMapLocationClient mLocationClient = new AMapLocationClient(context);
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Destroying first releases the client on both the error and success paths.
                mLocationClient.onDestroy();
                if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    LoadingUtil.hideLoadingDialog();
                    return;
                }
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                String cityName = amapLocation.getCity();
                MarkerOptions markerOption = new MarkerOptions();
                LatLng latLng = new LatLng(latitude, longitude);
                markerOption.position(latLng);
                // For city "C" at 30.5, 120.1 the snippet reads "C : 30.5,120.1".
                markerOption.title(cityName).snippet(cityName + " : " + latitude + "," + longitude);
                markerOption.draggable(false);
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hz_gps_track_icon_place));
                onGetLocationListener.onSuccess(markerOption);
                LoadingUtil.hideLoadingDialog();
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        // Network request timeout of 10000 milliseconds, that is 10 seconds.
        mLocationOption.setHttpTimeOut(10000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        // The dialog is shown before starting, and each callback path hides it.
        LoadingUtil.showLoadingDialog();
        mLocationClient.startLocation();
    }

    /**
     * Only success is reported; a failed fix produces no call.
     */
    public interface OnGetLocationListener {
        void onSuccess(MarkerOptions markerOption);
    }

    /**
     * 获取指定视图的快照
     * @param view 需要截屏的视图
     * @return
     */
    public static Bitmap viewShot(View view) {
        // Width and height must be positive, so the view must already be measured and laid out; a
        // zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Re-applies the view's current bounds so it draws at its own size into the canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return bitmap;
    }
    /**
     * 保存bitmap到指定目录
     * @param fileParent 保存目录
     * @param fileName 保存的文件名称
     * @throws IOException
     */
    public static File saveBitmap(Bitmap bitmap, String fileParent, String fileName) throws IOException {
        // An existing file with the same name is overwritten; the parent directory must already
        // exist or FileOutputStream throws.
        File file = new File(fileParent, fileName);
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        return file;
    }

    /**
     * MD5 加密
     * @param str
     * @return
     */
    public static String md5Encrypt(String str) {
        String md5Str = "";
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str)){
            return md5Str;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, UTF-8 on Android.
            byte[] result = digest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {//把数组每一字节换成16进制连成md5字符串
                // Masking keeps the byte in 0 to 255 instead of sign-extending: -1 becomes 0xFF,
                // giving "ff", and 0x0A gives "a", padded to "0a", so the result is always 32 hex
                // characters.
                int i = b & 0xFF;
                String hexString = Integer.toHexString(i);
                if (hexString.length() == 1)
                    hexString = "0" + hexString;
                sb.append(hexString);
            }
            md5Str = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5Str;
    }


}
