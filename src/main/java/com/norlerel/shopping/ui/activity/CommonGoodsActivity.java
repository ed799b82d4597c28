/*
 * Shows the goods of one category in a pull-to-refresh list. initView reads a title and a category
 * id from the intent, shows the title and posts the id to the goods-list endpoint. The reply's
 * items are appended to commonList, the same list passed to the adapter, and the adapter is told
 * to redraw. Without extras nothing is requested and the list stays empty.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.AllGoodsListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;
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

public class CommonGoodsActivity  extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_home_area10_list)
    XListView idHomeArea10List;
    private AllGoodsListAdapter adapter;

    /**
     * This list is passed to the adapter, and getData's reply adds to it before calling
     * notifyDataSetChanged; that is how new goods appear.
     */
    List<GoodsList> commonList = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.common_goods_list);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            mainTitleCenter.setText(getIntent().getExtras().getString("title"));
            // The title comes from the extras bundle and the category id from getStringExtra, and
            // both read the same extras.
            getData(getIntent().getStringExtra("cid"));
        }

        idHomeArea10List.setAdapter(adapter = new AllGoodsListAdapter(CommonGoodsActivity.this, commonList));
    }


    private void getData(String cid) {
        Map<String, String> params = new HashMap();
        // String.valueOf turns a null cid into the text "null", and that text is then sent as the
        // id.
        params.put("cid", String.valueOf(cid));
        NetUtils//
                .doPostRequest("/mall/goods_list", params, 1)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Shopping", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (NetUtils.checkError(jsonObj)) {
                                String message = jsonObj.getString("message");
                                // The goods are two levels down: data is a JSON string holding an
                                // object whose own data field is the array.
                                String userStr1 = jsonObj.getString("data");
                                JSONObject jsonObject = new JSONObject(userStr1);
                                String userStr = jsonObject.getString("data");
                                // Items are appended, so a later call adds to what is shown rather
                                // than replacing it.
                                commonList.addAll(JSON.parseArray(userStr, GoodsList.class));
                                adapter.notifyDataSetChanged();
                            } else {
                                MyToast.showToast(CommonGoodsActivity.this,"暂无此类商品");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyToast.showToast(CommonGoodsActivity.this,"暂无此类商品");
                        }

                    }
                });
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
