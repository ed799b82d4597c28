/*
 * Loads popular goods into a grid. initData sends a POST to /mall/goods_list with popular=1. The
 * response handler appends the parsed GoodsList items to goodsList, trims the list to an even
 * count, refreshes the adapter built in initView and posts a Measuer event. onItemClick reads the
 * same list by position to open a goods detail screen for that item's aid.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.Measuer;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeGvAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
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

public class HomeFragment1 extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.home_gv)
    GridView homeGv;
    /**
     * Filled only by the network response; it starts empty, so the grid shows nothing until the
     * request succeeds.
     */
    private List<GoodsList> goodsList = new ArrayList<>();
    private HomeGvAdapter gv_adapter;

    @Override
    protected View createView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.home_fragment_view_page, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("popular", "1");
        // gv_adapter is created in initView and used in this response, so initView must have run
        // before a reply arrives.
        NetUtils.doPostRequest("/mall/goods_list", params, 1).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("商列表", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (NetUtils.checkError(object)) {
                        // The payload is nested twice: the outer data field is itself an object,
                        // and that object's own data field holds the goods array.
                        String data1 = object.getString("data");
                        JSONObject object1 = new JSONObject(data1);
                        String data2 = object1.getString("data");
                        goodsList.addAll(JSON.parseArray(data2, GoodsList.class));
                        // the grid shows two per row, so drop an odd trailing item
                        if (goodsList.size() % 2 != 0) {
                            // For example, 7 parsed items become 6. Because addAll appends, the
                            // count checked is the whole list, not just the new batch.
                            goodsList.remove(goodsList.size() - 1);
                        }
                        gv_adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new Measuer());
                    }
                } catch (JSONException e) {
                    // An unparsable response is printed and leaves the list unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView(View convertView) {
        gv_adapter = new HomeGvAdapter(context,goodsList);
        homeGv.setAdapter(gv_adapter);

    }

    @Override
    protected void setAttribute() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, CommonGoodsDetailActivity.class);
        // The position indexes goodsList directly, so the grid's order must match the list's
        // order.
        intent.putExtra("aid", goodsList.get(position).getAid());
        startActivity(intent);
    }
}
