/*
 * Confirms and pays for a list of cart items. initView reads the items from the intent and sums
 * their totals, and a RedPackage event posted through EventBus decides whether a red packet's id
 * is attached to the order. Tapping a payment row sets payWay, and the pay button turns payWay
 * into a payType, encodes the items with getOrderList and posts them to /order/create through
 * PayMoney. A successful reply hands the trade number to WeiXinPay or AliPay, or finishes the
 * screen for coin payment, and the order id kept from that reply is what a later PayCancel event
 * cancels through /order/cancel.
 */
package com.norlerel.shopping.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.Bean.PayCancel;
import com.norlerel.shopping.Bean.ResponseBean.CartList;
import com.norlerel.shopping.Bean.ResponseBean.RedPackage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.alipay.AliPay;
import com.norlerel.shopping.utils.wxapi.WeiXinPay;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SureOrderActivity extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.order_total)
    TextView orderTotal;
    @Bind(R.id.order_hongbao)
    TextView orderHongbao;

    List<CartList> cartList;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.ll1)
    RelativeLayout ll1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.ll2)
    RelativeLayout ll2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.ll3)
    RelativeLayout ll3;
    @Bind(R.id.order_hongbao1)
    TextView order_hongbao1;
    /**
     * Sum of the items' total_money values, built only in initView and compared against a red
     * packet's minimum.
     */
    private float totalMoney;

    /**
     * Defaults to 1, so pressing pay without picking a row uses coin payment, payType 103.
     */
    int payWay = 1;
    /**
     * Order id from the last successful WeChat or Alipay create reply; it is null until then and
     * is sent as orderId on cancel.
     */
    private String id;
    /**
     * Red-packet id sent as couponId; it is null when no packet was chosen or the last one was
     * rejected.
     */
    String hongBaoid;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.sure_cart_pay);
        ButterKnife.bind(this);


        mainTitleCenter.setText("支付");

        // The cartList extra must be present, and each total_money must parse as a float, or the
        // loop below throws.
        cartList = (List<CartList>) getIntent().getSerializableExtra("cartList");

        // For example, totals "10.5" and "20" give 30.5, which the label then shows.
        for (CartList c : cartList) {
            totalMoney += Float.valueOf(c.getTotal_money());
        }

        orderTotal.setText("订单合计：" + totalMoney + "抢币");
    }

    @Override
    protected void setAttribute() {
        // Paired with the unregister in onDestroy; while registered, the onEvent methods receive
        // RedPackage and PayCancel posts.
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(RedPackage event) {

        // min_consume must parse as a float; a later event overwrites hongBaoid, so only the
        // latest packet counts.
        float min_consume = Float.valueOf(event.getMin_consume());

        // The packet is rejected when the float total is below min_consume. For example, a total
        // of 30.5 against "50" is rejected, and the order is left with no packet.
        if (totalMoney < min_consume) {
            order_hongbao1.setText("订单未满足红包使用条件");
            hongBaoid = null;
        } else {
            order_hongbao1.setText(event.getValue() + "抢币");
            hongBaoid = event.getId();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.title_back_iv, R.id.ntn_zhifu, R.id.ll2, R.id.ll3, R.id.ll1, R.id.rl_hongbao})
    public void onClick(View view) {

        // Payment rows only update the icons and payWay; nothing is sent until the pay button is
        // pressed.
        switch (view.getId()) {
            case R.id.ll1:
                showChoise1();
                payWay = 1;
                break;
            case R.id.ll2:
                showChoise2();
                payWay = 2;
                break;
            case R.id.ll3:
                showChoise3();
                payWay = 3;
                break;
            case R.id.rl_hongbao:
                startActivity(new Intent(this, HongBaoActivity.class));
                break;
            case R.id.ntn_zhifu:
                // payWay maps to payType: 1 gives 103, 2 gives 102 and 3 gives 101. Cases 2 and 3
                // go through getTradNum, which makes the same PayMoney(getOrderList(), type) call
                // that case 1 makes directly.
                switch (payWay) {
                    case 1:
                        // 抢币支付
                        PayMoney(getOrderList(), "103");
                        break;
                    case 2:
                        // 支付宝支付
                        getTradNum("102");
                        break;
                    case 3:
                        //微信支付
                        getTradNum("101");
                        break;
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;

        }
    }


    private void getTradNum(String type) {

        String orderList = getOrderList();

        PayMoney(orderList, type);

    }

    private String getOrderList() {
        // Each item becomes id=..&aid=..&num=.., and items are joined by commas with none after
        // the last. For example, items (5,7,2) and (6,8,1) give
        // "id=5&aid=7&num=2,id=6&aid=8&num=1", and an empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cartList.size(); i++) {
            sb.append("id=");
            sb.append(cartList.get(i).getId());
            sb.append("&");
            sb.append("aid=");
            sb.append(cartList.get(i).getAid());
            sb.append("&");
            sb.append("num=");
            sb.append(cartList.get(i).getNumber());
            if (i != cartList.size() - 1) {
                sb.append(",");
            }
        }

        LogUtil.e("订单的orderlist", sb.toString());

        // Base64.DEFAULT wraps long output and ends it with a newline, so CR and LF are stripped
        // to send the encoding as one line; getBytes uses the platform default charset.
        return Base64.encodeToString(sb.toString().getBytes(), Base64.DEFAULT).replaceAll("\r|\n", "");
    }


    /**
     * type is final so the callback can switch on it; onClick only passes 101, 102 or 103.
     */
    private void PayMoney(String orderList, final String type) {
        //生成订单
        Map<String, String> params = new HashMap<>();

        params.put("orderList", orderList);
        params.put("payType", type); // payType的规则是（支付宝：102；微信：101；抢币：103）

        if (!TextUtils.isEmpty(hongBaoid)) {
            params.put("couponId", hongBaoid);  //红包id
        }

        NetUtils.doPostRequest("/order/create", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(SureOrderActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // The server message is shown for any reply that parses, before its error
                    // status is checked.
                    MyToast.showToast(SureOrderActivity.this, jsonObj.getString("message"));

                    if (NetUtils.checkError(jsonObj)) {

                        switch (type) {
                            case "101":
                                // 微信支付

                                String data = jsonObj.getString("data");

                                JSONObject jsonObject = new JSONObject(data);

                                String trade_no = jsonObject.getString("trade_no");
                                String true_money = jsonObject.getString("true_money");
                                // Kept in the field so that a later PayCancel event can cancel
                                // this order.
                                id = jsonObject.getString("id");

                                WeiXinPay weiXinPay = WeiXinPay.getInstance(SureOrderActivity.this);
                                String subject = "示例商城购物结算";
                                // true_money is in yuan. For example, "12" or "12.00" becomes
                                // "1200", the amount in fen handed to WeiXinPay.
                                String gross = String.valueOf(Math.round(Double.valueOf(true_money) * 100));
                                String desc = "示例商城-样例公司";
                                weiXinPay.dopostWxPay(subject, gross, desc, trade_no);

                                break;

                            case "102":
                                // 支付宝支付

                                String data1 = jsonObj.getString("data");

                                JSONObject jsonObject1 = new JSONObject(data1);

                                String trade_no1 = jsonObject1.getString("trade_no");
                                String true_money1 = jsonObject1.getString("true_money");
                                jsonObject1.getString("money");
                                id = jsonObject1.getString("id");

                                String subject1 = "示例商城-购物结算";
                                String body = "示例商城-样例公司";
                                AliPay aliPay = AliPay.getInstance(SureOrderActivity.this);
                                // true_money1 is passed unchanged, in yuan, unlike the amount in
                                // fen given to WeiXinPay.
                                aliPay.pay(subject1, true_money1, body, trade_no1);

                                break;
                            case "103":
                                // Coin payment needs no third-party step, so the screen closes at
                                // once; the AddCartEvent below is still posted because finish does
                                // not stop this method.
                                finish();
                                break;
                        }
                        EventBus.getDefault().post(new AddCartEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @SuppressWarnings("unused")
    public void onEvent(PayCancel event) {
        // Uses the id from the last successful WeChat or Alipay create; before one has arrived, id
        // is null.
        cancelOrder(id);
    }

    private void cancelOrder(String id) {
        Map<String, String> params = new HashMap<>();

        params.put("orderId", id);

        NetUtils.doPostRequest("/order/cancel", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(SureOrderActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                // The reply body is only logged, and the same cancelled toast appears whatever the
                // server returned.
                LogUtil.e("Shopping创建订单失败回调结果", response);
                MyToast.showToast(SureOrderActivity.this, "订单取消");
            }
        });

    }


    public void paySuccess() {
    }


    /**
     * Each showChoise method marks exactly one of the three icons as selected and the other two as
     * unselected.
     */
    private void showChoise1() {
        iv1.setImageResource(R.mipmap.ic_selected);
        iv2.setImageResource(R.mipmap.ic_unselected);
        iv3.setImageResource(R.mipmap.ic_unselected);
    }

    private void showChoise2() {
        iv1.setImageResource(R.mipmap.ic_unselected);
        iv2.setImageResource(R.mipmap.ic_selected);
        iv3.setImageResource(R.mipmap.ic_unselected);
    }

    private void showChoise3() {
        iv1.setImageResource(R.mipmap.ic_unselected);
        iv2.setImageResource(R.mipmap.ic_unselected);
        iv3.setImageResource(R.mipmap.ic_selected);
    }


}
