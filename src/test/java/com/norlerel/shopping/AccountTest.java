/*
 * Robolectric tests that drive the account screens against a MallServer started before each test
 * and stopped after it. They cover registration with an SMS code, login checks, automatic login
 * from stored credentials, password reset, profile edits and the daily sign-in. Each test types
 * and clicks through Mall's helpers and then checks the toasts and started intents the activities
 * produce, waiting wherever the answer comes back from the server. Some checks read the server's
 * own state, such as the codes it issued or the user's score, to confirm what the screens sent.
 */
package com.norlerel.shopping;

import static com.norlerel.shopping.Mall.click;
import static com.norlerel.shopping.Mall.nextStarted;
import static com.norlerel.shopping.Mall.type;
import static com.norlerel.shopping.Mall.waitFor;
import static com.norlerel.shopping.Mall.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.ui.activity.ForgetPWDActivity;
import com.norlerel.shopping.ui.personalenter.EditBirthActivity;
import com.norlerel.shopping.ui.personalenter.EditNickNameActivity;
import com.norlerel.shopping.ui.personalenter.EditSexActivity;
import com.norlerel.shopping.ui.personalenter.HeadPortraitAcitivity;
import com.norlerel.shopping.ui.personalenter.LoginActivity;
import com.norlerel.shopping.ui.personalenter.RegisterLoginActivity;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;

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
    /**
     * Reassigned by setUp before every test and handed to Mall.stop after it.
     */
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() throws Exception {
        Mall.stop(server);
    }

    /** Register with the SMS code, log in, and the app shows the server's home and me page. */
    @Test
    public void registerWithSmsCodeThenLogInShowsHomeAndMePage() throws Exception {
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        // Grid item 4 is the me tab; idling the main looper lets the tab switch finish before its
        // buttons are clicked.
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        click(main, R.id.id_my_register_button);
        Intent toRegister = nextStarted(main);
        assertEquals(RegisterLoginActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterLoginActivity register = Mall.open(RegisterLoginActivity.class, toRegister);
        click(register, R.id.id_my_register_button);
        // The empty form is refused on the click itself, so the latest toast is read at once;
        // steps that need the server's answer use waitForToast instead.
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone is refused before any code is requested, and the eleven-digit one
        // typed next is accepted.
        type(register, R.id.id_my_register_phone, "1380000");
        click(register, R.id.id_my_auth_code_button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.id_my_register_phone, "13800000001");
        click(register, R.id.id_my_auth_code_button);
        waitForToast("获取验证码成功");
        type(register, R.id.id_my_register_password, "secret1");
        type(register, R.id.id_my_register_password_confirm, "secret1");
        click(register, R.id.id_my_register_button);
        // No code has been typed yet, so the server refuses it and no next screen is started.
        waitForToast("验证码错误");
        assertEquals(null, nextStarted(register));
        // The right code is read from what the server recorded under this key, so no real SMS is
        // needed.
        type(register, R.id.id_my_register_auth_code, server.smsCodes.get("13800000001/10001"));
        // Even with the right code, a confirmation that differs from the password is refused
        // before anything is sent.
        type(register, R.id.id_my_register_password_confirm, "secret2");
        click(register, R.id.id_my_register_button);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.id_my_register_password_confirm, "secret1");
        click(register, R.id.id_my_register_button);
        waitForToast("注册成功");
        Intent toLogin = nextStarted(register);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Mall.open(LoginActivity.class, toLogin);
        click(login, R.id.id_my_login_button);
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
        // A ten-digit phone fails the login screen's own format check before any request is made.
        type(login, R.id.id_my_login_phone, "1380000000");
        type(login, R.id.id_my_login_password, "secret1");
        click(login, R.id.id_my_login_button);
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.id_my_login_phone, "13800000001");
        type(login, R.id.id_my_login_password, "wrong");
        click(login, R.id.id_my_login_button);
        waitForToast("登录失败");
        type(login, R.id.id_my_login_password, "secret1");
        click(login, R.id.id_my_login_button);
        waitForToast("登录成功");
        // A successful login finishes LoginActivity, leaving the first MainActivity on top.
        assertTrue(login.isFinishing());

        TextView phone = main.findViewById(R.id.id_my_user_nickname);
        // The me page fills in asynchronously after login, so the test waits until the phone
        // appears in the nickname field.
        waitFor(() -> phone.getText().toString().contains("13800000001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_my_login_ok).getVisibility());
        TextView id = main.findViewById(R.id.id_my_user_id);
        // The id shows as "ID:" followed by six digits starting 1000, and a new account starts
        // with zero score and zero coins.
        assertTrue(id.getText().toString().matches("ID:1000\\d\\d"));
        assertEquals("积分:0", ((TextView) main.findViewById(R.id.id_my_user_integral)).getText().toString());
        assertEquals("抢币:0", ((TextView) main.findViewById(R.id.id_my_user_balance)).getText().toString());

        // A second MainActivity logs in again by itself at start, then loads the home goods and a
        // three-page banner.
        MainActivity again = Mall.startMain().get();
        waitForToast("登录成功");
        GridView goods = again.findViewById(R.id.viewpage).findViewById(R.id.home_gv);
        waitFor(() -> goods.getAdapter().getCount() > 0);
        // The banner's first child is its ViewPager, whose adapter holds one page per banner
        // image.
        ViewPager banner = (ViewPager) ((ConvenientBanner<?>) again.findViewById(R.id.m_home_Banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 3);
    }

    /** A stored phone and password log in by themselves when the app starts. */
    @Test
    public void storedPhoneAndPasswordLogInAtStart() throws Exception {
        // The credentials go straight into preferences under the keys the app reads at start,
        // bypassing the login screen.
        Mall.register(server, "13800000031", "secret1");
        SharePreferenceUtil.putString(DataConstants.USER_PHONE, "13800000031");
        SharePreferenceUtil.putString(DataConstants.USER_PSD, "secret1");
        // setup() runs the activity through create, start and resume, which is where the automatic
        // login begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("登录成功");
        // A successful automatic login also sets the login flag in the same preferences.
        assertTrue(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN));
        // The stored password stays out of backups
        assertEquals(0, main.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    /** 忘记密码 gets a code, sets a new password, and the new one logs in. */
    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        Mall.register(server, "13800000032", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link starts ForgetPWDActivity from the login screen.
        click(login, R.id.wangjimima);
        ForgetPWDActivity forget = Mall.open(ForgetPWDActivity.class, nextStarted(login));
        type(forget, R.id.id_my_register_phone, "13800000032");
        click(forget, R.id.id_my_auth_code_button);
        waitForToast("验证码已发送");
        type(forget, R.id.id_my_register_password, "newpass");
        click(forget, R.id.id_my_register_button);
        // Without a code the reset is refused and the reset screen stays open.
        waitForToast("验证码错误");
        assertTrue(!forget.isFinishing());
        type(forget, R.id.id_my_register_auth_code, server.smsCodes.get("13800000032/10002"));
        click(forget, R.id.id_my_register_button);
        // The correct code finishes the reset screen, and the login activity still underneath it
        // is reused to log in with the new password.
        waitFor(forget::isFinishing);
        type(login, R.id.id_my_login_phone, "13800000032");
        type(login, R.id.id_my_login_password, "newpass");
        click(login, R.id.id_my_login_button);
        waitForToast("登录成功");
    }

    /** The profile's nickname (empty and too long refused), sex and birthday reach the me page. */
    @Test
    public void profileEditsReachTheMePage() throws Exception {
        // Mall.login signs this phone in before the screen starts, so the me page has a user to
        // show.
        Mall.login(server, "13800000033");
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        click(main, R.id.id_my_user_avatar);
        HeadPortraitAcitivity profile = Mall.open(HeadPortraitAcitivity.class, nextStarted(main));
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // A new account has no nickname yet, so the label shows only its prefix.
        waitFor(() -> nickname.getText().toString().equals("昵称："));

        click(profile, R.id.tv_nickname);
        EditNickNameActivity nick = Mall.open(EditNickNameActivity.class, nextStarted(profile));
        click(nick, R.id.id_my_info_nick_name_confirm);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // Seventeen characters are refused as a bad format, while the three-character name typed
        // next is accepted.
        type(nick, R.id.id_my_info_nick_name_edit, "12345678901234567");
        click(nick, R.id.id_my_info_nick_name_confirm);
        assertEquals("输入格式有误", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.id_my_info_nick_name_edit, "幸运星");
        click(nick, R.id.id_my_info_nick_name_confirm);
        waitForToast("更新成功");

        click(profile, R.id.tv_sex);
        EditSexActivity sex = Mall.open(EditSexActivity.class, nextStarted(profile));
        ((RadioGroup) sex.findViewById(R.id.id_my_info_sex_group)).check(R.id.id_my_info_sex_female);
        click(sex, R.id.id_my_info_sex_confirm);
        waitFor(sex::isFinishing);

        click(profile, R.id.tv_birthday);
        EditBirthActivity birth = Mall.open(EditBirthActivity.class, nextStarted(profile));
        // The month and day must have two digits: "1990-1-1" is refused and "1990-01-01" is
        // accepted.
        type(birth, R.id.id_my_info_birth_edit, "1990-1-1");
        click(birth, R.id.id_my_info_birth_confirm);
        assertEquals("输入格式有误", ShadowToast.getTextOfLatestToast());
        type(birth, R.id.id_my_info_birth_edit, "1990-01-01");
        click(birth, R.id.id_my_info_birth_confirm);
        waitFor(birth::isFinishing);

        // A freshly built profile screen must show the new sex and birthday, which proves they
        // were saved and not just displayed.
        HeadPortraitAcitivity again = Robolectric.buildActivity(HeadPortraitAcitivity.class).setup().get();
        TextView sexText = again.findViewById(R.id.tv_sex);
        waitFor(() -> sexText.getText().toString().equals("性别：女"));
        assertEquals("生日：1990-01-01", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        // The first MainActivity's me page shows the new nickname without being restarted.
        TextView meName = main.findViewById(R.id.id_my_user_nickname);
        waitFor(() -> meName.getText().toString().equals("幸运星"));
    }

    /** 签到 adds 10 score once a day; the second try's refusal is shown. */
    @Test
    public void dailySignInOncePerDay() throws Exception {
        Mall.login(server, "13800000034");
        MainActivity main = Mall.startMain().get();
        // tv_113 is clicked twice on the same day: the first click adds 10 score and the second is
        // refused.
        click(main, R.id.tv_113);
        waitForToast("签到成功，积分+10");
        click(main, R.id.tv_113);
        waitForToast("今天已经签到过了");
        // The server's user info confirms the score was raised only once, to 10.
        assertEquals(10, JSON.parseObject(Mall.post(server, "/user/info", Mall.signed())).getJSONObject("data").getIntValue("score"));
    }
}
