/*
 * Holds app-wide mutable statics: a context, proxy host and port, window width, money, and the
 * user's name, sign, id, score, lottery count and login flags. They start empty, zero or false,
 * and nothing guards concurrent writes.
 */
package com.norlerel.shopping.ui.personalenter;

import android.content.Context;

public class GlobalParams {
    public static Context CONTEXT;
    public static String PROXY = "";
    public static int PORT = 0;
    public static int WIN_WIDTH = 0;
    public static Float MONEY = 0.0F;
    //用户名
    public static String USERNAME = "";
    //登录的标记
    public static String SIGN = "";
    //用户id
    public static String USERID = "";
    //用户积分
    public static int USERSCORE = 0;
    //用户抽奖的次数
    public static int USER_LOTTERY_NUM = 0;
    public static boolean isLogin = false;
    public static boolean isLogined = false;
    public static String COMMONGOODS_CID="2";
}
