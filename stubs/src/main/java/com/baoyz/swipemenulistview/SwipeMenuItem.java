/*
 * Stand-in for SwipeMenuListView's SwipeMenuItem (the library is not served): one menu button.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    int background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    /**
     * This stub drops the context, which the library's item keeps for resource lookups.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
