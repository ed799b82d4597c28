/*
 * Lists the user's delivery addresses and links to AddAddressActivity. The list is fetched in
 * onResume, so it loads on first show and again after returning from the add screen. addressList
 * is one list shared with the adapter: each reply clears and refills it in place and then notifies
 * the adapter.
 */
package com.norlerel.shopping.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.Address;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyAddressListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址：地址列表，底部按钮去添加地址；回到这个界面时重新加载
 */
public class MyAddressActivity extends BaseActivity {
    /**
     * Handed to the adapter by reference. Assigning a new list to this field instead of mutating
     * it would leave the adapter showing the old one.
     */
    private List<Address> addressList = new ArrayList<>();
    private MyAddressListAdapter adapter;

    @Override
    protected void initData() {
    }

    private void getData() {
        NetUtils.doPostRequest("/user/address", new HashMap<String, String>(), 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("收货地址", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        // Clearing before adding keeps a reload from appending the same addresses
                        // twice.
                        addressList.clear();
                        // "data" is parsed as a JSON array of Address. A reply refused by
                        // checkError leaves the current list as it is.
                        addressList.addAll(JSON.parseArray(jsonObj.getString("data"), Address.class));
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
        ((TextView) findViewById(R.id.main_title_center)).setText("收货地址");
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter = new MyAddressListAdapter(this, addressList));
        // The shared layout's bottom button is shown and relabelled here as the add-address
        // button.
        Button add = (Button) findViewById(R.id.btn_bottom);
        add.setText("添加地址");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAddressActivity.this, AddAddressActivity.class));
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

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
