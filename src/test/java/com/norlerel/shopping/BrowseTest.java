/*
 * Robolectric tests for browsing: the home page's banner, winner notice, goods tabs and refresh,
 * the category lists, the latest draws with their countdowns and detail panels, and sharing. A
 * MallServer is started before each test and stopped after it. The draw helper has a second phone
 * buy out the given goods and waits past the server's countdown so that those draws are settled.
 * Timers and delayed posts run by moving the main looper's clock with idleFor, and Mall.offline
 * runs a block while the server is unreachable, with its result replacing server.
 */
package com.norlerel.shopping;

import static com.norlerel.shopping.Mall.click;
import static com.norlerel.shopping.Mall.nextStarted;
import static com.norlerel.shopping.Mall.waitFor;
import static com.norlerel.shopping.Mall.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlerel.shopping.Bean.Measuer;
import com.norlerel.shopping.ui.activity.AllGoodsActivity;
import com.norlerel.shopping.ui.activity.CommonGoodsActivity;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.ui.activity.ImageActivity;
import com.norlerel.shopping.ui.activity.IntrouduceActivity;
import com.norlerel.shopping.ui.activity.WangQiJieXiaoActivity;
import com.norlerel.shopping.ui.activity.yaoqingHaoyou;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import de.greenrobot.event.EventBus;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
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
     * Reads a TextView's current text by id, throwing ClassCastException if the view is not a
     * TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The given draws (goods 5 is draw 5, goods 6 draw 6) are bought out by another phone and drawn, in turn. */
    private void draw(String... aids) throws Exception {
        // Each fill buys a draw out from the second phone; the sleep then lets countdownMillis run
        // out with 100 ms to spare before the next request reaches the server.
        for (String aid : aids) {
            Mall.fill(server, "13900000009", aid);
        }
        Thread.sleep(server.countdownMillis + 100);
        Mall.post(server, "/mall/info");
    }

    /** The running threads of java.util.Timer: the home's notice ticker runs on one. */
    private static Set<Thread> timerThreads() {
        // Threads are matched by class name because TimerThread is package-private in java.util
        // and cannot be named in code.
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) timers.add(thread);
        }
        return timers;
    }

    /** Banner, a single winner's notice, the four goods tabs, pull to refresh, a goods cell opens its detail. */
    @Test
    public void homeShowsBannerNoticesGoodsAndOpensDetail() throws Exception {
        // Drawing only goods 5 gives exactly one winner for the notice.
        draw("5");
        ActivityController<MainActivity> controller = Mall.startMain();
        MainActivity main = controller.get();
        ViewPager banner = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.m_home_Banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 3);
        TextView notice = main.findViewById(R.id.home_tv_gonggao);
        waitFor(() -> {
            // The notice text changes on a timer, so each poll moves the main looper on three
            // seconds before checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return notice.getText().toString().equals("恭喜13900000009获得第1期 电饭煲");
        });
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // There are four sort tabs, and the one at index 3 sorts by total needed count.
        assertEquals("总需人次", tabs.getTabAt(3).getText().toString());
        GridView goods = main.findViewById(R.id.viewpage).findViewById(R.id.home_gv);
        // The first tab's grid receives six goods from the server.
        waitFor(() -> goods.getAdapter().getCount() == 6);

        // The pager is measured a second after the goods come, without holding the main thread
        long posted = System.currentTimeMillis();
        EventBus.getDefault().post(new Measuer());
        assertTrue(System.currentTimeMillis() - posted < 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A positive height shows that the delayed measurement ran once the looper clock had moved
        // on one second.
        assertTrue(main.findViewById(R.id.viewpage).getLayoutParams().height > 0);

        // A refresh starts a new notice ticker, so comparing the timer threads from before and
        // after the refresh leaves only that ticker's thread, which is watched after the activity
        // is destroyed.
        Set<Thread> before = timerThreads();
        SwipeRefreshLayout swrf = main.findViewById(R.id.swrf);
        Mall.refresh(swrf);
        waitFor(() -> !swrf.isRefreshing());
        // The test waits until a timer thread exists that was not in the earlier set.
        waitFor(() -> !before.containsAll(timerThreads()));
        Set<Thread> ticker = timerThreads();
        ticker.removeAll(before);

        // A fresh cell is built for position 0 and its item layout is clicked; the detail it
        // starts carries a numeric aid.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted(main);
        assertEquals(CommonGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("aid").matches("\\d+"));

        // A refresh that fails stops the spinner and says so; leaving the home ends the ticker's thread
        server = Mall.offline(server, () -> {
            Mall.refresh(swrf);
            waitFor(() -> !swrf.isRefreshing());
            waitForToast("网络错误");
        });
        controller.pause().stop().destroy();
        // ticker holds only threads that appeared with the refresh, so its first element is the
        // thread that must stop after destroy.
        waitFor(() -> !ticker.iterator().next().isAlive());
    }

    /** 全部商品 grid to a category's list, the shortcuts, and an empty category. */
    @Test
    public void categoriesOpenTheirGoodsAndAnEmptyOneSaysSo() throws Exception {
        MainActivity main = Mall.startMain().get();
        ViewPager banner = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.m_home_Banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 3);
        click(main, R.id.id_home_subnav1);
        AllGoodsActivity all = Mall.open(AllGoodsActivity.class, nextStarted(main));
        GridView grid = all.findViewById(R.id.gv_all_goods);
        // The all-goods grid has twelve categories, and item 3 is the phones and digital category.
        assertEquals(12, grid.getAdapter().getCount());
        Mall.clickItem(grid, 3);
        Intent phones = nextStarted(all);
        assertEquals("手机数码", phones.getStringExtra("title"));
        CommonGoodsActivity list = Mall.open(CommonGoodsActivity.class, phones);
        ListView goods = list.findViewById(R.id.id_home_area10_list);
        // Mall.rows counts the list's goods rows, and this category has exactly one.
        waitFor(() -> Mall.rows(goods) == 1);
        assertEquals("手机数码", text(list, R.id.main_title_center));

        // The home shortcuts open the same list screen; the subnav4 category has no goods, so only
        // the empty toast appears.
        click(main, R.id.id_home_subnav3);
        CommonGoodsActivity ten = Mall.open(CommonGoodsActivity.class, nextStarted(main));
        ListView tenGoods = ten.findViewById(R.id.id_home_area10_list);
        waitFor(() -> Mall.rows(tenGoods) == 1);
        click(main, R.id.id_home_subnav4);
        CommonGoodsActivity free = Mall.open(CommonGoodsActivity.class, nextStarted(main));
        assertEquals("免费夺宝", text(free, R.id.main_title_center));
        waitForToast("暂无此类商品");
    }

    /** Latest draws, the three detail panels, 立即前往, image and text pages, past draws. */
    @Test
    public void latestDrawsAndDetailPanelsFollowTheDraw() throws Exception {
        // Goods 5 and 6 are drawn first; the countdown is then raised to a minute so that goods 4,
        // bought out next, is still counting down during the test.
        draw("5", "6");
        server.countdownMillis = 60_000;
        Mall.fill(server, "13900000008", "4");
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        // Tab 1 is the latest-draws page.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("最新揭晓", text(main, R.id.main_title_center));
        ListView latest = main.findViewById(R.id.id_menu_latest_list);
        // Three draws are listed: row view 1 is the one still counting down and row view 2 is a
        // drawn one.
        waitFor(() -> Mall.rows(latest) == 3);
        View counting = latest.getAdapter().getView(1, null, latest);
        assertEquals(View.VISIBLE, counting.findViewById(R.id.ll_12).getVisibility());
        // Its row view recycled for a drawn row, the draw counts on in the next row view it gets
        latest.getAdapter().getView(2, counting, latest);
        TextView countdown = latest.getAdapter().getView(1, null, latest).findViewById(R.id.id_latest_countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two idle seconds tick a sixty-second countdown, so the seconds shown must fall between
        // 10 and 59.
        assertTrue(countdown.getText().toString().matches("[1-5]\\d"));
        View drawn = latest.getAdapter().getView(2, null, latest);
        assertEquals(View.VISIBLE, drawn.findViewById(R.id.ll_13).getVisibility());
        assertEquals("获奖者：13900000009", ((TextView) drawn.findViewById(R.id.id_latest_goods_luckname)).getText().toString());
        Mall.clickItem(latest, 2);
        Intent toDrawn = nextStarted(main);
        // Row 2 belongs to goods 6, so its detail is opened with aid 6.
        assertEquals("6", toDrawn.getStringExtra("aid"));

        CommonGoodsDetailActivity done = Mall.open(CommonGoodsDetailActivity.class, toDrawn);
        // The detail loads asynchronously and ends on the drawn status.
        waitFor(() -> "已揭晓".equals(text(done, R.id.good_status_tv)));
        assertEquals("用户ID:13900000009", text(done, R.id.id_latest_goods_userid));
        // Lucky numbers are eight digits starting 100000, the same form the coin payment in
        // BuyTest hands out.
        assertTrue(text(done, R.id.id_latest_goods_lucknumber).matches("幸运号码:100000\\d\\d"));
        ListView joined = done.findViewById(R.id.lv_canjiajilu);
        // The draw has one participation record, from the buy-out.
        waitFor(() -> joined.getAdapter().getCount() == 1);
        click(done, R.id.tv_jisuanfangshi);
        assertEquals("6", nextStarted(done).getStringExtra("type"));
        click(done, R.id.iv_norlerel);
        IntrouduceActivity explain = Mall.open(IntrouduceActivity.class, nextStarted(done));
        assertEquals("夺宝说明", text(explain, R.id.main_title_center));
        ((ViewPager) ((ConvenientBanner<?>) done.findViewById(R.id.m_goods_Banner)).getChildAt(0)).getChildAt(0).performClick();
        Intent image = nextStarted(done);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        Mall.open(ImageActivity.class, image);

        // On a drawn goods, this button switches the screen to the goods' running draw, which
        // shows period 1.
        click(done, R.id.btn_lijicanjia);
        waitFor(() -> "进行中".equals(text(done, R.id.good_status_tv)));
        assertEquals(View.VISIBLE, done.findViewById(R.id.id_latest_goods_group1).getVisibility());
        assertEquals("商品期数:1", text(done, R.id.id_latest_goods_period));
        click(done, R.id.wangqijiexiao);
        WangQiJieXiaoActivity past = Mall.open(WangQiJieXiaoActivity.class, nextStarted(done));
        ListView pastList = past.findViewById(R.id.lv_list);
        waitFor(() -> pastList.getAdapter().getCount() == 1);

        // The first entry from /mall/latest is the draw still counting down, and its detail shows
        // the drawing-in-progress status.
        String countingAid = JSON.parseArray(JSON.parseObject(Mall.post(server, "/mall/latest", "page", "1")).getString("data"))
                .getJSONObject(0).getString("aid");
        CommonGoodsDetailActivity soon = Mall.open(CommonGoodsDetailActivity.class,
                new Intent().putExtra("aid", countingAid));
        waitFor(() -> "揭晓中".equals(text(soon, R.id.good_status_tv)));

        // Eight buy-outs alternating aid 1 and 2, each on the next running draw, bring the total
        // to eleven draws, one more than the first page shows.
        for (int i = 0; i < 8; i++) {
            String next = JSON.parseObject(Mall.post(server, "/mall/next_activity", "aid", "" + (1 + i % 2)))
                    .getJSONObject("data").getString("aid");
            Mall.fill(server, "13900000008", next);
        }
        MainActivity paging = Mall.startMain().get();
        GridView pagingTabs = paging.findViewById(R.id.gv_tabs);
        pagingTabs.performItemClick(pagingTabs.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        ListView pages = paging.findViewById(R.id.id_menu_latest_list);
        waitFor(() -> Mall.rows(pages) == 10);
        // With ten rows shown, position 11 is the load-more view; clicking it fetches the next
        // page and brings the count to 11.
        pages.getAdapter().getView(11, null, pages).performClick();
        waitFor(() -> Mall.rows(pages) == 11);
        // A page that fails to come stops the indicator
        server = Mall.offline(server, () -> {
            // After eleven rows, position 12 is the load-more view, and its text returns to the
            // idle label when the page fails.
            TextView more = (TextView) pages.getAdapter().getView(12, null, pages);
            more.performClick();
            waitFor(() -> more.getText().toString().equals("查看更多"));
        });

        // A draw the server does not know shows nothing, and the goods' buttons wait for details
        CommonGoodsDetailActivity unknown = Mall.open(CommonGoodsDetailActivity.class, new Intent().putExtra("aid", "999"));
        // The sleep gives the request for aid 999 time to fail before the past-draws button is
        // tried.
        Thread.sleep(300);
        click(unknown, R.id.wangqijiexiao);
        assertEquals(null, nextStarted(unknown));
    }

    /** The detail's share button and 邀请好友 share through Android's chooser; the invite code is shown. */
    @Test
    public void shareGoodsAndInviteFriends() throws Exception {
        // Sharing from a detail works while logged out and goes through the system chooser.
        CommonGoodsDetailActivity detail = Mall.open(CommonGoodsDetailActivity.class, new Intent().putExtra("aid", "1"));
        click(detail, R.id.share_iv);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(detail).getAction());

        Mall.login(server, "13800000041");
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        TextView id = main.findViewById(R.id.id_my_user_id);
        waitFor(() -> id.getText().toString().startsWith("ID:1000"));
        // Item 4 of the me list opens the invite page.
        Mall.clickItem(main.findViewById(R.id.id_my_list), 4);
        yaoqingHaoyou invite = Mall.open(yaoqingHaoyou.class, nextStarted(main));
        // The invite code is the user id without its "ID:" prefix: substring(3) of "ID:100012"
        // gives "100012".
        assertEquals("我的邀请码：" + id.getText().toString().substring(3), text(invite, R.id.tv_invite_code));
        click(invite, R.id.btn_share);
        // The chooser wraps the actual share intent in EXTRA_INTENT, whose text starts with the
        // invite code.
        Intent share = nextStarted(invite).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("一元就能夺宝，我的邀请码：" + id.getText().toString().substring(3)));
    }
}
