/*
 * Lazily creates one instance, and on every getInstance call it swaps in the application context
 * of whatever context VideoSettingsManager currently holds. Each read or write reopens the private
 * ecar_video_call file through that context. setObjectToString and getObjectFromString are
 * inverses: the object is serialized, stored as Base64 text with setStringValue, and read back the
 * same way through getStringValue. getUserID and getUserName do not use the file; they return
 * VideoSettingsManager's static fields.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 通话模块的 SharedPreferences，上下文取自 VideoSettingsManager（initSDK 时设置），
 * 对象以序列化后的 Base64 字符串保存
 */
public class PreferenceUtil {
    private static final String PREF_NAME = "ecar_video_call";
    /**
     * Created on the first getInstance call; synchronized on the class, so concurrent first calls
     * still make only one instance.
     */
    private static PreferenceUtil sInstance;
    private Context mContext;

    private PreferenceUtil() {
    }

    public static synchronized PreferenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PreferenceUtil();
        }
        // releaseSDK 后新的 VideoSettingsManager 没有上下文，沿用上一次的
        Context context = VideoSettingsManager.getInstance().getContext();
        if (context != null) {
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold on to an Activity.
            sInstance.mContext = context.getApplicationContext();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void setObjectToString(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing the stream flushes the serialized object into bos before its bytes are read;
            // an object that is not serializable throws here, and nothing is stored.
            oos.close();
            setStringValue(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有保存过或无法读出时返回 null
     */
    public Object getObjectFromString(String key) {
        String str = getStringValue(key, "");
        if (str.isEmpty()) {
            return null;
        }
        try {
            // Decodes with Base64.DEFAULT, the same flag setObjectToString encodes with.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前通话登录即构房间所用的用户
     */
    public String getUserID() {
        return VideoSettingsManager.userId;
    }

    public String getUserName() {
        return VideoSettingsManager.userName;
    }
}
