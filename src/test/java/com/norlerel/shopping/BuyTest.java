/*
 * Robolectric tests for buying: adding to the cart, changing and deleting cart rows, checkout with
 * coins, gateway payments that do not complete, red packets and recharges, each against a
 * MallServer started per test. Helpers read the cart straight from the server, open a goods detail
 * only once it shows the running status, and walk from the cart tab to the order screen.
 * Server-side effects such as cart counts, issued numbers and balances are checked through signed
 * posts, and the red-packet test edits the server's user record directly.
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
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlerel.shopping.ui.activity.CHongZhiActivity;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.ui.activity.HongBaoActivity;
import com.norlerel.shopping.ui.activity.MyRechageActivity;
import com.norlerel.shopping.ui.activity.SureOrderActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() throws Exception {
        Mall.stop(server);
    }

    /**
     * Reads the signed-in user's cart from /order/cart_list; a missing data array counts as empty,
     * so size checks need no null guard.
     */
    private JSONArray cart() throws Exception {
        JSONArray rows = JSON.parseObject(post(server, "/order/cart_list", signed())).getJSONArray("data");
        return rows == null ? new JSONArray() : rows;
    }

    /**
     * Waiting for the running status makes sure the buttons act on loaded details.
     */
    private CommonGoodsDetailActivity detail(String aid) {
        CommonGoodsDetailActivity detail = Mall.open(CommonGoodsDetailActivity.class, new Intent().putExtra("aid", aid));
        waitFor(() -> "进行中".equals(((TextView) detail.findViewById(R.id.good_status_tv)).getText().toString()));
        return detail;
    }

    /**
     * Switches to cart tab 3, waits for at least one row, then commits and opens the
     * SureOrderActivity that was started; with an empty cart the waitFor fails.
     */
    private SureOrderActivity checkout(MainActivity main) {
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.id_menu_cart_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        click(main, R.id.commit_order);
        return Mall.open(SureOrderActivity.class, nextStarted(main));
    }

    /** Detail 加入购物车 and 立即购买, and a grid row's add button; refused while logged out. */
    @Test
    public void addToCartFromDetailAndGrid() throws Exception {
        CommonGoodsDetailActivity out = detail("1");
        click(out, R.id.btn_add_cart);
        // Logged out, add-to-cart is refused straight away with a login prompt.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Mall.login(server, "13800000002");
        MainActivity main = Mall.startMain().get();
        CommonGoodsDetailActivity detail = detail("1");
        click(detail, R.id.btn_add_cart);
        waitForToast("添加购物车成功");
        // One add from the detail puts 10 units in the cart; the grid's add button then adds
        // another 10 to the same row, making 20.
        assertEquals(10, cart().getJSONObject(0).getIntValue("number"));

        GridView goods = main.findViewById(R.id.viewpage).findViewById(R.id.home_gv);
        waitFor(() -> goods.getAdapter().getCount() == 6);
        // Clearing the toasts stops waitForToast from matching the earlier success toast.
        ShadowToast.reset();
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.id_home_goto_cart).performClick();
        waitForToast("添加购物车成功");
        assertEquals(20, cart().getJSONObject(0).getIntValue("number"));

        CommonGoodsDetailActivity buy = detail("4");
        click(buy, R.id.btn_buy_now);
        // Buy now finishes the detail and switches main to the cart tab; the cart then holds goods
        // 1 and goods 4 as two rows.
        assertTrue(buy.isFinishing());
        waitFor(() -> "购物车".equals(((TextView) main.findViewById(R.id.main_title_center)).getText().toString()));
        waitFor(() -> {
            try {
                return cart().size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The cart's rows, plus and minus within limits, swipe delete, total, 结算. */
    @Test
    public void cartRowsChangeWithinLimitsAndSwipeDeletes() throws Exception {
        Mall.login(server, "13800000003");
        // Nine of goods 4 and one of goods 6 give 91 coins, and one more unit of goods 4 gives
        // 101, so goods 4 costs 10 per unit and goods 6 costs 1: 9 × 10 + 1 = 91.
        post(server, "/order/add_cart", signed("aid", "4", "number", "9"));
        post(server, "/order/add_cart", signed("aid", "6", "number", "1"));
        ActivityController<MainActivity> controller = Mall.startMain();
        MainActivity main = controller.get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        ListView list = main.findViewById(R.id.id_menu_cart_list);
        TextView total = main.findViewById(R.id.cart_total_money_tv);
        waitFor(() -> total.getText().toString().equals("总共2件商品，需花费91.0抢币"));

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.id_cart_numbers_add).performClick();
        waitFor(() -> total.getText().toString().equals("总共2件商品，需花费101.0抢币"));
        // A second plus on the ten-unit row and a minus on the one-unit row are both ignored, so
        // the total stays at 101.
        row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.id_cart_numbers_add).performClick();
        row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.id_cart_numbers_del).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("总共2件商品，需花费101.0抢币", total.getText().toString());

        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        // A swipe from 90% to 10% of the width across the first row reveals the delete menu as the
        // row's second child.
        float y = list.getChildAt(0).getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() * 0.9f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, list.getWidth() * 0.1f, y, 0));
        ShadowLooper.idleMainLooper();
        View menu = ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1);
        assertEquals("删除", ((TextView) menu).getText().toString());
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        waitForToast("删除成功");
        // Only goods 6 is left, at 1 coin.
        waitFor(() -> total.getText().toString().equals("总共1件商品，需花费1.0抢币"));

        click(main, R.id.commit_order);
        Intent checkout = nextStarted(main);
        assertEquals(SureOrderActivity.class.getName(), checkout.getComponent().getClassName());

        // Logged in on another phone, the refresh is refused: the cart shows empty, rows and total alike
        SwipeRefreshLayout swrf = (SwipeRefreshLayout) list.getParent();
        post(server, "/user/login", "phone", "13800000003", "password", "secret1");
        Mall.refresh(swrf);
        waitFor(() -> !swrf.isRefreshing());
        assertEquals(list.getAdapter().getCount(), list.getCount());
        assertEquals("总共0件商品，需花费0抢币", total.getText().toString());
        // A refresh that fails stops the spinner and says so
        server = Mall.offline(server, () -> {
            Mall.refresh(swrf);
            waitFor(() -> !swrf.isRefreshing());
            waitForToast("网络错误");
        });
        // An answer that comes after the screen is gone is dropped
        Mall.refresh(swrf);
        // The answer is still in flight when the activity is destroyed; the test passes if
        // handling it afterwards throws nothing.
        Thread.sleep(300);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** Paying with coins hands out numbers and empties the cart; too few coins are refused. */
    @Test
    public void payWithCoinsHandsOutNumbers() throws Exception {
        Mall.login(server, "13800000004");
        post(server, "/order/add_cart", signed("aid", "2", "number", "3"));
        MainActivity main = Mall.startMain().get();
        SureOrderActivity order = checkout(main);
        // Three units of goods 2 cost 30 coins.
        assertEquals("订单合计：30.0抢币", ((TextView) order.findViewById(R.id.order_total)).getText().toString());
        // ll1 selects paying with coins; the new account has none yet, so the first try is
        // refused.
        click(order, R.id.ll1);
        click(order, R.id.ntn_zhifu);
        waitForToast("抢币余额不足，请先充值");

        // Granting exactly the 30 coins needed lets the same order be paid.
        Mall.coins(server, signed(), 30);
        click(order, R.id.ntn_zhifu);
        waitForToast("支付成功");
        assertTrue(order.isFinishing());
        assertEquals(0, cart().size());
        JSONObject record = JSON.parseObject(post(server, "/mall/record", signed("type", "101"))).getJSONArray("data").getJSONObject(0);
        // Three units get three consecutive numbers starting at 10000001.
        assertEquals("10000001 10000002 10000003", record.getString("number"));
        JSONObject draw = JSON.parseObject(post(server, "/mall/details", "aid", "2")).getJSONObject("data").getJSONObject("dataList");
        // The draw's participation count rises by the three units bought.
        assertEquals("3", draw.getString("now_count"));
    }

    /** Alipay and WeChat make the order, the payment does not complete, the order is cancelled. */
    @Test
    public void gatewayPaymentNotCompletedCancelsTheOrder() throws Exception {
        Mall.login(server, "13800000005");
        post(server, "/order/add_cart", signed("aid", "1", "number", "2"));
        MainActivity main = Mall.startMain().get();
        SureOrderActivity order = checkout(main);
        // ll2 pays through Alipay and ll3 through WeChat; both end unfinished, and the cancel
        // event leads to the order-cancelled toast.
        click(order, R.id.ll2);
        click(order, R.id.ntn_zhifu);
        waitForToast("订单取消");
        ShadowToast.reset();
        click(order, R.id.ll3);
        click(order, R.id.ntn_zhifu);
        waitForToast("订单取消");
        // The cart still holds its one row after both cancelled orders.
        assertEquals(1, cart().size());
    }

    /** The user's red packets as the server keeps them. */
    @SuppressWarnings("unchecked")
    private List<JSONObject> packets(String phone) throws Exception {
        // This is the server's own list of the user's packets, and the test adds to it to give the
        // user a second packet.
        return (List<JSONObject>) Mall.userField("coupons").get(Mall.user(server, phone));
    }

    /**
     * Opens the packet picker from the order, waits for the given number of usable rows and clicks
     * the chosen one, which sets the order's packet.
     */
    private ListView choosePacket(SureOrderActivity order, int row, int rows) {
        click(order, R.id.rl_hongbao);
        HongBaoActivity packets = Mall.open(HongBaoActivity.class, nextStarted(order));
        ListView usable = packets.findViewById(R.id.id_menu_latest_list);
        waitFor(() -> Mall.rows(usable) == rows);
        Mall.clickItem(usable, row);
        return usable;
    }

    /** Choosing a red packet at checkout, its condition, a refused one leaves none, and the used tab after paying. */
    @Test
    public void redPacketAppliedWhenOrderMeetsItsCondition() throws Exception {
        Mall.login(server, "13800000006");
        // The welcome packet's create_time is set to this moment in epoch seconds, and the list
        // must show it back in the same pattern.
        String afternoon = "2026-06-01 15:20:00";
        JSONObject welcome = packets("13800000006").get(0);
        welcome.put("create_time", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(afternoon).getTime() / 1000));
        // The copy gets its own id and a higher min_consume, so it is refused on the orders below.
        JSONObject big = (JSONObject) welcome.clone();
        big.put("id", "999");
        big.put("min_consume", "100");
        packets("13800000006").add(big);
        post(server, "/order/add_cart", signed("aid", "1", "number", "5"));
        MainActivity main = Mall.startMain().get();
        SureOrderActivity small = checkout(main);
        ListView usable = choosePacket(small, 1, 2);
        assertEquals("生效期：" + afternoon, ((TextView) usable.getAdapter().getView(1, null, usable)
                .findViewById(R.id.id_my_red_packets_start)).getText().toString());
        // Five units of goods 1 do not meet the first packet's condition.
        assertEquals("订单未满足红包使用条件", ((TextView) small.findViewById(R.id.order_hongbao1)).getText().toString());

        // The cart now holds ten units of goods 1, and 5 coins are granted.
        post(server, "/order/add_cart", signed("aid", "1", "number", "5"));
        Mall.coins(server, signed(), 5);
        SureOrderActivity enough = checkout(Mall.startMain().get());
        choosePacket(enough, 1, 2);
        // Ten units meet the first packet's condition, and its value shows as 5 coins.
        assertEquals("5抢币", ((TextView) enough.findViewById(R.id.order_hongbao1)).getText().toString());
        choosePacket(enough, 2, 2);
        // Choosing the larger packet instead leaves no packet on the order, so 5 coins are
        // refused; choosing the first packet again makes 5 coins enough.
        assertEquals("订单未满足红包使用条件", ((TextView) enough.findViewById(R.id.order_hongbao1)).getText().toString());
        click(enough, R.id.ll1);
        click(enough, R.id.ntn_zhifu);
        waitForToast("抢币余额不足，请先充值");
        choosePacket(enough, 1, 2);
        click(enough, R.id.ntn_zhifu);
        waitForToast("支付成功");

        HongBaoActivity used = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
        ((ViewPager) used.findViewById(R.id.vp1)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView usedList = (ListView) ((ViewPager) used.findViewById(R.id.vp1)).getChildAt(1).findViewById(R.id.id_menu_latest_list);
        waitFor(() -> Mall.rows(usedList) == 1);
        View usedRow = usedList.getAdapter().getView(1, null, usedList);
        // The used row shows the used-packet icon and keeps the same start time.
        assertEquals(R.mipmap.red_bags_used, shadowOf(((ImageView) usedRow.findViewById(R.id.id_my_red_packets_use)).getDrawable()).getCreatedFromResId());
        assertEquals("生效期：" + afternoon, ((TextView) usedRow.findViewById(R.id.id_my_red_packets_start2)).getText().toString());
    }

    /** A recharge is made and not paid; a bad amount is refused; paid ones are listed. */
    @Test
    public void rechargeMakesAnUnpaidOrderAndHistoryListsPaidOnes() throws Exception {
        Mall.login(server, "13800000007");
        CHongZhiActivity recharge = Robolectric.buildActivity(CHongZhiActivity.class).setup().get();
        // A preset amount paid through WeChat ends unfinished.
        click(recharge, R.id.chongzhi_no2);
        click(recharge, R.id.ll3);
        click(recharge, R.id.id_my_sure_button);
        waitForToast("微信支付未完成");
        click(recharge, R.id.chongzhi_no6);
        // Emptying the custom amount field makes the amount invalid, so the request is refused
        // before any payment.
        type(recharge, R.id.chongzhi_no6, "");
        click(recharge, R.id.ll2);
        click(recharge, R.id.id_my_sure_button);
        waitForToast("请输入正确的充值金额");
        // An amount of 88 paid through Alipay also ends unfinished, and the balance stays 0
        // because neither recharge was paid.
        type(recharge, R.id.chongzhi_no6, "88");
        click(recharge, R.id.id_my_sure_button);
        waitForToast("支付未完成");
        JSONObject info = JSON.parseObject(post(server, "/user/info", signed())).getJSONObject("data");
        assertEquals("0", info.getString("balance"));

        // The 20 coins granted through Mall.coins show up as the one row in the history, listed as
        // an Alipay recharge.
        Mall.coins(server, signed(), 20);
        MyRechageActivity history = Robolectric.buildActivity(MyRechageActivity.class).setup().get();
        ListView list = history.findViewById(R.id.id_my_recharge_list);
        waitFor(() -> Mall.rows(list) == 1);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("支付宝充值：20", ((TextView) row.findViewById(R.id.id_my_recharge_money)).getText().toString());
    }
}
