/*
 * Shows the show-order entries for one goods item. initView binds the views, attaches an adapter
 * over the shared sunOrderList, sets the title and asks for page 1. getData posts the item's gid
 * to /mall/show, and its callback appends the parsed entries to that same list and tells the
 * adapter to redraw. Tapping a row opens SunOrderDetailActivity with that entry's id, and the back
 * button finishes the activity.
 */
package com.norlerel.shopping.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.SunOrderList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.SunOrderListAdapter;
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

public class SunOrderSignleGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * The adapter and the network callback both work on this one list instance, which starts
     * empty; onItemClick indexes into it by row position.
     */
    private List<SunOrderList> sunOrderList = new ArrayList<>();
    @Bind(R.id.id_menu_sun_order_list)
    ListView idMenuSunOrderList;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    private SunOrderListAdapter sunOrderListAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.sun_order_single);

        // Must run before the adapter and title are set, because the @Bind fields stay null until
        // binding.
        ButterKnife.bind(this);

        sunOrderListAdapter = new SunOrderListAdapter(this, sunOrderList);

        idMenuSunOrderList.setAdapter(sunOrderListAdapter);
        idMenuSunOrderList.setOnItemClickListener(this);
        mainTitleCenter.setText("晒单");
        // Only page 1 is requested, with a limit of 100 entries.
        int page = 1;
        getData(page);
    }

    @Override
    protected void setAttribute() {

    }


    private void getData(int page) {

        Map<String, String> params = new HashMap<>();

        // Read from the launching intent; when the extra is absent, gid is null and goes into the
        // map as null.
        String gid = getIntent().getStringExtra("gid");

        params.put("page", String.valueOf(page));
        params.put("gid", gid);
        params.put("limit", "100");

        NetUtils.doPostRequest("/mall/show", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {

                        String data = jsonObj.getString("data");

                        // Appends rather than replaces, so the empty-result toast below fires only
                        // when the list is still empty after the append.
                        sunOrderList.addAll(JSON.parseArray(data, SunOrderList.class));

                        if (sunOrderList.size() == 0) {

                            MyToast.showToast(SunOrderSignleGoodsActivity.this, "没有晒单信息");

                        }

                        sunOrderListAdapter.notifyDataSetChanged();


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, SunOrderDetailActivity.class);
        intent.putExtra("id", sunOrderList.get(position).getId());
        startActivity(intent);

    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
