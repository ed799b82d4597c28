/*
 * Shows one show-order entry, fetched by the "id" extra, as a single row of the show-order list
 * adapter. The screen registers with EventBus in setAttribute and unregisters in onDestroy. Each
 * orderUpdta event refetches the entry, so the row reflects the latest server state.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.SunOrderList;
import com.norlerel.shopping.Bean.orderUpdta;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.SunOrderListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 晒单详情：按"id"取一条晒单，用晒单列表的行显示（可以点赞）
 */
public class SunOrderDetailActivity extends BaseActivity {
    /**
     * Holds at most one entry, because each successful reply clears it and then adds one parsed
     * object.
     */
    private List<SunOrderList> sunOrderList = new ArrayList<>();
    private SunOrderListAdapter adapter;
    private String id;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        NetUtils.doPostRequest("/mall/show_detail", params, 1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("晒单详情", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        // Clearing first stops a refetch after an event from leaving two copies of
                        // the entry.
                        sunOrderList.clear();
                        // "data" is a single object here rather than an array, so parseObject is
                        // used.
                        sunOrderList.add(JSON.parseObject(jsonObj.getString("data"), SunOrderList.class));
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.title_list_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("晒单详情");
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter = new SunOrderListAdapter(this, sunOrderList));
        // The first fetch starts only after the adapter is assigned, so the reply always has an
        // adapter to notify.
        getData();
    }

    @Override
    protected void setAttribute() {
        // 点赞成功后SunOrderListAdapter发出orderUpdta，重新取这条晒单
        EventBus.getDefault().register(this);
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * EventBus finds this handler by its onEvent name and orderUpdta parameter type. The event's
     * contents are not used; its arrival is the signal to refetch.
     */
    public void onEvent(orderUpdta event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in setAttribute, so a closed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
