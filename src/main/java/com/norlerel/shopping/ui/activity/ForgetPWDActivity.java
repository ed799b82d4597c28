/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password. getCode posts to /sms/send and starts a 60-second
 * countdown on the code button. The isauth_code flag blocks further requests until the countdown's
 * onFinish clears it. resetPassword posts phone, code and password to /user/reset_password and
 * closes the screen when the reply passes checkError. onDestroy cancels any running countdown.
 */
package com.norlerel.shopping.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ForgetPWDActivity extends BaseActivity {

    /**
     * Holds the countdown started by the latest code request so onDestroy can cancel it; it stays
     * null until the first request.
     */
    private MyCount mc ;

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_register_phone)//手机号码
    EditText idMyRegisterPhone;
    @Bind(R.id.id_my_register_auth_code)//验证码
    EditText idMyRegisterAuthCode;
    @Bind(R.id.id_my_auth_code_button)//获取验证码
    Button idMyAuthCodeButton;
    @Bind(R.id.id_my_register_password)//输入密码
    EditText idMyRegisterPassword;

    /**
     * True from the moment a code request is sent until the countdown finishes; while it is true,
     * getCode does nothing.
     */
    private boolean isauth_code=false;//验证码

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.forgetpwd);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // just before.
        ButterKnife.bind(this);
        mainTitleCenter.setText("忘记密码");
    }

    @Override
    protected void setAttribute() {

    }


    @OnClick({R.id.id_my_register_button,R.id.title_back_iv,R.id.id_my_auth_code_button})
    public void onClick(View view) {
        // The three ids here are the three click targets wired by the binder, which passes the
        // clicked view in.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.id_my_auth_code_button:
                getCode();
                break;
            case R.id.id_my_register_button:
                resetPassword();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        String phoneNum=idMyRegisterPhone.getText().toString().trim();
        String authCode = idMyRegisterAuthCode.getText().toString().trim();
        String password=idMyRegisterPassword.getText().toString().trim();

        // Only the phone field is checked; the code and password are sent as entered, even when
        // empty.
        if (phoneNum.equals("")){
            MyToast.showToast(this,"账号密码不能为空");
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("phone", phoneNum);// 手机号码
            params.put("verifyCode", authCode);// 验证码
            params.put("password", password);// 设置密码
            NetUtils.doPostRequest("/user/reset_password", params, 1).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // A network failure is only logged, so the screen stays open with no message
                    // to the user.
                    Log.i("tag", "onError+++++++++++++");
                }

                // A reply that checkError accepts closes the screen; a refusal (a wrong code)
                // shows the server's reason and leaves it open, as a parse failure or onError do.
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.i("tag", response+"+++++++++++++");
                        if (!NetUtils.checkError(jsonObject)) {
                            MyToast.showToast(ForgetPWDActivity.this, jsonObject.getString("message"));
                            return;
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }

    }

    // 获取验证码
    private void getCode() {
        String userPhone = idMyRegisterPhone.getText().toString().trim();
        // The trimmed number must be exactly 11 characters, which also rules out empty; a 10-digit
        // entry shows the toast instead.
        if (!userPhone.equals("") && userPhone.length() == 11) {
            // A tap during a running countdown is ignored without any message.
            if (isauth_code == false) {
                // Lightens the button text while the countdown runs; onFinish sets it back to the
                // darker colour.
                idMyAuthCodeButton.setTextColor(0xFFF4E1E1);
                //倒数60秒
                mc = new MyCount(60000, 1000);
                // The countdown starts before the request is sent, so it runs even if the request
                // later fails.
                mc.start();
                Map<String, String> params = new HashMap<>();
                params.put("phone", userPhone);// 手机号码
                params.put("type", "10002");// 验证码类型
                // 发送请求
                NetUtils.doPostRequest("/sms/send", params, 1).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        Log.i("tag", "onError+++++++++++++");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("tag", "onError+++++++++++++" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server's message is shown whether or not the code was sent.
                            MyToast.showToast(ForgetPWDActivity.this, jsonObject.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The flag is set as soon as the request is queued rather than when the reply
                // arrives, so taps during the round-trip are blocked too.
                isauth_code = true;

            }
        } else {
            MyToast.showToast(this, "请输入正确的手机号");
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is still null if no code was ever requested.
        if (mc != null) {
            mc.cancel();
        }
    }

    //自定义 一个倒数
    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时时间 毫秒
         * @param countDownInterval 回调方法 毫秒
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            // getCode passes 60000 and 1000, so onTick fires about once a second for a minute.
            super(millisInFuture, countDownInterval);
            //第一个参数 我们设置是 60000毫秒 ，刚好60秒
            //第二个参数 表示 间隔 多少 毫秒 调用一次 onTick ，我们这里设置1000毫秒
        }

        @Override
        public void onFinish() {
            //倒数完成调用的方法
            idMyAuthCodeButton.setText("验证码");
            // Clearing the flag here is what lets getCode accept the next request.
            idMyAuthCodeButton.setTextColor(0xFFB89595);
            isauth_code = false;
        }

        /**
         * The label keeps a fixed "60秒" prefix and shows the whole seconds left in brackets;
         * integer division turns 45300 ms into 45.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //在倒数期间 调用的方法

            //将 取的 毫秒值 转成 秒 获取整数部分就是 多少秒
            idMyAuthCodeButton.setText(60 + "秒(" + (millisUntilFinished / 1000) + ")");
        }
    }
}
