/*
 * Runs once when the app process starts: it sets up the user-info SharedPreferences store first,
 * so later SharePreferenceUtil reads find it ready, then the image loader, then JPush push
 * messaging with debug logging turned off.
 */
package com.norlerel.shopping;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.norlerel.shopping.utils.YwbImageLoader;

/**
 * 项目真正的application
 * sp创建、第三方初始化
 */

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtil.init(getApplicationContext(), DataConstants.USER_INFO_SP_NAME);
        YwbImageLoader.initImageLoader(this);

        /**
         * 设置是否打开debug输出，发布时务必关闭
         */
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}
