package com.norlerel.shopping;

import static com.norlerel.shopping.Mall.click;
import static com.norlerel.shopping.Mall.nextStarted;
import static com.norlerel.shopping.Mall.type;
import static com.norlerel.shopping.Mall.waitFor;
import static com.norlerel.shopping.Mall.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norlerel.shopping.ui.personalenter.LoginActivity;
import com.norlerel.shopping.ui.personalenter.RegisterLoginActivity;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() throws Exception {
        Mall.stop(server);
    }

    /** Jobs 3 and 4: register with the SMS code, log in, and the app shows the server's home and me page. */
    @Test
    public void registerWithSmsCodeThenLogInShowsHomeAndMePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        click(main, R.id.id_my_register_button);
        Intent toRegister = nextStarted(main);
        assertEquals(RegisterLoginActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterLoginActivity register = Mall.open(RegisterLoginActivity.class, toRegister);
        type(register, R.id.id_my_register_phone, "1380000");
        click(register, R.id.id_my_auth_code_button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.id_my_register_phone, "13800000001");
        click(register, R.id.id_my_auth_code_button);
        waitForToast("获取验证码成功");
        type(register, R.id.id_my_register_auth_code, server.smsCodes.get("13800000001/10001"));
        type(register, R.id.id_my_register_password, "secret1");
        type(register, R.id.id_my_register_password_confirm, "secret2");
        click(register, R.id.id_my_register_button);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.id_my_register_password_confirm, "secret1");
        click(register, R.id.id_my_register_button);
        waitForToast("注册成功");
        Intent toLogin = nextStarted(register);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Mall.open(LoginActivity.class, toLogin);
        type(login, R.id.id_my_login_phone, "13800000001");
        type(login, R.id.id_my_login_password, "wrong");
        click(login, R.id.id_my_login_button);
        waitForToast("登录失败");
        type(login, R.id.id_my_login_password, "secret1");
        click(login, R.id.id_my_login_button);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());

        TextView phone = main.findViewById(R.id.id_my_user_nickname);
        waitFor(() -> phone.getText().toString().contains("13800000001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_my_login_ok).getVisibility());
        TextView id = main.findViewById(R.id.id_my_user_id);
        assertTrue(id.getText().toString().contains("10000"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("登录成功");
        GridView goods = again.findViewById(R.id.viewpage).findViewById(R.id.home_gv);
        waitFor(() -> goods.getAdapter().getCount() > 0);
    }
}
