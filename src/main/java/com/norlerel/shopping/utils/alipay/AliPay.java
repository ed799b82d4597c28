/*
 * Builds a quoted key-value order string from the trade number, subject, body and price and hands
 * it to the Alipay SDK's PayTask on a new background thread. The result is then handled on the
 * activity's UI thread. Only a result containing status 9000 shows the success toast. Any other
 * result shows an unfinished toast and posts a PayCancel on the default EventBus, which is the
 * same event WeiXinPay posts.
 */
package com.norlerel.shopping.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.norlerel.shopping.Bean.PayCancel;
import com.norlerel.shopping.utils.MyToast;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付：把订单交给支付宝SDK；支付成功时提示，未完成时发出PayCancel
 */
public class AliPay {
    private final Activity activity;

    private AliPay(Activity activity) {
        this.activity = activity;
    }

    public static AliPay getInstance(Activity activity) {
        return new AliPay(activity);
    }

    public void pay(String subject, String price, final String body, String outTradeNo) {
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"";
        // PayTask.pay blocks until the payment flow returns, so it runs off the main thread, and
        // the toasts go back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.contains("resultStatus={9000}")) {
                            MyToast.showToast(activity, "支付成功");
                        } else {
                            MyToast.showToast(activity, "支付未完成");
                            EventBus.getDefault().post(new PayCancel());
                        }
                    }
                });
            }
        }).start();
    }
}
