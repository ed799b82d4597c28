/*
 * Checks the record screens (draw records pager, win records, show orders, message center) against
 * the local mall server. Each test logs a user in through the app, then makes purchases and shows
 * by posting to the server directly, signed with the stored user id and sign. It then opens a
 * screen and polls with Mall.waitFor until the list's answer has arrived. The server's
 * countdownMillis is set before a draw fills, to control how long the draw stays in its countdown.
 * Each test ends with a pull-to-refresh while the server is stopped, and stores the new server
 * that Mall.offline returns so tearDown stops that one.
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
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.ui.activity.MessageCenterActivity;
import com.norlerel.shopping.ui.activity.MessageDetailActivity;
import com.norlerel.shopping.ui.activity.MyWinActivity;
import com.norlerel.shopping.ui.activity.NorleRelRercordActivity;
import com.norlerel.shopping.ui.activity.SunOrderDetailActivity;
import com.norlerel.shopping.ui.activity.SunOrderFabuActivity;
import com.norlerel.shopping.ui.activity.SunOrderSignleGoodsActivity;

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
public class RecordsTest {
    /**
     * Reassigned at the end of each test to the server that Mall.offline restarts.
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list to refresh while the server is gone; the list's header must stop saying it refreshes. */
    private static void pullFails(ListView... lists) {
        // Position 0 of each list's adapter is the refresh header that XListView adds, so that row
        // is read as the refresh state.
        for (ListView list : lists) {
            Mall.pull(list);
            TextView header = (TextView) list.getAdapter().getView(0, null, list);
            // The header goes back to its idle pull label only once the failed refresh has ended;
            // if it kept saying it refreshes, waitFor would time out after 10 seconds.
            waitFor(() -> header.getText().toString().equals("下拉刷新"));
        }
    }

    private ListView tab(NorleRelRercordActivity records, int index) {
        ViewPager pager = records.findViewById(R.id.viewpage_my_norlerel_record);
        // Idling after setCurrentItem lets the pager create the fragment's view, so the list
        // inside it can be found.
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.id_menu_latest_list);
    }

    /** A join shows under 进行中, then 揭晓中, then 已揭晓; numbers shown and hidden; a row opens the detail. */
    @Test
    public void drawRecordsFollowTheDrawThroughItsTabs() throws Exception {
        Mall.login(server, "13800000011");
        // signed() with no extra keys gives only the logged-in user's userId and sign, so two
        // numbers of draw "4" are bought as the app's own user.
        Mall.buy(server, signed(), "4", 2);
        NorleRelRercordActivity records = Robolectric.buildActivity(NorleRelRercordActivity.class).setup().get();
        ListView open = tab(records, 0);
        // Mall.rows leaves out the header and footer, so one row means the data row is at adapter
        // position 1, after the header.
        waitFor(() -> Mall.rows(open) == 1);
        View row = open.getAdapter().getView(1, null, open);
        assertEquals("期号：1", text(row, R.id.id_my_win_record_issue));
        assertEquals(View.GONE, row.findViewById(R.id.id_my_win_record_number).getVisibility());
        // The button shows the row's numbers; the row is then built again from the adapter, so the
        // check reads the state after the tap.
        row.findViewById(R.id.id_my_win__number_chankan).performClick();
        row = open.getAdapter().getView(1, null, open);
        assertEquals(View.VISIBLE, row.findViewById(R.id.id_my_win_record_number).getVisibility());
        // With two numbers bought, the row lists both, 10000001 and 10000002, separated by a
        // space.
        assertEquals("夺宝号码：10000001 10000002", text(row, R.id.id_my_win_record_number));
        row.performClick();
        Intent detail = nextStarted(records);
        assertEquals(CommonGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("aid"));

        // A 60-second countdown is set before another phone buys every number that is left, so the
        // full draw stays under the second tab while the checks run.
        server.countdownMillis = 60_000;
        Mall.fill(server, "13900000012", "4");
        NorleRelRercordActivity counting = Robolectric.buildActivity(NorleRelRercordActivity.class).setup().get();
        ListView soon = tab(counting, 1);
        waitFor(() -> Mall.rows(soon) == 1);
        assertEquals("蓝牙耳机", text(soon.getAdapter().getView(1, null, soon), R.id.id_latest_goods_name1));
        // Shown again in another row view, the draw counts on there
        TextView countdown = soon.getAdapter().getView(1, null, soon).findViewById(R.id.id_latest_countdown);
        // Advancing the looper's clock by two seconds lets the countdown tick; the pattern accepts
        // 10 to 59 seconds, which leaves room for the time the setup took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(countdown.getText().toString().matches("倒计时:[1-5]\\d"));

        // With countdownMillis at 0, the screen opened next finds the draw under the third tab
        // with its winner decided.
        server.countdownMillis = 0;
        NorleRelRercordActivity drawn = Robolectric.buildActivity(NorleRelRercordActivity.class).setup().get();
        ListView done = tab(drawn, 2);
        waitFor(() -> Mall.rows(done) == 1);
        View doneRow = done.getAdapter().getView(1, null, done);
        // The winner is not fixed, so the pattern accepts any number from 10000000 through
        // 10000010.
        assertTrue(text(doneRow, R.id.id_my_win_record_win_number).matches("中奖号码：1000000\\d|中奖号码：10000010"));
        assertEquals(View.GONE, doneRow.findViewById(R.id.btn_shaidan).getVisibility());
        server = Mall.offline(server, () -> pullFails(open, soon, done));
    }

    /** A win shows in the win records, a show order is published for it, and a message tells of it. */
    @Test
    public void winnerPublishesShowOrderAndGetsMessage() throws Exception {
        Mall.login(server, "13800000013");
        // Setting the countdown to 0 before the 15-number purchase lets draw "6" be decided at
        // once, and the win then shows in this user's win records.
        server.countdownMillis = 0;
        Mall.buy(server, signed(), "6", 15);
        MyWinActivity wins = Robolectric.buildActivity(MyWinActivity.class).setup().get();
        ListView list = wins.findViewById(R.id.lv_list);
        // This list has no header or footer, so its single win is at position 0.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("坚果礼盒", text(row, R.id.id_my_win_record_goods_name));
        row.findViewById(R.id.btn_shaidan).performClick();
        SunOrderFabuActivity fabu = Mall.open(SunOrderFabuActivity.class, nextStarted(wins));
        // Empty content is refused on the spot, so the toast can be read without waiting for the
        // server.
        click(fabu, R.id.btn_publish);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        type(fabu, R.id.et_content, "真的中了");
        click(fabu, R.id.btn_publish);
        waitForToast("晒单成功");
        // The server's first public show on page 1 must carry the text that was just published.
        assertEquals("真的中了", JSON.parseObject(post(server, "/mall/show", "page", "1")).getJSONArray("data").getJSONObject(0).getString("content"));

        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView messageList = messages.findViewById(R.id.id_my_message_list);
        waitFor(() -> Mall.rows(messageList) == 1);
        messageList.getAdapter().getView(1, null, messageList).performClick();
        MessageDetailActivity detail = Mall.open(MessageDetailActivity.class, nextStarted(messages));
        TextView title = detail.findViewById(R.id.message_title);
        // The detail screen fills in its title only when its own request answers, so the check
        // waits for the full text, issue number included.
        waitFor(() -> title.getText().toString().equals("恭喜您获得第1期 坚果礼盒"));
        server = Mall.offline(server, () -> {
            pullFails(messageList);
            // The failed refresh of the message list also reports the error with a toast.
            waitForToast("网络错误");
        });
    }

    /** Mine (from the first tap), all show orders, a like once, one show's detail, and a goods' shows. */
    @Test
    public void showOrdersListLikeOnceAndOpen() throws Exception {
        server.countdownMillis = 0;
        Mall.login(server, "13800000015");
        Mall.buy(server, signed(), "4", 10);
        post(server, "/mall/info");
        // A show for draw "4" is added as the app user; a second user then wins draw "6" and adds
        // a show, so the all-shows list holds two shows and the user's own list holds one.
        post(server, "/mall/show_add", signed("aid", "4", "content", "我的好运"));
        Mall.register(server, "13900000014", "secret1");
        // The login answer's data is read as a string and parsed separately for the userId and the
        // sign.
        String user = JSON.parseObject(post(server, "/user/login", "phone", "13900000014", "password", "secret1")).getString("data");
        String[] winner = {"userId", JSON.parseObject(user).getString("userId"), "sign", JSON.parseObject(user).getString("sign")};
        Mall.buy(server, winner, "6", 15);
        post(server, "/mall/info");
        String[] show = {"aid", "6", "content", "好运来了", winner[0], winner[1], winner[2], winner[3]};
        post(server, "/mall/show_add", show);

        // startMain waits for the automatic re-login's new sign, so later requests from the app
        // are not sent with the old one.
        MainActivity main = Mall.startMain().get();
        GridView tabs = main.findViewById(R.id.gv_tabs);
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        // The third item of the me list opens the show tab filtered to the user's own shows, as
        // the title and the single row confirm.
        Mall.clickItem(main.findViewById(R.id.id_my_list), 2);
        ShadowLooper.idleMainLooper();
        assertEquals("晒单", ((TextView) main.findViewById(R.id.main_title_center)).getText().toString());
        ListView shows = main.findViewById(R.id.id_menu_sun_order_list);
        waitFor(() -> Mall.rows(shows) == 1 && "我的好运".equals(text(shows.getAdapter().getView(1, null, shows), R.id.id_sun_order_desc)));

        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        // Switching to all empties the list at once, and the list is told
        assertEquals(shows.getAdapter().getCount(), shows.getCount());
        ShadowLooper.idleMainLooper();
        // After the all-shows load, both users' shows appear; position 1 holds the other user's
        // show.
        waitFor(() -> Mall.rows(shows) == 2);
        View row = shows.getAdapter().getView(1, null, shows);
        assertEquals("好运来了", text(row, R.id.id_sun_order_desc));
        row.findViewById(R.id.id_sun_order_praise).performClick();
        waitForToast("点赞成功");
        // The like count is read again from a new row view, waiting until the reloaded list shows
        // "1".
        waitFor(() -> Mall.rows(shows) == 2 && "1".equals(text(shows.getAdapter().getView(1, null, shows), R.id.id_sun_order_praise)));
        // A second like on the same show is refused by the server with its own toast.
        shows.getAdapter().getView(1, null, shows).findViewById(R.id.id_sun_order_praise).performClick();
        waitForToast("您已经赞过了");

        // Position 1 is the first data row; the detail screen it starts is opened from the
        // recorded intent.
        Mall.clickItem(shows, 1);
        SunOrderDetailActivity detail = Mall.open(SunOrderDetailActivity.class, nextStarted(main));
        ListView one = detail.findViewById(R.id.lv_list);
        waitFor(() -> one.getAdapter().getCount() == 1);

        // Built from an intent carrying only the gid extra "6"; the list has no header, so its one
        // show gives a count of 1.
        SunOrderSignleGoodsActivity goodsShows = Mall.open(SunOrderSignleGoodsActivity.class, new Intent().putExtra("gid", "6"));
        ListView forGoods = goodsShows.findViewById(R.id.id_menu_sun_order_list);
        waitFor(() -> forGoods.getAdapter().getCount() == 1);
        server = Mall.offline(server, () -> pullFails(shows));
    }
}
