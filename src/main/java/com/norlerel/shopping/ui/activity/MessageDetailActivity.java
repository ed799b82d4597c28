/*
 * Shows the title and content of one message. initData reads the message id from the intent.
 * initView binds the views and posts that id as mid, and the reply's data object fills the two
 * text views. setAttribute only sets the screen title.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.message_title)
    TextView messageTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * The message id passed by the caller under "id". getData sends it, so initData must run
     * before initView calls getData.
     */
    String id;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", id);
        LogUtil.e("id==", id);
        NetUtils.doPostRequest("/user/message_detail", params, 0).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);
                try {
                    // The data field is a string holding JSON, so it is parsed again to read title
                    // and content. A missing key skips both setText calls.
                    String data = new JSONObject(response).getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    String title = jsonObject.getString("title");
                    String content = jsonObject.getString("content");
                    messageTitle.setText(title);
                    tvContent.setText(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.message_detail);
        ButterKnife.bind(this);
        getData();
    }

    @Override
    protected void setAttribute() {
        // The title view is bound in initView, so this requires initView to have run first.
        mainTitleCenter.setText("中奖消息");
    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
