/*
 * Lists earlier draws of one product. initData posts the "gid" and "issue" extras to the
 * past-draws endpoint, and fastjson parses the whole reply into WangQijieXiaoResponse. An absent
 * or empty data list only toasts a notice; otherwise the entries are appended to the list shared
 * with the adapter.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.WangQijieXiaoResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.WangqiAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 往期揭晓：这件商品本期之前已经揭晓的各期
 */
public class WangQiJieXiaoActivity extends BaseActivity {
    /**
     * Owned here and mutated in place, because the adapter holds this same list.
     */
    private List<WangQijieXiaoResponse.DataBean> dataBeanList = new ArrayList<>();
    private WangqiAdapter adapter;

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("gid", getIntent().getStringExtra("gid"));
        params.put("issue", getIntent().getStringExtra("issue"));
        // Unlike the other screens, this reply skips checkError and the org.json step; fastjson
        // maps it straight to the response class.
        NetUtils.doPostRequest("/mall/past", params, 1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("往期揭晓", response);
                WangQijieXiaoResponse wangQi = JSON.parseObject(response, WangQijieXiaoResponse.class);
                // Both null and empty data take this path, so no null list reaches addAll.
                if (wangQi.getData() == null || wangQi.getData().isEmpty()) {
                    MyToast.showToast(WangQiJieXiaoActivity.this, "暂无往期揭晓");
                    return;
                }
                dataBeanList.addAll(wangQi.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.title_list_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("往期揭晓");
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter = new WangqiAdapter(this, dataBeanList));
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
