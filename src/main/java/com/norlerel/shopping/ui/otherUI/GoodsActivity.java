/*
 * Shows two fixed goods entries in a ListView under a visible title bar, with a back arrow that
 * closes the screen. initData fills lists with GoodsList objects. initView inflates
 * other_fragment_2, lets the matching binder fill the annotated fields, sets the title text and
 * hands that same list object to other_goods_adapter. setAttribute does nothing.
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
public class GoodsActivity extends BaseActivity {

    @Bind(R.id.title)
    View title;
    @Bind(R.id.lv_goods)
    ListView lvGoods;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;

    private List<GoodsList> lists = new ArrayList<GoodsList>();

    @Override
    protected void initData() {

        // Each GoodsList gets a price string, a title, an image address and a trailing int; the
        // entries here pass 3 and 4.
        lists.add(new GoodsList("￥1049.00", "【送VR魔镜+耳机+膜壳自拍杆】Meizu/魅族 魅蓝note3全网通4G手机", "https://img.alicdn.com/bao/uploaded/i2/TB1p2puMFXXXXbJXpXXR1259XXX_035849.jpg_430x430q90.jpg",3));
        lists.add(new GoodsList("￥2999.00", "分期免息OPPO R9 PLUS正品智能手机oppor9plus oppor9 oppor9s r9", "https://img.alicdn.com/bao/uploaded/i4/TB1YxPJKVXXXXadXXXXyOoR8pXX_024750.jpg_430x430q90.jpg",4));
    }

    @Override
    protected void initView() {

        setContentView(R.layout.other_fragment_2);
        // Binding must come after setContentView because the ids are looked up in the inflated
        // layout; binding earlier would fail on the first required view.
        ButterKnife.bind(this);
        // The title bar view is switched to visible here, whatever visibility the layout gives it.
        title.setVisibility(View.VISIBLE);
        mainTitleCenter.setText("未付款订单");
        lvGoods.setAdapter(new other_goods_adapter(this, lists));
    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        // Closes the screen and returns to the activity below it on the back stack.
        finish();
    }

    @Override
    protected void setAttribute() {

    }


}
