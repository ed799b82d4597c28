/*
 * Shows the red-packet screen as two tabs over a ViewPager of two fragments. initView sets the
 * layout, binds the views, sets the title, and then builds the pager. initViewPage fills parallel
 * title and fragment lists, gives both to the adapter, and links the TabLayout to the pager. The
 * back arrow closes the screen.
 */
package com.norlerel.shopping.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeViewPageAdapter;
import com.norlerel.shopping.ui.fragment.HongBaoFragment1;
import com.norlerel.shopping.ui.fragment.HongBaoFragment2;

import java.util.ArrayList;
import java.util.List;

public class HongBaoActivity extends BaseActivity {


    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.vp1)
    ViewPager vp1;

    /**
     * list_fragment and list_title are parallel: the title at index i belongs to the fragment at
     * index i, so the two must be added in the same order.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.hongaboactivity);
        ButterKnife.bind(this);
        mainTitleCenter.setText("我的红包");
        // Must run after ButterKnife.bind, since it uses tabLayout and vp1.
        initViewPage();
    }

    /**
     * 初始化viewPage
     */
    private void initViewPage() {
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        list_title.add("可使用");
        list_title.add("已使用/已过期");
        list_fragment.add(new HongBaoFragment1());
        list_fragment.add(new HongBaoFragment2());
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The two tabs take their text from list_title in index order, matching the fragment order
        // above.
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        HomeViewPageAdapter fAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // The adapter has to be on the pager before setupWithViewPager links the tabs to it.
        vp1.setAdapter(fAdapter);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(vp1);
    }

    @Override
    protected void setAttribute() {

    }


    @OnClick(R.id.title_back_iv)
    public void onClick() {
        // This is reached through the binder's debounced back-arrow listener.
        HongBaoActivity.this.finish();
    }
}
