/*
 * Checks whether the media stream volume is below a quarter of its maximum, leaving the readings
 * and the result in static fields that each call overwrites.
 */
package com.synedex.ecarvideocall.call.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.synedex.ecarvideocall.call.log.LogUtil;

/**
 * 设置声音工具类
 *
 */

public class AudioSettingsUtil {
    public static double max = 0, current = 0;
    public static boolean isLowSettings = false;

    /**
     * 判断通话音量是否过低
     *
     * @param context
     * @return true 为音量小于25%
     * false 不小于25%或为错误读取
     */
    public static boolean isLowAudioSetting(Activity context) {
        isLowSettings = false;
        AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtil.e("service", "通话音量值：" + max + "-" + current);
        // With max 15 and current 3 the ratio is 0.2, so the result is true; a max of 0 gives NaN,
        // which fails the comparison and yields false.
        if (current / max < 0.25) {
            isLowSettings = true;
        }
        return isLowSettings;
    }
}
