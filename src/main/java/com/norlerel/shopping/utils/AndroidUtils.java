/*
 * Returns the screen's width and height in pixels, taken from the context's current display
 * metrics.
 */
package com.norlerel.shopping.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class AndroidUtils {
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
