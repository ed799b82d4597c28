package com.norlerel.shopping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.ui.personalenter.LoginActivity;
import com.norlerel.shopping.utils.SharePreferenceUtil;

import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import mallserver.MallServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helper: the mall server on the app's server address, logging in, waiting for answers. */
public final class Mall {
    private Mall() {
    }

    public static MallServer start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        MallServer server = new MallServer(Uri.parse(url).getPort());
        server.countdownMillis = 1500;
        return server;
    }

    /** Stops the server and drops the screens that earlier tests left registered on EventBus. */
    public static void stop(MallServer server) throws Exception {
        server.stop();
        java.lang.reflect.Field field = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A network failure: the server is gone while the step runs; a fresh one on the same address is returned. */
    public static MallServer offline(MallServer server, Runnable step) throws Exception {
        server.stop();
        step.run();
        return start();
    }

    /** Pulls the list down from its top, as a finger does to refresh it. */
    public static void pull(ListView list) {
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    /** A finished pull on the page: the spinner shows and the page's refresh listener runs. */
    public static void refresh(SwipeRefreshLayout swrf) {
        swrf.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swrf)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a toast with the text (other toasts may come after it), then forgets the toasts shown. */
    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Posts to the server directly, as another client (or the payment provider) would. */
    public static String post(MallServer server, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    public static void register(MallServer server, String phone, String password) throws Exception {
        post(server, "/sms/send", "phone", phone, "type", "10001");
        post(server, "/user/register", "phone", phone, "verifyCode", server.smsCodes.get(phone + "/10001"),
                "password", password, "confirmPassword", password);
    }

    /** Another phone buys every number left in the draw with coins. */
    public static void fill(MallServer server, String phone, String aid) throws Exception {
        register(server, phone, "secret1");
        JSONObject user = JSON.parseObject(post(server, "/user/login", "phone", phone, "password", "secret1")).getJSONObject("data");
        JSONObject draw = JSON.parseObject(post(server, "/mall/details", "aid", aid)).getJSONObject("data").getJSONObject("dataList");
        buy(server, new String[]{"userId", user.getString("userId"), "sign", user.getString("sign")}, aid,
                draw.getIntValue("need_count") - draw.getIntValue("now_count"));
    }

    /** A user buys numbers of a draw with coins that the payment provider credited first. */
    public static void buy(MallServer server, String[] auth, String aid, int count) throws Exception {
        JSONObject draw = JSON.parseObject(post(server, "/mall/details", "aid", aid)).getJSONObject("data").getJSONObject("dataList");
        coins(server, auth, count * draw.getIntValue("price"));
        post(server, "/order/add_cart", with(auth, "aid", aid, "number", String.valueOf(count)));
        String cartId = null;
        for (Object row : JSON.parseObject(post(server, "/order/cart_list", auth)).getJSONArray("data")) {
            if (aid.equals(((JSONObject) row).getString("aid"))) cartId = ((JSONObject) row).getString("id");
        }
        String list = Base64.getEncoder().encodeToString(("id=" + cartId + "&aid=" + aid + "&num=" + count).getBytes());
        post(server, "/order/create", with(auth, "orderList", list, "payType", "103"));
    }

    /** Coins as the payment provider credits them: a recharge made, then the provider's notice. */
    public static void coins(MallServer server, String[] auth, int money) throws Exception {
        String orderNo = JSON.parseObject(post(server, "/money/recharge", with(auth, "payType", "102",
                "money", String.valueOf(money)))).getJSONObject("data").getString("order_no");
        post(server, "/money/notify", "order_no", orderNo);
    }

    private static String[] with(String[] auth, String... kv) {
        String[] out = Arrays.copyOf(kv, kv.length + auth.length);
        System.arraycopy(auth, 0, out, kv.length, auth.length);
        return out;
    }

    /** Gives a user score, as signing in on enough days would (the server keeps it in its state). */
    public static void setScore(MallServer server, String phone, int score) throws Exception {
        userField("score").setInt(user(server, phone), score);
    }

    /** The user with this phone as the server keeps it, and one of its fields. */
    public static Object user(MallServer server, String phone) throws Exception {
        java.lang.reflect.Field users = MallServer.class.getDeclaredField("users");
        users.setAccessible(true);
        for (Object user : (java.util.List<?>) users.get(server)) {
            if (phone.equals(userField("phone").get(user))) return user;
        }
        throw new AssertionError(phone);
    }

    public static java.lang.reflect.Field userField(String name) throws Exception {
        java.lang.reflect.Field field = Class.forName("mallserver.MallServer$User").getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Starts the main screen. With a stored phone it logs in again by itself and the server issues a
     * new sign; that answer is waited for, so the next request does not go out with the old sign.
     */
    public static ActivityController<MainActivity> startMain() {
        String sign = SharePreferenceUtil.getString(DataConstants.USER_SIGN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        if (!SharePreferenceUtil.getString(DataConstants.USER_PHONE).isEmpty()) {
            waitFor(() -> !SharePreferenceUtil.getString(DataConstants.USER_SIGN).equals(sign));
        }
        return controller;
    }

    /** Registers the phone on the server and logs in through the app's login screen. */
    public static void login(MallServer server, String phone) throws Exception {
        register(server, phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.id_my_login_phone, phone);
        type(login, R.id.id_my_login_password, "secret1");
        click(login, R.id.id_my_login_button);
        waitFor(() -> SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN));
    }

    /** Signs a request as the user logged in to the app, as NetUtils does for flag 0. */
    public static String[] signed(String... kv) {
        return with(new String[]{"userId", SharePreferenceUtil.getString(DataConstants.USER_ID),
                "sign", SharePreferenceUtil.getString(DataConstants.USER_SIGN)}, kv);
    }

    /** Taps a view; the looper runs first, since ButterKnife drops a tap until the last one is handled. */
    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void clickItem(AdapterView<?> list, int position) {
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The list's own rows, without the header and footer that XListView adds. */
    public static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}
