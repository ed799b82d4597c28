/*
 * Lists the user's messages in a pull-to-refresh list, fifty per page. initView binds the views,
 * requests page 1 and attaches an adapter over myMessageList, and setAttribute connects the
 * refresh and load-more gestures to getData. The page field tracks the last page requested. Each
 * successful reply either replaces the list (page 1) or appends to it, then notifies the adapter.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.MyMessageList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyMessageListAdapter;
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

public class MessageCenterActivity extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_message_list)
    XListView idMyMessageList;
    private MyMessageListAdapter myMessageListAdapter;
    /**
     * This list is passed to the adapter in initView, so it is only ever filled in place, never
     * replaced.
     */
    private List<MyMessageList> myMessageList = new ArrayList<MyMessageList>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.db_my_message);
        ButterKnife.bind(this);

        idMyMessageList.setPullLoadEnable(true);
        mainTitleCenter.setText("信息中心");
        getData(1);
        myMessageListAdapter = new MyMessageListAdapter(this, myMessageList);
        idMyMessageList.setAdapter(myMessageListAdapter);
    }

    @Override
    protected void setAttribute() {
        idMyMessageList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and the reply for page 1 clears the list before
                // adding rows.
                page = 1;
                getData(1);
            }

            @Override
            public void onLoadMore() {
                // The field is advanced before the request, so each load-more asks for the page
                // after the last one requested.
                page++;
                getData(page);
            }
        });
    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }

    /**
     * Holds the last page requested. After loading pages 2 and 3, page is 3; if page 3 fails,
     * onError sets it back to 2, so the next load-more asks for 3 again.
     */
    int page = 1;

    /**
     * The parameter shadows the field, so the callbacks check the page this request was for, not
     * whatever page is current when the reply arrives.
     */
    private void getData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "50");
        NetUtils.doPostRequest("/user/message_list", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The indicators stop, and a page that did not come is asked for again next time
                idMyMessageList.stopRefresh();
                idMyMessageList.stopLoadMore();
                if (page > 1) {
                    MessageCenterActivity.this.page = page - 1;
                }
                MyToast.showToast(MessageCenterActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);
                // Both indicators stop before parsing, so they end even when the reply is rejected
                // or is not valid JSON.
                idMyMessageList.stopRefresh();
                idMyMessageList.stopLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Rows are used only when checkError accepts the reply; otherwise the list is
                    // left unchanged.
                    if (NetUtils.checkError(jsonObject)) {
                        String dataStr = jsonObject.getString("data");
                        if (page == 1) {
                            myMessageList.clear();
                        }
                        List<MyMessageList> rows = JSON.parseArray(dataStr, MyMessageList.class);
                        myMessageList.addAll(rows);
                        // A page shorter than the limit of 50 is the last one, so loading turns off.
                        if (rows.size() < 50) {
                            idMyMessageList.setPullLoadEnable(false);
                        } else {
                            idMyMessageList.setPullLoadEnable(true);
                        }

                        myMessageListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
