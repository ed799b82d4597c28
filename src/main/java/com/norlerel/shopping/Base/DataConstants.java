/*
 * Names the SharedPreferences file for user data and the keys stored in it; NetUtils reads the
 * USER_ID and USER_SIGN entries through SharePreferenceUtil to add userId and sign to requests.
 */
package com.norlerel.shopping.Base;

/**
 * SharedPreferences的文件名和键
 */
public class DataConstants {
    public static final String USER_INFO_SP_NAME = "user_info";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_PSD = "user_psd";
    public static final String USER_SIGN = "user_sign";
    public static final String USER_ID = "user_id";
    public static final String USER_IS_LOGIN = "user_is_login";
    public static final String USER_CODE_INVATE = "user_code_invate";
    public static final String USER_OTHER_CODE_INVATE = "user_other_code_invate";
    public static final String USERSCORE = "user_score";
    public static final String USER_LOTTERY_NUM = "user_lottery_num";
}
