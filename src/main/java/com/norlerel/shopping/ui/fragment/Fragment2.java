/*
 * Shows a paged list of the newest goods fetched from "/mall/latest", with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. initData wires an adapter to latestList,
 * loads page 1 and sets listeners: refresh resets page to 1, load-more asks for the next page.
 * getData's callback replaces the list for page 1 and appends for later pages, then notifies the
 * adapter. A failed load steps page back, and answers arriving after unbind are dropped.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.LatestListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.id_menu_latest_list)
    XListView idMenuLatestList;

    private LatestListAdapter latestListAdapter;

    /**
     * The adapter holds this very list, so getData changes it in place and then notifies.
     */
    private List<GoodsList> latestList = new ArrayList<>();

    /**
     * Number of the last page asked for; load-more raises it before the request, and a failed load
     * lowers it again.
     */
    int page = 1;

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        latestListAdapter = new LatestListAdapter(context, latestList);
        idMenuLatestList.setAdapter(latestListAdapter);
        // Turns on the list's load-more footer, which is what calls onLoadMore.
        idMenuLatestList.setPullLoadEnable(true);

        // page already holds 1 here, matching this first request.
        getData(1);


        idMenuLatestList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                getData(page);
            }
        });
    }

    /**
     * The page parameter shadows the field: the callbacks use the value of this request, and
     * Fragment2.this.page names the field.
     */
    private void getData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        NetUtils.doPostRequest("/mall/latest", params, 1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The indicators stop, and a page that did not come is asked for again next time
                if (idMenuLatestList != null) {
                    idMenuLatestList.stopRefresh();
                    idMenuLatestList.stopLoadMore();
                    if (page > 1) {
                        // E.g. the field is 3 and page 3 fails: it becomes 2, so the next
                        // load-more asks for 3 again; a failed page 1 leaves it at 1.
                        Fragment2.this.page = page - 1;
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police", response);
                // The list is unbound once the fragment's view is gone; a late answer is dropped.
                if (idMenuLatestList == null) {
                    return;
                }

                idMenuLatestList.stopRefresh();
                idMenuLatestList.stopLoadMore();

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Only a response NetUtils.checkError accepts changes the list; a rejected or
                    // unparsable one leaves it as it was, with the indicators already stopped.
                    if (NetUtils.checkError(jsonObj)) {
                        String userStr1 = jsonObj.getString("data");
                        // Page 1 replaces the list and any later page appends, e.g. page 2's items
                        // follow page 1's.
                        if (page == 1) {
                            latestList.clear();
                        }
                        latestList.addAll(JSON.parseArray(userStr1, GoodsList.class));

                        LogUtil.e("Police", latestList.toString());
                        latestListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView(View convertView) {
        idMenuLatestList.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls idMenuLatestList, which the network callbacks test to drop late answers.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent;

        // Tapping position 1, the first row, reads latestList.get(0); the three ids go out as
        // strings.
        intent = new Intent(context, CommonGoodsDetailActivity.class);

        // position is offset by one because of the list header
        intent.putExtra("aid", String.valueOf(latestList.get(position - 1).getAid()));
        intent.putExtra("cid", String.valueOf(latestList.get(position - 1).getCid()));
        intent.putExtra("gid", String.valueOf(latestList.get(position - 1).getGid()));

        startActivity(intent);
    }
}
