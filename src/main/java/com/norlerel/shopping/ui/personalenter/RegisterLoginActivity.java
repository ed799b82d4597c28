/*
 * Registration screen. The user enters a phone number, requests an SMS code, types a password
 * twice and submits. onClick branches on the clicked view. The code button checks the phone
 * length, starts a 60-second MyCount and posts /sms/send. Any other click registered here posts
 * /user/register, and on success the screen closes and opens LoginActivity. The flag isauth_code
 * is shared by onClick and MyCount: it is set when a code request is sent and cleared when the
 * countdown ends, so taps in between do nothing.
 */
package com.norlerel.shopping.ui.personalenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class RegisterLoginActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.id_my_auth_code_button)
    Button idMyAuthCodeButton;
    @Bind(R.id.id_my_register_phone)
    EditText idMyRegisterPhone;
    @Bind(R.id.id_my_register_auth_code)
    EditText idMyRegisterAuthCode;
    @Bind(R.id.id_my_register_password)
    EditText idMyRegisterPassword;
    @Bind(R.id.id_my_register_button)
    Button idMyRegisterButton;
    @Bind(R.id.id_my_register_password_confirm)
    EditText idMyRegisterPasswordConfirm;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private MyCount mc;

    /**
     * True from a code request until MyCount.onFinish runs.
     */
    private boolean isauth_code = false;

    @Override
    protected void initData() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up each view
        // by id in that layout.
        setContentView(R.layout.register_login_activity);
        ButterKnife.bind(this);
        mainTitleCenter.setText("注册登录");
        // Both buttons share this activity's onClick, which tells them apart by id.
        idMyAuthCodeButton.setOnClickListener(this);
        idMyRegisterButton.setOnClickListener(this);
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterLoginActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onClick(View v) {
        // Every click that is not the code button falls into the else branch and is handled as
        // registration.
        if (v.getId() == R.id.id_my_auth_code_button) {
            String userPhone = idMyRegisterPhone.getText().toString().trim();
            // Only the length is checked, not the characters. An empty string already fails the
            // 11-length test, and "138 0013 8000" keeps its inner spaces, is 13 long and is
            // rejected.
            if (userPhone.equals("") || userPhone.length() != 11) {
                MyToast.showToast(RegisterLoginActivity.this, "请输入正确的手机号");
            } else {
                // Taps during the countdown are ignored because the flag is still true.
                if (!isauth_code) {
                    idMyAuthCodeButton.setTextColor(0xfff4e1e1);
                    // Runs 60000 ms with a tick every 1000 ms, so the button label updates about
                    // once a second.
                    mc = new MyCount(60000, 1000);
                    mc.start();
                    Map<String,String> params = new HashMap<>();
                    params.put("phone",userPhone);
                    params.put("type","10001");
                    NetUtils.doPostRequest("/sms/send",params,1).execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.i("tag","onError+++++++++++++");
                            MyToast.showToast(RegisterLoginActivity.this,"网络错误");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.i("tag", GlobalParams.SIGN+"+++++++++++++"+response);
                                JSONObject object = new JSONObject(response);
                                // A refused request shows the server's reason instead
                                MyToast.showToast(RegisterLoginActivity.this, NetUtils.checkError(object) ? "获取验证码成功" : object.getString("message"));
                            } catch (Exception e) {
                                MyToast.showToast(RegisterLoginActivity.this,"登录失败");
                                e.printStackTrace();
                            }
                        }
                    });
                    // Set after the request is queued, whatever its outcome; only onFinish clears
                    // it, so even a failed send keeps the button locked for the full minute.
                    isauth_code = true;
                }
            }
        } else {
            String phoneNum = idMyRegisterPhone.getText().toString().trim();
            String authCode = idMyRegisterAuthCode.getText().toString().trim();
            String password = idMyRegisterPassword.getText().toString().trim();
            String rePassword = idMyRegisterPasswordConfirm.getText().toString().trim();
            // Only phone and password are required here. An empty verification code is still sent
            // to the server.
            if (phoneNum.equals("") || password.equals("")) {
                MyToast.showToast(RegisterLoginActivity.this,"账号密码不能为空");
            } else {
                // Both values are trimmed, so passwords differing only by leading or trailing
                // spaces count as equal.
                if (!password.equals(rePassword)) {
                    MyToast.showToast(RegisterLoginActivity.this,"两次密码不一致");
                } else {
                    Map<String,String> params = new HashMap<>();
                    params.put("phone",phoneNum);
                    params.put("verifyCode",authCode);
                    params.put("password",password);
                    params.put("confirmPassword",rePassword);
                    NetUtils.doPostRequest("/user/register",params,1).execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.i("tag","onError+++++++++++++");
                            MyToast.showToast(RegisterLoginActivity.this,"注册失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                // Throws if the response is not valid JSON
                                JSONObject object = new JSONObject(response);
                                // A refusal (wrong code, phone taken) shows the server's reason
                                // and stays on this screen.
                                if (!NetUtils.checkError(object)) {
                                    MyToast.showToast(RegisterLoginActivity.this, object.getString("message"));
                                    return;
                                }
                                Log.i("tag", response+"+++++++++++++");
                                MyToast.showToast(RegisterLoginActivity.this,"注册成功");
                                // finish only schedules the close, so startActivity on the next
                                // line still launches the login screen from this context.
                                finish();
                                startActivity(new Intent(RegisterLoginActivity.this,LoginActivity.class));
                            } catch (Exception e) {
                                MyToast.showToast(RegisterLoginActivity.this,"注册失败");
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
        // button after the activity is gone.
        if (mc != null) {
            mc.cancel();
        }
        mc = null;
        super.onDestroy();
    }

    // Countdown that blocks requesting another verification code until it finishes
    class MyCount extends CountDownTimer {
        /**
         * Passes the total duration and the tick interval, both in milliseconds, straight to
         * CountDownTimer.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and colour and clears the flag, so another code can be requested.
            idMyAuthCodeButton.setText("验证码");
            idMyAuthCodeButton.setTextColor(getResources().getColor(R.color.white));
            isauth_code = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59995 ms left shows "60秒(59)".
            idMyAuthCodeButton.setText("60秒" + "(" + millisUntilFinished / 1000 + ")");
        }
    }
}
