/*
 * Shows the invite code saved in preferences under DataConstants.USER_CODE_INVATE and shares it.
 * The share button initialises ShareSDK and then opens a one-key share. Its title is the app name,
 * its text embeds the code and its link is the server_url string resource.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.SharePreferenceUtil;

/**
 * 邀请好友：显示保存的邀请码，并分享出去
 */
public class yaoqingHaoyou extends BaseActivity {
    private String inviteCode;

    @Override
    protected void initData() {
        // Kept in a field so the label and every later share use the same value.
        inviteCode = SharePreferenceUtil.getString(DataConstants.USER_CODE_INVATE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.yaoqing_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("邀请好友");
        ((TextView) findViewById(R.id.tv_invite_code)).setText("我的邀请码：" + inviteCode);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK is initialised on each tap, just before the OnekeyShare is built and
                // shown.
                ShareSDK.initSDK(yaoqingHaoyou.this);
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(getString(R.string.app_name));
                oks.setText("一元就能夺宝，我的邀请码：" + inviteCode);
                oks.setUrl(getString(R.string.server_url));
                oks.show(yaoqingHaoyou.this);
            }
        });
    }

    @Override
    protected void setAttribute() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
