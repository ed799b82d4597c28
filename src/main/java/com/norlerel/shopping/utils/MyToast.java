/*
 * Short-duration toasts: showToast builds one through makeText and shows it at once, while
 * makeText returns a toast that is not yet shown so callers can adjust it.
 */
package com.norlerel.shopping.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class MyToast {
    public static void showToast(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
