/*
 * Shows a paged list of records of type 103 from the server in a pull-to-refresh list. createView
 * inflates the layout and binds the list field, which initView and initData then use, so
 * createView must run first. initData makes this fragment the list's refresh listener, attaches
 * the adapter over dbRecordList and loads page 1. Refresh and load-more set the page field and
 * call getData, whose callback replaces or extends the list and turns load-more on or off.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyDBRecordListAdapter3;
import com.norlerel.shopping.netEngin.NetUtils;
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

public class NorleRelFragment3 extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    @Bind(R.id.id_menu_latest_list)
    XListView idMenuLatestList;

    private List<DBRecord> dbRecordList = new ArrayList<>();
    private MyDBRecordListAdapter3 dbRecordListAdapter;

    @Override
    protected View createView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_jiexiao_record, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {
        // Load-more stays off until a response brings at least 5 records.
        idMenuLatestList.setPullLoadEnable(false);
        idMenuLatestList.setXListViewListener(this);

        dbRecordListAdapter = new MyDBRecordListAdapter3(context, dbRecordList);
        idMenuLatestList.setAdapter(dbRecordListAdapter);

        getData(page);
    }

    /**
     * Last page requested; getData's parameter shadows it, so the callbacks read the requested
     * number and write the field through the outer instance.
     */
    int page = 1;

    private void getData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "103");
        params.put("page", String.valueOf(page));
        NetUtils.doPostRequest("/mall/record ", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The indicators stop, and a page that did not come is asked for again next time
                idMenuLatestList.stopLoadMore();
                idMenuLatestList.stopRefresh();
                // Example: load-more moves page from 2 to 3; if that request fails, the field
                // returns to 2, so the next pull asks for 3 again.
                if (page > 1) {
                    NorleRelFragment3.this.page = page - 1;
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police", response);
                idMenuLatestList.stopLoadMore();
                idMenuLatestList.stopRefresh();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // A body that NetUtils.checkError rejects leaves the list as it was.
                    if (NetUtils.checkError(jsonObj)) {
                        String dataStr = jsonObj.getString("data");
                        // Page 1 comes from initData or a refresh, so it replaces the list; later
                        // pages append.
                        if (page == 1) {
                            dbRecordList.clear();
                        }
                        List<DBRecord> records = JSON.parseArray(dataStr, DBRecord.class);
                        // a short page means there is nothing more to load
                        if (records.size() < 5) {
                            idMenuLatestList.setPullLoadEnable(false);
                        } else {
                            idMenuLatestList.setPullLoadEnable(true);
                        }
                        dbRecordList.addAll(records);
                        dbRecordListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        idMenuLatestList.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }


    @Override
    public void onRefresh() {
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(page);
    }
}
