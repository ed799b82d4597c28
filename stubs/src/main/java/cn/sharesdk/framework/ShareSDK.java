/*
 * Plain stand-in for ShareSDK (a social sharing service is not rebuilt here).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
