/*
 * Shows the user's recharge history as one list with no paging. initView binds the views, starts
 * the request, turns off both pull gestures and attaches an adapter over data. The reply either
 * replaces data's contents and refreshes the adapter, or shows the server's message when it
 * reports an error.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.ChongzhiResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyRechargeListAdapter;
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

public class MyRechageActivity extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_recharge_list)
    XListView idMyRechargeList;
    private MyRechargeListAdapter myRechargeListAdapter;
    /**
     * The adapter receives this list in initView, so replies clear and refill it rather than
     * assigning a new one.
     */
    List<ChongzhiResponse.DataBean> data = new ArrayList<>();
    @Override
    protected void initData() {

    }
    private void getData() {
        Map<String,String> params = new HashMap<>();
        NetUtils.doPostRequest("/money/get_recharge_list", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MyRechageActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);
                ChongzhiResponse chongzhiResponse = JSON.parseObject(response, ChongzhiResponse.class);
                // An error value of "0" means success. Any other value shows the reply's message
                // as a toast and leaves the list untouched.
                if(chongzhiResponse.getError().equals("0")){
                    // Clearing first makes each reply replace the whole history instead of adding
                    // to it.
                    data.clear();
                    data.addAll(chongzhiResponse.getData());
                    myRechargeListAdapter.notifyDataSetChanged();
                }else{
                    MyToast.showToast(MyRechageActivity.this,chongzhiResponse.getMessage());
                }
            }
        });
    }
    @Override
    protected void initView() {
        setContentView(R.layout.db_my_recharge);
        ButterKnife.bind(this);
        getData();
        // With both gestures off, the request in initView is the only load this screen makes.
        idMyRechargeList.setPullLoadEnable(false);
        idMyRechargeList.setPullRefreshEnable(false);
        mainTitleCenter.setText("充值记录");
        myRechargeListAdapter = new MyRechargeListAdapter(this, data);
        idMyRechargeList.setAdapter(myRechargeListAdapter);
    }
    @Override
    protected void setAttribute() {

    }
    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
