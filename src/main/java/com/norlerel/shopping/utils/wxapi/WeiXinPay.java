/*
 * Fills a WeChat PayReq and sends it through an IWXAPI that is created and registered under APP_ID
 * on every call. The trade number goes in as the prepay id, and the subject, description and fee
 * ride along in extData. sendReq returning false shows an unfinished toast and posts the same
 * PayCancel event that AliPay posts, so one subscriber can handle either gateway.
 */
package com.norlerel.shopping.utils.wxapi;

import android.app.Activity;

import com.norlerel.shopping.Bean.PayCancel;
import com.norlerel.shopping.utils.MyToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付：把订单交给微信SDK；微信没有接受支付请求时发出PayCancel
 */
public class WeiXinPay {
    public static final String APP_ID = "wx_norlerel_shopping";
    private final Activity activity;

    private WeiXinPay(Activity activity) {
        this.activity = activity;
    }

    public static WeiXinPay getInstance(Activity activity) {
        return new WeiXinPay(activity);
    }

    /**
     * @param totalFee 金额，单位分
     */
    public void dopostWxPay(String subject, String totalFee, String desc, String outTradeNo) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = outTradeNo;
        // The nonce comes from nanoTime, and the timestamp is whole seconds: 1700000000123 ms
        // becomes "1700000000".
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        // Fields are joined with "|": subject "A", desc "B" and fee "100" give "A|B|100".
        req.extData = subject + "|" + desc + "|" + totalFee;
        if (api.sendReq(req)) {
            MyToast.showToast(activity, "正在打开微信支付");
        } else {
            MyToast.showToast(activity, "微信支付未完成");
            EventBus.getDefault().post(new PayCancel());
        }
    }
}
