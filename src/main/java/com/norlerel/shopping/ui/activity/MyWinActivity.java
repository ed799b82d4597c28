/*
 * Shows the user's winning records. initData posts type "104" and page "1" to the record endpoint,
 * and a successful reply's "data" array of DBRecord is appended to the list the adapter shows. A
 * reply refused by checkError is toasted with the server's message. An empty success toasts that
 * there are no records. Only the first page is requested.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyWinRecordListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中奖记录：用户中奖的各期（type 104），每行可以去晒单
 */
public class MyWinActivity extends BaseActivity {
    /**
     * Shared by reference with the adapter built in initView, and mutated in place rather than
     * replaced.
     */
    private List<DBRecord> winRecordList = new ArrayList<>();
    private MyWinRecordListAdapter adapter;

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "104");
        params.put("page", "1");
        NetUtils.doPostRequest("/mall/record", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("中奖记录", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        winRecordList.addAll(JSON.parseArray(jsonObj.getString("data"), DBRecord.class));
                        adapter.notifyDataSetChanged();
                        // Checked after adding, so an empty "data" array shows the empty toast
                        // while the list stays blank.
                        if (winRecordList.isEmpty()) {
                            MyToast.showToast(MyWinActivity.this, "暂无中奖记录");
                        }
                    } else {
                        // When checkError refuses the reply, its message is toasted and the list
                        // is left untouched.
                        MyToast.showToast(MyWinActivity.this, jsonObj.getString("message"));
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
        ((TextView) findViewById(R.id.main_title_center)).setText("中奖记录");
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter = new MyWinRecordListAdapter(this, winRecordList));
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
