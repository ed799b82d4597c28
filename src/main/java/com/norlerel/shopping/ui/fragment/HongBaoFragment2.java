/*
 * Lists coupons fetched from the same endpoint with isUsed=2. It follows the same flow as
 * HongBaoFragment1 but uses MyRedPacketsListAdapter2 and has no click handling. initData attaches
 * the adapter over redPackageList2 and then starts the POST, whose callback appends the parsed
 * records and refreshes the adapter.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.ResponseBean.RedPackage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyRedPacketsListAdapter2;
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

public class HongBaoFragment2 extends BaseFragment{

    @Bind(R.id.id_menu_latest_list)
    ListView idMenuLatestList;
    private List<RedPackage> redPackageList2=new ArrayList<>();
    private MyRedPacketsListAdapter2 myRedPacketsListAdapter2;
    @Override
    protected View createView() {
        View v= LayoutInflater.from(context).inflate(R.layout.my_jiexiao_record,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    protected void initData() {
        // The adapter is created before the request, so the callback always has an adapter to
        // notify.
        idMenuLatestList.setAdapter(myRedPacketsListAdapter2=new MyRedPacketsListAdapter2(context,redPackageList2));
        getData(2);
    }

    private void getData(int isUsed) {
        Map<String ,String> map=new HashMap<String, String>();
        map.put("isUsed", ""+isUsed);
        NetUtils.doPostRequest("/user/coupon", map, 0).execute(new StringCallback() {
            // Failures are dropped silently and leave the list as it was.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police",response);
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    if(NetUtils.checkError(jsonObj)){
                        String str1=jsonObj.getString("data");
                        // Records are appended, so a second call to getData would add them after
                        // the first batch instead of replacing it.
                        redPackageList2.addAll(JSON.parseArray(str1,RedPackage.class));
                        myRedPacketsListAdapter2.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView(View convertView) {
    }

    @Override
    protected void setAttribute() {

    }
}
