// Stand-in for the JPush client (a push service no registry serves): keeps its settings and the alias the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean sDebugMode;
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
