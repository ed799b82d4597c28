/*
 * Shows a grid of goods fetched from the server. createView inflates the layout and binds homeGv,
 * and initView attaches a HomeGvAdapter over the shared goodsList. initData starts a POST whose
 * callback fills that same list and refreshes the adapter, so the adapter has to exist before the
 * response arrives. The request parameter comes from flag(), so a subclass changes what is fetched
 * by overriding that one method.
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
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeGvAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.home_gv)
    GridView homeGv;
    /**
     * The adapter holds this same list by reference, so rows appended in place by the callback
     * show up after notifyDataSetChanged.
     */
    private List<GoodsList> goodsList = new ArrayList<>();
    private HomeGvAdapter gv_adapter;

    @Override
    protected View createView() {
        View v = LayoutInflater.from(context).inflate(R.layout.home_fragment_view_page, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView(View convertView) {
        homeGv.setAdapter(gv_adapter = new HomeGvAdapter(context, goodsList));
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context,CommonGoodsDetailActivity.class);
        // position indexes goodsList directly, so grid cell n opens the detail screen for the nth
        // goods item and passes its aid.
        intent.putExtra("aid",goodsList.get(position).getAid());
        startActivity(intent);
    }

    /**
     * The /mall/goods_list flag of this tab; HomeFragment3 and HomeFragment4 ask for their own.
     */
    protected String flag() {
        return "new";
    }

    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        // The flag name itself is the key and 1 is the value, so this tab sends new=1.
        map.put(flag(), "1");
        NetUtils.doPostRequest("/mall/goods_list", map, 1).execute(new StringCallback() {
            // Failures are ignored, which leaves the grid as it was.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("商列表", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (NetUtils.checkError(obj)) {
                        // The payload is nested: the outer data value is read again as an object,
                        // and that object's own data member holds the goods array.
                        String str = obj.getString("data");
                        String str1 = new JSONObject(str).getString("data");
                        goodsList.addAll(JSON.parseArray(str1, GoodsList.class));
                        // Drops the last item when the total is odd, so 7 items become 6 and 8
                        // stay 8. The check runs on the whole list after appending.
                        if(goodsList.size()%2!=0){
                            goodsList.remove(goodsList.size()-1);
                        }
                        gv_adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
