/*
 * Drives the app's reward, video, partner, address, settings, text-page, customer-service and
 * secondary main screens under Robolectric against a MallServer, which setUp gets from Mall.start
 * for each test and tearDown hands back to Mall.stop. Most tests log a phone in and build an
 * activity with setup(). They then wait for text or list counts that arrive from the server, and
 * assert on views, toasts and the intents the activity starts. Server data is changed between
 * screens through Mall helpers or by reflection on the server's seed. A new activity is then
 * built, so that it loads the changed data.
 */
package com.norlerel.shopping;

import static com.norlerel.shopping.Mall.click;
import static com.norlerel.shopping.Mall.nextStarted;
import static com.norlerel.shopping.Mall.post;
import static com.norlerel.shopping.Mall.signed;
import static com.norlerel.shopping.Mall.type;
import static com.norlerel.shopping.Mall.waitFor;
import static com.norlerel.shopping.Mall.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.appkefu.lib.interfaces.KFAPIs;
import com.norlerel.shopping.ui.activity.AddAddressActivity;
import com.norlerel.shopping.ui.activity.CHongZhiActivity;
import com.norlerel.shopping.ui.activity.FreeNorleRelActivity;
import com.norlerel.shopping.ui.activity.IntrouduceActivity;
import com.norlerel.shopping.ui.activity.MyAddressActivity;
import com.norlerel.shopping.ui.activity.MySettingActivity;
import com.norlerel.shopping.ui.activity.SureOrderActivity;
import com.norlerel.shopping.ui.activity.TenYuanActivity;
import com.norlerel.shopping.ui.otherUI.GoodsActivity;
import com.norlerel.shopping.ui.otherUI.GoodsActivity1;
import com.norlerel.shopping.ui.otherUI.OtherMainActivity;
import com.norlerel.shopping.ui.personalenter.FreeCionActivity;
import com.norlerel.shopping.ui.personalenter.LookVideoUIctivity;
import com.norlerel.shopping.ui.personalenter.LuckTurntableAcitivity;
import com.norlerel.shopping.ui.personalenter.PartnerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;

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
public class RewardsTest {
    /**
     * Reassigned by the video test from the result of Mall.offline, so tearDown stops whichever
     * instance is current at the end.
     */
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() throws Exception {
        // ImageLoader.getInstance() is a process-wide singleton, so a test that denied network
        // downloads would otherwise leave them denied for every later test.
        ImageLoader.getInstance().denyNetworkDownloads(false);
        Mall.stop(server);
    }

    /**
     * Casts the found view to TextView. An id that names another widget type throws
     * ClassCastException, and an id missing from the layout gives null and then a
     * NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Score and draws, 积分不够, exchange, a spin to the server's prize, the texts, the recharge link. */
    @Test
    public void luckyWheelExchangesScoreAndSpinsToTheServersPrize() throws Exception {
        Mall.login(server, "13800000021");
        LuckTurntableAcitivity wheel = Robolectric.buildActivity(LuckTurntableAcitivity.class).setup().get();
        // The score is shown only after the server answers, so it is awaited. The draw count
        // beside it is then read directly.
        waitFor(() -> text(wheel, R.id.id_my_luck_turntable_score).equals("我的积分：0"));
        assertEquals("剩余抽奖次数：0", text(wheel, R.id.id_my_luck_turntable_games));
        waitFor(() -> text(wheel, R.id.tvwenan).equals("每天登录转一转"));
        assertEquals("祝您好运", text(wheel, R.id.tv4));
        // A fresh login has score 0, so the exchange is refused. The toast is read straight after
        // the click, with no wait.
        click(wheel, R.id.id_my_luck_turntable_exchange);
        assertEquals("积分不够", ShadowToast.getTextOfLatestToast());

        Mall.setScore(server, "13800000021", 150);
        // The raised score needs a newly built activity, because the first one has already loaded
        // its figures.
        LuckTurntableAcitivity rich = Robolectric.buildActivity(LuckTurntableAcitivity.class).setup().get();
        waitFor(() -> text(rich, R.id.id_my_luck_turntable_score).equals("我的积分：150"));
        click(rich, R.id.id_my_luck_turntable_exchange);
        // At 150 score one exchange takes 100 and gives one draw, the rule MallServerRulesTest
        // checks, so the count becomes 1.
        waitForToast("兑换成功");
        waitFor(() -> text(rich, R.id.id_my_luck_turntable_games).equals("剩余抽奖次数：1"));
        click(rich, R.id.id_my_luck_turntable_pointer);
        // The expected prize is the name in the first entry of /lottery/lottery_list, fetched
        // straight from the server with signed() credentials.
        String prize = JSON.parseObject(post(server, "/lottery/lottery_list", signed()))
                .getJSONArray("data").getJSONObject(0).getString("prize");
        waitFor(() -> {
            // Each check advances the main looper by 2100 ms of virtual time, so work the activity
            // delayed on it can run before the latest toast is compared with the prize.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            return prize.equals(ShadowToast.getTextOfLatestToast());
        });
        // The spin used up the single draw bought above.
        waitFor(() -> text(rich, R.id.id_my_luck_turntable_games).equals("剩余抽奖次数：0"));

        click(rich, R.id.chongzhi_san);
        // nextStarted returns the intent the activity launched, and its component names the
        // recharge screen.
        assertEquals(CHongZhiActivity.class.getName(), nextStarted(rich).getComponent().getClassName());

        // A wheel text of fewer parts shows the parts there are
        java.lang.reflect.Field seed = MallServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((com.alibaba.fastjson.JSONObject) seed.get(server)).put("wheelText", "转一转;好运");
        LuckTurntableAcitivity brief = Robolectric.buildActivity(LuckTurntableAcitivity.class).setup().get();
        // With the two parts of 转一转;好运, the first lands in tvwenan and the second in tv1.
        waitFor(() -> text(brief, R.id.tv1).equals("好运"));
        assertEquals("转一转", text(brief, R.id.tvwenan));
    }

    /** The video room pages its list; the partner page shows its grid. */
    @Test
    public void videoRoomPagesAndPartnerPageShows() throws Exception {
        Mall.login(server, "13800000022");
        LookVideoUIctivity videos = Robolectric.buildActivity(LookVideoUIctivity.class).setup().get();
        ListView list = videos.findViewById(R.id.id_my_look_video);
        // The first page holds five rows.
        waitFor(() -> Mall.rows(list) == 5);
        // A page that fails to come stops the indicator and is asked for again next time
        TextView more = (TextView) list.getAdapter().getView(6, null, list);
        // The block runs while Mall.offline keeps the server out of reach. The returned server
        // replaces the field so that tearDown stops the one in use.
        server = Mall.offline(server, () -> {
            more.performClick();
            // A failed page load must put the footer text back to 查看更多, so the indicator stops.
            waitFor(() -> more.getText().toString().equals("查看更多"));
        });
        // With the server back, the same footer asks for the page again and the list grows from 5
        // to 7 rows.
        more.performClick();
        waitFor(() -> Mall.rows(list) == 7);
        assertEquals("直播室", text(videos, R.id.main_title_center));

        PartnerActivity partner = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        // The partner grid is counted without a wait, so its 8 cells are present right after
        // setup.
        assertEquals(8, ((GridView) partner.findViewById(R.id.id_my_partner_gview)).getAdapter().getCount());
        assertEquals("合作招商", text(partner, R.id.main_title_center));
    }

    /** Addresses list, an empty form refused, a new default address listed. */
    @Test
    public void addressesAddRefusesEmptyAndMarksDefault() throws Exception {
        Mall.login(server, "13800000023");
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        click(addresses, R.id.btn_bottom);
        AddAddressActivity add = Mall.open(AddAddressActivity.class, nextStarted(addresses));
        // With every field empty, saving is refused at once with 输入不能为空.
        click(add, R.id.btn_save);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_consignee, "张三");
        type(add, R.id.et_phone, "13800000023");
        type(add, R.id.et_address, "北京市海淀区1号");
        // Ticks the default box. The relisted row then shows its moren_address marker.
        click(add, R.id.cb_default);
        click(add, R.id.btn_save);
        waitForToast("添加成功");
        // A successful save finishes the form.
        assertTrue(add.isFinishing());
        // A new list activity is built so the saved address is fetched again.
        MyAddressActivity again = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ListView list = again.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.moren_address).getVisibility());
        assertEquals("张三", ((TextView) row.findViewById(R.id.id_my_address_username)).getText().toString());
    }

    /** Settings rows open their text pages, and every type of IntrouduceActivity shows its page. */
    @Test
    public void settingsAndTextPagesShowTheirImages() throws Exception {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // Settings row 0 opens the text page with type "4" and row 2 with type "1". The type
        // travels as a String extra, not an int.
        Mall.clickItem(settings.findViewById(R.id.lv_list), 0);
        assertEquals("4", nextStarted(settings).getStringExtra("type"));
        Mall.clickItem(settings.findViewById(R.id.lv_list), 2);
        assertEquals("1", nextStarted(settings).getStringExtra("type"));
        MainActivity main = Mall.startMain().get();
        click(main, R.id.tv_112);
        assertEquals("5", nextStarted(main).getStringExtra("type"));

        String[] titles = {"常见问题", "发货时间", "开奖规则", "用户协议", "夺宝攻略", "计算方式", "夺宝说明"};
        // Types 1 to 7 map in order to titles[i - 1]; for example, type "3" expects 开奖规则.
        for (int i = 1; i <= 7; i++) {
            IntrouduceActivity page = Mall.open(IntrouduceActivity.class, new Intent().putExtra("type", "" + i));
            assertEquals(titles[i - 1], text(page, R.id.main_title_center));
            ScrollView scroll = page.findViewById(R.id.sc_1);
            // A ScrollView holds at most one child, so a count of 1 means the page's content has
            // been added.
            waitFor(() -> scroll.getChildCount() == 1);
        }
    }

    /** 在线客服 opens the chat service, 联系我们 starts a call. */
    @Test
    public void customerServiceChatAndCall() throws Exception {
        Mall.login(server, "13800000024");
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        // Tab 4 is chosen through a simulated item click. Idling the main looper lets the switch
        // finish before the personal list is looked up.
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        // Item 5 opens the chat. The KFAPIs stub records the agent it was given.
        Mall.clickItem(main.findViewById(R.id.id_my_list), 5);
        assertEquals("YOUR_KEFU_ACCOUNT_ID", KFAPIs.chatAgent);
        // Item 9 starts an ACTION_CALL intent to the service number.
        Mall.clickItem(main.findViewById(R.id.id_my_list), 9);
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:00000000000", call.getData().toString());
    }

    /** The other main screen's two tabs, its goods to checkout, sign-in and coin toasts, and its list. */
    @Test
    public void otherMainScreenTabsGoodsAndList() throws Exception {
        // its goods and banner name images on outside hosts, which this machine does not reach
        ImageLoader.getInstance().denyNetworkDownloads(true);
        OtherMainActivity other = Robolectric.buildActivity(OtherMainActivity.class).setup().get();
        // Runs pending main-looper work so the goods list is filled before it is counted.
        ShadowLooper.idleMainLooper();
        ListView goods = other.findViewById(R.id.lv_goods);
        assertEquals(4, goods.getAdapter().getCount());
        Mall.clickItem(goods, 0);
        SureOrderActivity order = Mall.open(SureOrderActivity.class, nextStarted(other));
        // The first goods item leads to the order screen, whose total shows 1099.0 with a decimal
        // point.
        assertEquals("订单合计：1099.0抢币", text(order, R.id.order_total));
        // The first sign-in grants 10 score, and a second tap on the same day is refused.
        click(other, R.id.id_home_subnav3);
        assertEquals("恭喜您签到成功，获取10积分！", ShadowToast.getTextOfLatestToast());
        click(other, R.id.id_home_subnav3);
        assertEquals("您已经签到过了！", ShadowToast.getTextOfLatestToast());
        click(other, R.id.id_home_subnav4);
        assertEquals("恭喜您领取了100金币！欢迎明日再来！", ShadowToast.getTextOfLatestToast());

        GridView tabs = other.findViewById(R.id.gv_tabs);
        // Tab 1 switches to the personal centre, and its title replaces the home title.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("个人中心", text(other, R.id.main_title_center));
        // The personal fragment is the second one held by the fragment manager. Its menu list
        // reuses the id lv_goods.
        ListView menu = (ListView) other.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_goods);
        Mall.clickItem(menu, 0);
        assertEquals("tel:13000000000", nextStarted(other).getData().toString());
        Mall.clickItem(menu, 1);
        assertEquals("KEFU_AGENT_ID", KFAPIs.chatAgent);
        Mall.clickItem(menu, 2);
        assertEquals(AddAddressActivity.class.getName(), nextStarted(other).getComponent().getClassName());
        Mall.clickItem(menu, 3);
        // The last menu row finishes the whole screen.
        assertTrue(other.isFinishing());
    }

    /** The screens that nothing opens start as Android would open them, and show themselves. */
    @Test
    public void remainingScreensOpen() {
        // These screens also name images on outside hosts, so downloads are denied; tearDown
        // allows them again.
        ImageLoader.getInstance().denyNetworkDownloads(true);
        GoodsActivity unpaid = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        assertEquals("未付款订单", text(unpaid, R.id.main_title_center));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.title).getVisibility());
        assertEquals(2, ((ListView) unpaid.findViewById(R.id.lv_goods)).getAdapter().getCount());
        GoodsActivity1 other = Robolectric.buildActivity(GoodsActivity1.class).setup().get();
        assertEquals(2, ((ListView) other.findViewById(R.id.lv_goods)).getAdapter().getCount());
        assertEquals("十元专区", text(Robolectric.buildActivity(TenYuanActivity.class).setup().get(), R.id.main_title_center));
        // Only a non-empty title is checked for this screen.
        assertTrue(text(Robolectric.buildActivity(FreeNorleRelActivity.class).setup().get(), R.id.main_title_center).length() > 0);
        assertTrue(!Robolectric.buildActivity(FreeCionActivity.class).setup().get().isFinishing());
    }
}
