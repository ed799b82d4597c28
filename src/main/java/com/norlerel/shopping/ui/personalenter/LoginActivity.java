/*
 * Runs the phone-and-password login screen. initView sets the layout, binds the views and wires
 * the back arrow and the forgot-password link. The login button checks the input and posts it to
 * "/user/login". A reply that parses keeps the phone, sign and user id in GlobalParams and in
 * shared preferences, posts a login event on the default EventBus and closes the screen. Any
 * network or parsing failure only shows a failure toast and leaves the screen open.
 */
package com.norlerel.shopping.ui.personalenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.EventBeanLogin;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.ForgetPWDActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.id_my_login_phone)
    EditText idMyLoginPhone;
    @Bind(R.id.id_my_login_password)
    EditText idMyLoginPassword;
    @Bind(R.id.id_my_login_button)
    Button idMyLoginButton;
    @Bind(R.id.id_my_login_tv)
    TextView idMyLoginTv;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.wangjimima)
    TextView wangjimima;
    private String userNname;
    private String userPaw;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks the views up in the
        // content view and throws if a required one is absent.
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        mainTitleCenter.setText("登录");
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wangjimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,ForgetPWDActivity.class));
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Both inputs are trimmed before checking, so " 13800138000 " passes as 11 characters. A blank
     * field stops at the first branch, and a 10-digit number stops at the length check.
     */
    @OnClick(R.id.id_my_login_button)
    public void onClick() {
        userNname = idMyLoginPhone.getText().toString().trim();
        userPaw = idMyLoginPassword.getText().toString().trim();
        if (userNname.equals("") || userPaw.equals("")) {
            MyToast.showToast(this,"账号密码不能为空");
        } else if (userNname.length() != 11) {
            MyToast.showToast(this,"手机号输入有误");
        } else {
            Login(userNname, userPaw);
        }
    }

    /**
     * The registration id is read from the "jpushid" preference at request time, and type is
     * always sent as "101".
     */
    private void Login(String userNname, String userPaw) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("phone", userNname);
        parameter.put("password", userPaw);
        parameter.put("registration_id", SharePreferenceUtil.getString("jpushid"));
        parameter.put("type", "101");
        NetUtils.doPostRequest("/user/login", parameter, 1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.i("tag", "onError+++++++++++++");
                MyToast.showToast(LoginActivity.this,"登录失败");
            }

            @Override
            public void onResponse(String response) {
                // The response carries the session sign, so it is not written to the log
                LogUtil.e("Shopping个人信息", "login response received");
                try {
                    // getString on "data" returns the text of the value, so a nested object and a
                    // JSON string both parse here. A reply without "data" throws into the catch
                    // below.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    // The keys are read one by one as they are stored, so if "userId" is missing,
                    // USERNAME and SIGN have already been set before the exception.
                    GlobalParams.USERNAME = jsonObject1.getString("phone");
                    GlobalParams.SIGN = jsonObject1.getString("sign");
                    GlobalParams.USERID = jsonObject1.getString("userId");
                    GlobalParams.isLogin = true;
                    Log.i("tag", "+++++++++++++");
                    SharePreferenceUtil.putString(DataConstants.USER_PHONE, jsonObject1.getString("phone"));
                    SharePreferenceUtil.putString(DataConstants.USER_SIGN, jsonObject1.getString("sign"));
                    SharePreferenceUtil.putString(DataConstants.USER_ID, jsonObject1.getString("userId"));
                    SharePreferenceUtil.putBoolean(DataConstants.USER_IS_LOGIN, true);
                    // The password is saved as the user typed it after trimming, not a value from
                    // the reply.
                    SharePreferenceUtil.putString(DataConstants.USER_PSD, userPaw);
                    MyToast.showToast(LoginActivity.this,"登录成功");
                    // The event is posted before finish so that screens subscribed on the default
                    // bus learn of the login while this screen closes.
                    EventBus.getDefault().post(new EventBeanLogin(true));
                    finish();
                } catch (Exception e) {
                    MyToast.showToast(LoginActivity.this,"登录失败");
                    e.printStackTrace();
                }

            }
        });
    }
}
