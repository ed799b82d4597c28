/*
 * Same screen shape as the other goods list, with different data. initData puts two GoodsList
 * entries into lists. initView inflates other_fragment_2, binds the views, shows the title bar,
 * sets the centered title and gives lists to other_goods_adapter for the ListView. The back arrow
 * finishes the activity, and setAttribute is empty.
 */
package com.norlerel.shopping.ui.otherUI;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.other_goods_adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未付款订单
 */
public class GoodsActivity1 extends BaseActivity {

    @Bind(R.id.title)
    View title;
    @Bind(R.id.lv_goods)
    ListView lvGoods;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;

    /**
     * Created at field initialisation, so it is never null when initData adds to it or initView
     * passes it to the adapter.
     */
    private List<GoodsList> lists = new ArrayList<GoodsList>();

    @Override
    protected void initData() {

        // The constructor takes the price text, the title, an image address and an int; these
        // entries pass 1 and 2.
        lists.add(new GoodsList("￥1099.00", "华为 畅享5S 金色 移动联通电信4G手机 双卡双待", "https://img.alicdn.com/bao/uploaded/i7/TB1PuDfJXXXXXX2XVXXoUmo.pXX_102847.jpg_430x430q90.jpg",1));
        lists.add(new GoodsList("￥4588.00", "vivo 原封国行【32g特价】Apple/苹果 iPhone 6s Plus 全网通 6p 手机", "https://img.alicdn.com/bao/uploaded/i7/TB1ZfYHJpXXXXXXaXXXJi5m_pXX_055402.jpg_430x430q90.jpg",2));
    }

    @Override
    protected void initView() {

        // Inflation has to happen before ButterKnife.bind, because the binder searches the
        // window's views for each id.
        setContentView(R.layout.other_fragment_2);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        mainTitleCenter.setText("未付款订单");
        // The adapter receives the list object itself, not a new list built here.
        lvGoods.setAdapter(new other_goods_adapter(this, lists));
    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        // Ends this activity only; nothing is returned to the caller.
        finish();
    }

    @Override
    protected void setAttribute() {

    }


}
