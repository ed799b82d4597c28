/*
 * Checks MallServer's draw, cart, order, show and wheel rules through its request paths, with no
 * app screen. Each test gets a new server, built with port 0, whose countdown is cut to 200 ms.
 * The helpers register and log in a phone and append its userId and sign to each request. An order
 * is placed by adding to the cart, finding that cart row's id and posting a Base64 orderList.
 * Tests then assert on the error, message and data fields of the JSON answers.
 */
package mallserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlerel.shopping.Mall;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The draw, cart, order, show and wheel rules that the app rests on. */
public class MallServerRulesTest {
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = new MallServer(0);
        // Shortened so that draws filled in these tests finish within the 300 ms the tests sleep.
        server.countdownMillis = 200;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject post(String path, String... kv) throws Exception {
        return JSON.parseObject(Mall.post(server, path, kv));
    }

    /** Registers and logs in a phone; returns its userId and sign. */
    private String[] user(String phone) throws Exception {
        Mall.register(server, phone, "p");
        JSONObject data = post("/user/login", "phone", phone, "password", "p").getJSONObject("data");
        // Returned as key, value pairs so they can be appended to any request's key-value list.
        return new String[]{"userId", data.getString("userId"), "sign", data.getString("sign")};
    }

    private JSONObject as(String[] user, String path, String... kv) throws Exception {
        // Widens kv by four and puts the user pairs after it; for example, {aid, 4} becomes {aid,
        // 4, userId, u, sign, s}.
        String[] all = Arrays.copyOf(kv, kv.length + 4);
        System.arraycopy(user, 0, all, kv.length, 4);
        return post(path, all);
    }

    private JSONObject order(String[] user, String aid, int num, String payType, String... more) throws Exception {
        as(user, "/order/add_cart", "aid", aid, "number", "" + num);
        String id = null;
        // If the cart has no row for aid, id stays null and the order list carries id=null.
        for (Object row : as(user, "/order/cart_list").getJSONArray("data")) {
            if (aid.equals(((JSONObject) row).getString("aid"))) id = ((JSONObject) row).getString("id");
        }
        // orderList is the Base64 of a query-like string, such as id=7&aid=4&num=4.
        String list = Base64.getEncoder().encodeToString(("id=" + id + "&aid=" + aid + "&num=" + num).getBytes());
        // payType comes first, then any extra pairs such as couponId.
        String[] kv = Arrays.copyOf(new String[]{"orderList", list, "payType", payType}, 4 + more.length);
        System.arraycopy(more, 0, kv, 4, more.length);
        return as(user, "/order/create", kv);
    }

    private JSONObject details(String aid) throws Exception {
        return post("/mall/details", "aid", aid).getJSONObject("data");
    }

    @Test
    public void luckyNumberSumsTheLastFiftyJoinTimesModuloNeed() throws Exception {
        MallServer.Draw draw = new MallServer.Draw();
        draw.goods = new MallServer.Goods();
        draw.goods.need = 7;
        SimpleDateFormat at = new SimpleDateFormat("HH:mm:ss.SSS");
        // There are 51 joins: the first at 23:59:59.999 and fifty at 10:00:00.001.
        for (int i = 0; i < 51; i++) {
            MallServer.Join join = new MallServer.Join();
            join.time = at.parse(i == 0 ? "23:59:59.999" : "10:00:00.001").getTime();
            draw.joins.add(join);
        }
        // the first join is the 51st from the end and does not count: 50 x 100000001 = 5000000050
        assertEquals(10000001 + 5000000050L % 7, server.luckyNumber(draw));
    }

    @Test
    public void fullDrawCountsDownOpensNextIssueAndItsHolderWins() throws Exception {
        String[] a = user("13700000001");
        String[] b = user("13700000002");
        Mall.coins(server, a, 40);
        Mall.coins(server, b, 60);
        // A's 4 places do not fill item 4, so no countdown runs: remainingTime is 0 and
        // next_activity still answers aid 4.
        order(a, "4", 4, "103");
        assertEquals("0", details("4").getJSONObject("dataList").getString("remainingTime"));
        assertEquals("4", post("/mall/next_activity", "aid", "4").getJSONObject("data").getString("aid"));
        // B's 6 places fill the draw. This starts the countdown and opens issue 2 under a new aid,
        // and userMessage stays empty until the draw ends.
        order(b, "4", 6, "103");
        assertTrue(details("4").getJSONObject("dataList").getIntValue("remainingTime") >= 0);
        assertEquals("", details("4").getString("userMessage"));
        String next = post("/mall/next_activity", "aid", "4").getJSONObject("data").getString("aid");
        assertEquals("2", details(next).getJSONObject("dataList").getString("issue"));
        // A filled draw refuses further cart additions.
        assertEquals("1", as(b, "/order/add_cart", "aid", "4", "number", "1").getString("error"));

        // 300 ms outlasts the 200 ms countdown set in setUp.
        Thread.sleep(300);
        JSONObject winner = details("4").getJSONObject("userMessage");
        long lucky = winner.getLongValue("lucky_number");
        assertTrue(lucky >= 10000001 && lucky <= 10000010);
        // The lucky number falls in 10000001..10000010. Numbers up to 10000004 belong to A's four
        // places and the rest to B's six.
        assertEquals(lucky <= 10000004 ? "13700000001" : "13700000002", winner.getString("nickname"));
        // The next issue reports the previous winner's number too.
        assertEquals(winner.getString("lucky_number"), details(next).getJSONObject("userMessage").getString("lucky_number"));
        String[] won = lucky <= 10000004 ? a : b;
        assertEquals("1", as(won, "/mall/record", "type", "104").getJSONArray("data").getJSONObject(0).getString("isWinning"));
        assertEquals(1, as(won, "/user/message_list").getJSONArray("data").size());
    }

    @Test
    public void cartKeepsBetweenOneAndWhatRemains() throws Exception {
        String[] a = user("13700000003");
        assertEquals("1", as(a, "/order/add_cart", "aid", "4", "number", "0").getString("error"));
        // The request for 25 is capped at the 10 places item 4 has. total_money of 100 means each
        // place costs 10.
        as(a, "/order/add_cart", "aid", "4", "number", "25");
        JSONObject row = as(a, "/order/cart_list").getJSONArray("data").getJSONObject(0);
        assertEquals(10, row.getIntValue("number"));
        assertEquals("100", row.getString("total_money"));
        // edit_cart accepts only 1 to 10 here: 0 and 11 fail, while 3 passes.
        assertEquals("1", as(a, "/order/edit_cart", "id", row.getString("id"), "number", "0").getString("error"));
        assertEquals("1", as(a, "/order/edit_cart", "id", row.getString("id"), "number", "11").getString("error"));
        assertEquals("0", as(a, "/order/edit_cart", "id", row.getString("id"), "number", "3").getString("error"));
        // A request without userId and sign is turned away.
        assertEquals("请先登录", post("/order/cart_list").getString("message"));
    }

    @Test
    public void orderTotalRedPacketConditionAndCoinBalance() throws Exception {
        String[] a = user("13700000004");
        // isUsed "1" lists packets still usable, and a new user has one.
        String packet = as(a, "/user/coupon", "isUsed", "1").getJSONArray("data").getJSONObject(0).getString("id");
        // Nine places fail the packet's condition. Ten places of item 1 make money 10, which the
        // packet brings down to true_money 5.
        assertEquals("订单未满足红包使用条件", order(a, "1", 9, "101", "couponId", packet).getString("message"));
        JSONObject unpaid = order(a, "1", 10, "101", "couponId", packet).getJSONObject("data");
        assertEquals("10", unpaid.getString("money"));
        assertEquals("5", unpaid.getString("true_money"));
        assertEquals("0", as(a, "/order/cancel", "orderId", unpaid.getString("id")).getString("error"));
        // An order can be cancelled only once.
        assertEquals("1", as(a, "/order/cancel", "orderId", unpaid.getString("id")).getString("error"));

        Mall.coins(server, a, 4);
        // 4 coins fall short of the 5 owed after the packet. One more coin makes 5, and paying
        // leaves balance 0.
        assertEquals("抢币余额不足，请先充值", order(a, "1", 10, "103", "couponId", packet).getString("message"));
        Mall.coins(server, a, 1);
        assertEquals("0", order(a, "1", 10, "103", "couponId", packet).getString("error"));
        assertEquals("0", as(a, "/user/info").getJSONObject("data").getString("balance"));
        // Paying with the packet uses it up.
        assertEquals(0, as(a, "/user/coupon", "isUsed", "1").getJSONArray("data").size());
        assertEquals("10", details("1").getJSONObject("dataList").getString("now_count"));
    }

    @Test
    public void showOrderOnlyFromTheWinnerAndOnce() throws Exception {
        String[] a = user("13700000005");
        String[] b = user("13700000006");
        Mall.coins(server, a, 15);
        // A takes 15 places of item 6 and so holds the winning place once the countdown ends.
        order(a, "6", 15, "103");
        Thread.sleep(300);
        assertEquals("只有中奖者才能晒单", as(b, "/mall/show_add", "aid", "6", "content", "x").getString("message"));
        // Blank content is refused even from the winner.
        assertEquals("1", as(a, "/mall/show_add", "aid", "6", "content", " ").getString("error"));
        assertEquals("0", as(a, "/mall/show_add", "aid", "6", "content", "中了").getString("error"));
        assertEquals("这一期已经晒过单了", as(a, "/mall/show_add", "aid", "6", "content", "又中了").getString("message"));
        // The public show list for the goods has the one show, while B's own list is empty.
        assertEquals(1, post("/mall/show", "gid", "6").getJSONArray("data").size());
        assertEquals(0, as(b, "/mall/show").getJSONArray("data").size());
    }

    @Test
    public void wheelExchangesAtHundredScoreAndDrawsOnlyWhileDrawsAreLeft() throws Exception {
        String[] a = user("13700000007");
        assertEquals("积分不够", as(a, "/lottery/add", "type", "101").getString("message"));
        assertEquals("抽奖次数不足", as(a, "/lottery", "number", "1").getString("message"));
        // One exchange costs exactly 100 score and gives one draw, leaving score 0 and lottery_num
        // 1.
        Mall.setScore(server, "13700000007", 100);
        assertEquals("0", as(a, "/lottery/add", "type", "101").getString("error"));
        JSONObject info = as(a, "/user/info").getJSONObject("data");
        assertEquals(0, info.getIntValue("score"));
        assertEquals(1, info.getIntValue("lottery_num"));
        int prize = as(a, "/lottery", "number", "1").getJSONObject("data").getIntValue("id");
        // A draw answers a prize id from 1 to 10, and a second draw with none left fails.
        assertTrue(prize >= 1 && prize <= 10);
        assertEquals("1", as(a, "/lottery", "number", "1").getString("error"));
    }
}
