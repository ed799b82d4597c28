/*
 * Plain stand-in for the JPush push service SDK (a push service is not rebuilt here): it only
 * remembers that the app asked for it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean debugMode;
    public static Context initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = context;
    }
}
