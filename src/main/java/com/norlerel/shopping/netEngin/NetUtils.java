/*
 * Builds POST requests: copies the caller's form, optionally adds the saved userId and sign, and
 * targets the server_url string resource followed by path; checkError reads a response's error
 * code.
 */
package com.norlerel.shopping.netEngin;

import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.zhy.http.okhttp.request.RequestCall;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求：POST表单到服务器地址（字符串资源server_url）加path
 */
public class NetUtils {

    /**
     * @param flag 0 带上登录后保存的userId和sign，1 不带
     */
    public static RequestCall doPostRequest(String path, Map<String, String> params, int flag) {
        // Copied so adding userId and sign never changes the caller's map; a null params throws
        // NullPointerException here.
        Map<String, String> form = new HashMap<String, String>(params);
        // Only 0 adds the credentials; 1, or any other value, sends the form unchanged.
        if (flag == 0) {
            form.put("userId", SharePreferenceUtil.getString(DataConstants.USER_ID));
            form.put("sign", SharePreferenceUtil.getString(DataConstants.USER_SIGN));
        }
        String server = SharePreferenceUtil.getContext().getString(R.string.server_url);
        return new RequestCall(server + path, form);
    }

    public static boolean checkError(JSONObject jsonObject) {
        // optString gives "" for a missing key, so no error field means false; a numeric 0 becomes
        // "0" and passes.
        return "0".equals(jsonObject.optString("error"));
    }
}
