/*
 * Lets the user top up an account by picking one of five preset amounts or typing one, then
 * picking one of two payment methods. The confirm button posts the amount to the server. The reply
 * carries an order number and an amount, which go to the WeChat or Alipay helper depending on the
 * method. The choice lives in two fields, mMoneyChoiseindex and payWay, which the click handler
 * sets and PayMoney reads. setAttribute must run after initView has bound the views, because
 * switchtext walks the list that setAttribute builds.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.alipay.AliPay;
import com.norlerel.shopping.utils.wxapi.WeiXinPay;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CHongZhiActivity extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.chongzhi_no1)
    TextView chongzhiNo1;
    @Bind(R.id.chongzhi_no2)
    TextView chongzhiNo2;
    @Bind(R.id.chongzhi_no3)
    TextView chongzhiNo3;
    @Bind(R.id.chongzhi_no4)
    TextView chongzhiNo4;
    @Bind(R.id.chongzhi_no5)
    TextView chongzhiNo5;
    @Bind(R.id.chongzhi_no6)
    EditText chongzhiNo6;
    @Bind(R.id.ll_chongzhi_1)
    LinearLayout llChongzhi1;
    /**
     * Holds the six amount views in order, at indexes 0 to 5. It is filled once in setAttribute,
     * and switchtext reads it expecting exactly six entries.
     */
    private ArrayList<TextView> mTvlist;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    /**
     * These are the amounts for indexes 0 to 4. The entry at index 5 is never read, because index
     * 5 takes the typed text instead.
     */
    String[] moneys = {"20", "50", "100", "200", "500", "0"};
    private String money;
    /**
     * Index into mTvlist and moneys of the chosen amount. Only switchtext sets it, and
     * setAttribute starts it at 0, which is "20".
     */
    private int mMoneyChoiseindex;
    /**
     * PayMoney's reply handling treats 102 as Alipay and 101 as WeChat. The default of 102 matches
     * the showChoise2 icons shown at start.
     */
    int payWay = 102;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_chongzhi_mine);
        ButterKnife.bind(this);
        mainTitleCenter.setText("充值");
    }

    @Override
    protected void setAttribute() {
        mTvlist = new ArrayList<>();
        mTvlist.add(chongzhiNo1);
        mTvlist.add(chongzhiNo2);
        mTvlist.add(chongzhiNo3);
        mTvlist.add(chongzhiNo4);
        mTvlist.add(chongzhiNo5);
        mTvlist.add(chongzhiNo6);
        // Highlights the first amount and the ll2 payment icon, so the screen opens matching
        // mMoneyChoiseindex 0 and payWay 102.
        switchtext(0);
        showChoise2();
    }

    @OnClick({R.id.title_back_iv, R.id.chongzhi_no1, R.id.chongzhi_no2, R.id.chongzhi_no3, R.id.chongzhi_no4, R.id.chongzhi_no6, R.id.ll2, R.id.ll3, R.id.chongzhi_no5, R.id.id_my_sure_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.chongzhi_no1:
                switchtext(0);
                break;
            case R.id.chongzhi_no2:
                switchtext(1);
                break;
            case R.id.chongzhi_no3:
                switchtext(2);
                break;
            case R.id.chongzhi_no4:
                switchtext(3);
                break;
            case R.id.chongzhi_no5:
                switchtext(4);
                break;
            case R.id.chongzhi_no6:
                // Tapping the field again keeps the amount typed there
                if (mMoneyChoiseindex != 5) switchtext(5);
                break;
            // The icon and payWay change together, so the tick shown always matches the method
            // that will be sent.
            case R.id.ll2:
                showChoise2();
                payWay = 102;
                break;
            case R.id.ll3:
                showChoise3();
                payWay = 101;
                break;
            case R.id.id_my_sure_button:
                // Index 5 sends the typed text as it is, after trimming. It can be empty or not a
                // number; the server refuses such an amount and its reason is shown.
                if (mMoneyChoiseindex == 5) {
                    money = chongzhiNo6.getText().toString().trim();
                } else {
                    money = moneys[mMoneyChoiseindex];
                }
                // Both methods send the same request; payWay only decides which payment helper
                // gets the reply.
                switch (payWay) {
                    case 101:
                        PayMoney();
                        break;
                    case 102:
                        PayMoney();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void PayMoneyaliPay() {


    }

    private void PayMoney() {
        // The method of this request, kept for its reply
        final int payWay = this.payWay;
        Map<String, String> params = new HashMap();
        params.put("payType", payWay + "");
        // For a preset this is the moneys entry, e.g. "50" for index 1. onClick sets it just
        // before calling this method.
        params.put("money", money);
        NetUtils//
                .doPostRequest("/money/recharge ", params, 0)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(CHongZhiActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Shopping", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A refused recharge (an empty or bad amount) shows the server's reason
                            if (!NetUtils.checkError(jsonObject)) {
                                MyToast.showToast(CHongZhiActivity.this, jsonObject.getString("message"));
                                return;
                            }
                            // The data field holds the order as a JSON string, so it has to be
                            // parsed a second time.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                            String trade_no = jsonObject1.getString("order_no");
                            // This local shadows the field, so the amount handed to the payment
                            // helper is the one the server returns, not the one typed.
                            String money = jsonObject1.getString("money");
                            // This is the payWay that was sent, so switching method while the
                            // request is in flight does not route the order to the other SDK.
                            switch (payWay) {
                                case 101:

                                    // The amount goes over in cents, so "50" and "50.00" become
                                    // "5000". An amount that is no number ends in the catch below.
                                    WeiXinPay.getInstance(CHongZhiActivity.this).dopostWxPay("欢喜云购充值", String.valueOf(Math.round(Double.valueOf(money) * 100)), "欢喜云购-示例公司", jsonObject1.getString("order_no"));


                                    break;
                                case 102:

                                    // Alipay gets the server's amount string unchanged, unlike the
                                    // cents conversion in the WeChat call above.
                                    AliPay.getInstance(CHongZhiActivity.this).pay("欢喜云购充值", money, "欢喜云购-示例公司", trade_no);

                                    break;
                                default:
                                    break;
                            }

                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 切换文字
     *
     * @param index
     */
    private void switchtext(int index) {
        mMoneyChoiseindex = index;
        for (int i = 0; i <= 5; i++) {
            TextView textView = mTvlist.get(i);
            if (index == i) {
                if (index == 5) {
                    chongzhiNo6.setText("");
                    chongzhiNo6.setCursorVisible(true);
                } else {
                    chongzhiNo6.setCursorVisible(false);
                }
                textView.setTextColor(getResources().getColor(R.color.title_red));
                textView.setBackgroundResource(R.drawable.text_shape_pressed);

            } else {
                chongzhiNo6.setText("其他金额");
                textView.setTextColor(getResources().getColor(R.color.balck));
                textView.setBackgroundResource(R.drawable.text_shape_normal);
            }
        }
    }

    /**
     * 显示支付方式
     */
    private void showChoise2() {
        // Shown when ll2 is tapped, which also sets payWay to 102; showChoise3 is the pair for ll3
        // and payWay 101.
        iv2.setImageResource(R.mipmap.ic_selected);
        iv3.setImageResource(R.mipmap.ic_unselected);
    }

    private void showChoise3() {
        iv2.setImageResource(R.mipmap.ic_unselected);
        iv3.setImageResource(R.mipmap.ic_selected);
    }
}
