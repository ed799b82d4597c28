/*
 * Plain stand-in for the JPush push service SDK (a push service is not rebuilt here).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
