/*
 * Shows the user's cart in a swipe-to-delete list with a total, and hands the whole cart to the
 * order confirmation screen. getData is the one loader: initData, pull-to-refresh, an AddCartEvent
 * and a finished delete all call it for page 1. Its callback rebuilds cartList, the total and the
 * summary text. cartList is shared with the adapter and with onClick, so it is cleared and
 * refilled in place. The EventBus registration made in initData is undone in onDestroyView,
 * together with the view bindings.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.Bean.ResponseBean.CartList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.CartListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.SureOrderActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment4 extends BaseFragment {
    @Bind(R.id.id_menu_cart_list)
    SwipeMenuListView idMenuCartList;
    @Bind(R.id.cart_total_money_tv)
    TextView cartTotalMoneyTv;
    @Bind(R.id.commit_order)
    TextView commitOrder;
    @Bind(R.id.swrf)
    SwipeRefreshLayout swrf;
    private CartListAdapter cartListAdapter;
    /**
     * This one instance is given to the adapter and later put into the order intent; it is never
     * reassigned.
     */
    private List<CartList> cartList = new ArrayList<>();
    /**
     * Gives each row one red delete button, 250 wide; being the first item, it arrives as index 0
     * in the menu click listener.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(
                    context.getApplicationContext());
            // set item background
            openItem.setBackground(R.color.red1);
            // set item width
            openItem.setWidth(250);
            // set item title
            openItem.setTitle("删除");
            // set item title fontsize
            openItem.setTitleSize(18);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    };
    @Override
    protected View createView() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.fragment4, null);
        ButterKnife.bind(this,convertView);
        return convertView;
    }

    @Override
    protected void initView(View convertView) {
        swrf.setColorSchemeResources( android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
    }

    @Override
    protected void setAttribute() {
    }
    /**
     * Total cost of the last loaded cart; each successful load sets it afresh rather than adding
     * to it.
     */
    float totleMoney = 0;
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Shown before any reply arrives, with the current item count and a cost of zero.
        cartTotalMoneyTv.setText("总共"+cartList.size()+"件商品，需花费"+0+"抢币");
        getData(1);
        idMenuCartList.setMenuCreator(creator);
        idMenuCartList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        idMenuCartList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deleteCart(position);
                        break;
                }
                // Returning false lets the swipe list close the row's menu after the click.
                return false;
            }
        });

        // The adapter is assigned here, after getData(1) has been sent; onResponse depends on
        // cartListAdapter being set by the time it runs.
        idMenuCartList.setAdapter(cartListAdapter=new CartListAdapter(context,cartList));
    }

    /**
     * Deletes the cart row at this position. The server id is read from cartList at that index.
     */
    private void deleteCart(int position) {
        Map<String,String>params=new HashMap<>();
        // The swipe position is used unchanged as the cartList index.
        params.put("id",cartList.get(position).getId());
        NetUtils.doPostRequest("/order/del_cart",params,0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("Police",e.toString());
                // On failure the cart is not reloaded, so the row stays in the list.
                MyToast.showToast(context, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police删除订单",response);
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    String message = jsonObj.getString("message");
                    // The server's message is shown and the cart reloaded whatever the outcome, so
                    // the list shows the server's state after the attempt.
                    MyToast.showToast(context,message);
                    getData(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Each AddCartEvent reloads the cart from page 1, so the rows and total follow the change.
     */
    public void onEvent(AddCartEvent event){
        getData(1);
    }
    public void getData(int page){
        Map<String,String>params=new HashMap<>();
        params.put("page",""+page);
        // Each call asks for up to 50 rows of the given page; every caller here passes page 1.
        params.put("limit","50");
        NetUtils.doPostRequest("/order/cart_list",params,0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The toast is behind the same check, so no error is shown once the view is gone.
                if (swrf != null) {
                    swrf.setRefreshing(false);
                    MyToast.showToast(context, "网络错误");
                }
            }

            @Override
            public void onResponse(String response) {
               LogUtil.e("Police",response);
                // The views are unbound once the fragment's view is gone; a late answer is dropped.
                if (swrf == null) {
                    return;
                }
                swrf.setRefreshing(false);
                // The list is cleared before the reply is checked, and the adapter and total are
                // told at once, so a refused or malformed reply shows an empty cart.
                cartList.clear();
                cartListAdapter.notifyDataSetChanged();
                cartTotalMoneyTv.setText("总共"+cartList.size()+"件商品，需花费"+0+"抢币");
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    if(NetUtils.checkError(jsonObj)){
                        // The raw reply text is searched for "data"; if the key itself is missing,
                        // getString throws and the catch leaves the empty cart on screen.
                        if(response.contains("data")){
                           String dataStr = jsonObj.getString("data");
                            cartList.addAll(JSON.parseArray(dataStr,CartList.class));
                            // Summed afresh and exactly, then kept as a float: "0.1" and "0.2"
                            // make 0.3, and repeated loads do not accumulate.
                            BigDecimal sum = BigDecimal.ZERO;
                            for (CartList list : cartList) {
                                sum = sum.add(new BigDecimal(list.getTotal_money()));
                            }
                            // For example, totals "12.5" and "3" give 15.5, shown in the summary
                            // as the cost.
                            totleMoney = sum.floatValue();
                            cartTotalMoneyTv.setText("总共"+cartList.size()+"件商品，需花费"+totleMoney+"抢币");
                            cartListAdapter.notifyDataSetChanged();
                        }else{
                            // This branch keeps the cart empty and shows the server's message
                            // instead.
                            totleMoney=0;
                            cartTotalMoneyTv.setText("总共"+cartList.size()+"件商品，需花费"+totleMoney+"抢币");
                            MyToast.showToast(context,jsonObj.getString("message"));
                            cartListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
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

    @OnClick(R.id.commit_order)
    public void onClick() {
        Intent intent=new Intent(context, SureOrderActivity.class);
        // cartList is an ArrayList, so the cast holds, and the order screen gets the rows as they
        // were last loaded.
        intent.putExtra("cartList", (Serializable) cartList);
        startActivity(intent);
    }
}
