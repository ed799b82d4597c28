/*
 * Form for publishing a show-order for the draw whose id arrives as the "aid" extra. Publishing
 * trims the text, refuses it if empty, and posts aid and content. The server's message is toasted.
 * When checkError accepts the reply, an orderUpdta event is posted before the screen closes, so
 * subscribed screens can refetch.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.orderUpdta;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 晒单：为中奖的一期（"aid"）写晒单内容并发布
 */
public class SunOrderFabuActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;
    private String aid;

    @Override
    protected void initData() {
        // Stays null when the intent has no "aid" extra.
        aid = getIntent().getStringExtra("aid");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.sun_order_fabu_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("晒单");
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_publish).setOnClickListener(this);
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
    public void onClick(View v) {
        String content = etContent.getText().toString().trim();
        // Trimming first means text made only of whitespace is refused without sending a request.
        if (content.length() == 0) {
            MyToast.showToast(this, "输入不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("content", content);
        NetUtils.doPostRequest("/mall/show_add", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("晒单", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Toasted whether the server accepted or refused the post, so the user sees
                    // the reason either way.
                    MyToast.showToast(SunOrderFabuActivity.this, jsonObj.getString("message"));
                    if (NetUtils.checkError(jsonObj)) {
                        // Posted before finish, so subscribers such as the show-order detail
                        // screen refetch while this screen closes.
                        EventBus.getDefault().post(new orderUpdta());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
