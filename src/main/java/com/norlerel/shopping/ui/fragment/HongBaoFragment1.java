/*
 * Lists coupons fetched with isUsed=1 and passes the one tapped to other screens. initData
 * attaches the adapter over redPackageList1, starts the POST and registers the click listener. The
 * response callback appends the parsed records and refreshes the adapter. onItemClick posts the
 * chosen record through EventBus and then closes the host activity.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.ResponseBean.RedPackage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyRedPacketsListAdapter1;
import com.norlerel.shopping.netEngin.NetUtils;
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

public class HongBaoFragment1 extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.id_menu_latest_list)
    ListView idMenuLatestList;
    private List<RedPackage> redPackageList1=new ArrayList<>();
    private MyRedPacketsListAdapter1 myRedPacketsListAdapter1;
    @Override
    protected View createView() {
        View v= LayoutInflater.from(context).inflate(R.layout.my_jiexiao_record,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    protected void initData() {
        // The adapter is created before the request starts, so it already exists when the callback
        // calls notifyDataSetChanged.
        idMenuLatestList.setAdapter(myRedPacketsListAdapter1=new MyRedPacketsListAdapter1(context,redPackageList1));
        getData(1);
        idMenuLatestList.setOnItemClickListener(this);
    }

    private void getData(int isUsed) {
        Map<String ,String> map=new HashMap<String, String>();
        // Sent as a string. initData passes 1, while HongBaoFragment2 sends 2 to the same
        // endpoint.
        map.put("isUsed", ""+isUsed);
        NetUtils.doPostRequest("/user/coupon", map, 0).execute(new StringCallback() {
            // Network failures and malformed JSON leave the list unchanged; only the JSON case is
            // logged.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police",response);
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    if(NetUtils.checkError(jsonObj)){
                        // Here data holds the coupon array directly, with no second data level.
                        // Parsed records are appended after whatever the list already holds.
                        String str1=jsonObj.getString("data");
                        redPackageList1.addAll(JSON.parseArray(str1,RedPackage.class));
                        myRedPacketsListAdapter1.notifyDataSetChanged();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound ListView reference when the view is destroyed, matching the bind in
        // createView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen RedPackage is posted to EventBus subscribers before the activity finishes.
        // The subscribers must therefore be registered at that point. The list's refresh header
        // takes position 0, so rows start at 1.
        EventBus.getDefault().post(redPackageList1.get(position - 1));
        getActivity().finish();
    }
}
