// Stand-in for the Zego AVKit2 SDK (served by no registry): where the engine writes its logs.
package com.zego.zegoavkit2.utils;

import android.content.Context;

import java.io.File;

public class ZegoLogUtil {
    public static String getLogPath(Context context) {
        return new File(context.getFilesDir(), "zegologs").getAbsolutePath();
    }
}
