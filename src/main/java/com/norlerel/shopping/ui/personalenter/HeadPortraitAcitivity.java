/*
 * Profile screen showing avatar, phone, nickname, sex and birthday; tapping any of the last three
 * opens its edit screen. The profile is fetched in onResume, so it loads on first show and again
 * after returning from an edit screen, picking up the changed value. The reply's "data" object is
 * read with fastjson and written into the text views bound in initView.
 */
package com.norlerel.shopping.ui.personalenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料：头像、手机号，以及修改昵称、性别、生日的入口；回到这个界面时重新加载
 */
public class HeadPortraitAcitivity extends BaseActivity implements View.OnClickListener {
    /**
     * Indexed by the server's sex code, which must be 0 to 3: 1 shows 男, 2 shows 女, 3 shows 保密 and
     * 0 shows an empty string.
     */
    String[] sexText = {"", "男", "女", "保密"};
    private TextView tvPhone;
    private TextView tvNickname;
    private TextView tvSex;
    private TextView tvBirthday;

    @Override
    protected void initData() {
    }

    private void getData() {
        NetUtils.doPostRequest("/user/info", new HashMap<String, String>(), 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("个人资料", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        com.alibaba.fastjson.JSONObject user = JSON.parseObject(jsonObj.getString("data"));
                        // The avatar view is looked up on each reply rather than kept in a field,
                        // and ImageLoader loads the URL into it asynchronously.
                        ImageLoader.getInstance().displayImage(user.getString("avatar"), (ImageView) findViewById(R.id.iv_avatar));
                        tvPhone.setText("手机号：" + user.getString("phone"));
                        tvNickname.setText("昵称：" + user.getString("nickName"));
                        // getIntValue yields 0 when sex is absent, which maps to the empty first
                        // entry.
                        tvSex.setText("性别：" + sexText[user.getIntValue("sex")]);
                        tvBirthday.setText("生日：" + user.getString("birthday"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.head_portrait_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("个人资料");
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        // The activity is the single listener for all three rows, and onClick tells them apart by
        // view id.
        tvNickname.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        // Phone and avatar have no listener, so only these three ids reach this switch.
        switch (v.getId()) {
            case R.id.tv_nickname:
                startActivity(new Intent(this, EditNickNameActivity.class));
                break;
            case R.id.tv_sex:
                startActivity(new Intent(this, EditSexActivity.class));
                break;
            case R.id.tv_birthday:
                startActivity(new Intent(this, EditBirthActivity.class));
                break;
        }
    }
}
