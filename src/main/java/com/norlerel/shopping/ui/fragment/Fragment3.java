/*
 * Shows a paged list of shared order posts in a pull-to-refresh list, switching between two feeds
 * chosen by the type field: 1 after an orderUpdta event, 0 after a Myorder event. initData builds
 * the adapter over the shared sunOrderList and asks for page 1. Refresh, load-more and both events
 * then lead into getData, whose callback replaces or appends items and turns load-more on or off.
 * The page and type fields are shared by the listeners, the callbacks and the item click, which
 * passes type on to the detail screen.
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
import com.norlerel.shopping.Bean.Myorder;
import com.norlerel.shopping.Bean.ResponseBean.SunOrderList;
import com.norlerel.shopping.Bean.orderUpdta;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.SunOrderListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.SunOrderDetailActivity;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class Fragment3 extends BaseFragment implements AdapterView.OnItemClickListener{
    @Bind(R.id.id_menu_sun_order_list)
    XListView idMenuSunOrderList;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SunOrderList> sunOrderList = new ArrayList<>();
    private SunOrderListAdapter sunOrderListAdapter;
    /**
     * Last page asked for; onLoadMore advances it before the request and onError rolls it back, so
     * a failed load of page 3 leaves it at 2.
     */
    int page=1;
    /**
     * Feed selector sent with every request and to the detail screen; it starts at 1, the same
     * feed an orderUpdta selects.
     */
    int type=1;
    @Override
    protected View createView() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.fragment3, null);
        // Binding here, before initView runs, fills idMenuSunOrderList; the unbind in
        // onDestroyView sets it back to null.
        ButterKnife.bind(this,convertView);
        return convertView;
    }

    @Override
    protected void initView(View convertView) {
        idMenuSunOrderList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Registering here is paired with the unregister in onDestroyView, so each view lifetime
        // registers once. A pending sticky Myorder is delivered here, before the first request.
        EventBus.getDefault().registerSticky(this);
        sunOrderListAdapter = new SunOrderListAdapter(context, sunOrderList);
        idMenuSunOrderList.setAdapter(sunOrderListAdapter);
        idMenuSunOrderList.setPullRefreshEnable(true);
        // Load-more stays off until a reply with five or more items turns it on.
        idMenuSunOrderList.setPullLoadEnable(false);
        getData(1);
        idMenuSunOrderList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(1);
            }

            @Override
            public void onLoadMore() {
                page++;
                getData(page);
            }
        });
    }
    /**
     * Switches to feed 1 and reloads from page 1; the list is emptied and redrawn first, so items
     * of the other feed are not left on screen while the request runs.
     */
    public void onEvent(orderUpdta orderUpdta){
        LogUtil.e("Police","所有曬單");
        type=1;
        sunOrderList.clear();
        sunOrderListAdapter.notifyDataSetChanged();
        page=1;
        getData(1);
    };
    public void onEvent( Myorder event){
        LogUtil.e("Police","我的曬單");
        // The sticky copy is removed so it is not delivered again when the view is recreated and
        // registerSticky runs once more.
        EventBus.getDefault().removeStickyEvent(event);
        type=0;
        sunOrderList.clear();
        sunOrderListAdapter.notifyDataSetChanged();
        page=1;
        getData(1);
    };
    @Override
    protected void setAttribute() {

    }

    /**
     * The parameter page hides the field of the same name: inside the callbacks it is the page
     * requested, and the field is reached as Fragment3.this.page.
     */
    private void getData(final int page) {
        // The feed this request is for; an answer that comes after a switch is dropped
        final int feed = type;
        Map<String,String>params=new HashMap<>();
        params.put("page",String.valueOf(page));
        NetUtils.doPostRequest("/mall/show",params,type).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The indicators stop, and a page that did not come is asked for again next time
                if (idMenuSunOrderList != null) {
                    idMenuSunOrderList.stopLoadMore();
                    idMenuSunOrderList.stopRefresh();
                    if (page > 1) {
                        Fragment3.this.page = page - 1;
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police",response);
                if (feed != type) {
                    return;
                }
              try {
                  idMenuSunOrderList.stopLoadMore();
                  idMenuSunOrderList.stopRefresh();
                  JSONObject jsonObj = new JSONObject(response);
                  if(NetUtils.checkError(jsonObj)){
                      String dataStr = jsonObj.getString("data");
                      // Page 1 replaces the list and later pages append, so a refresh drops items
                      // that earlier load-mores added.
                      if(page==1){
                          sunOrderList.clear();
                      }
                      List<SunOrderList> newItems = JSON.parseArray(dataStr, SunOrderList.class);
                      // a short page means there is nothing more to load
                      if(newItems==null||newItems.size()<5){
                          idMenuSunOrderList.setPullLoadEnable(false);
                      }else {
                          idMenuSunOrderList.setPullLoadEnable(true);
                      }
                      if(newItems!=null){
                          sunOrderList.addAll(newItems);
                      }
                      sunOrderListAdapter.notifyDataSetChanged();
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(context, SunOrderDetailActivity.class);
        // Positions are shifted down by one before indexing sunOrderList, so list row 1 opens item
        // 0.
        intent.putExtra("id",sunOrderList.get(position-1).getId());
        intent.putExtra("uid",sunOrderList.get(position-1).getUser_id());
        // The current feed type is sent along with the two ids.
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
