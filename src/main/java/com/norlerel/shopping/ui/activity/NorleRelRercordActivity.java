/*
 * Shows a record screen with three tabs, each backed by its own fragment in a ViewPager. Titles
 * and fragments sit in two lists kept in the same order, so entries at the same index belong
 * together, and both lists go to the pager adapter. The activity listens on the default EventBus
 * from initData until onDestroy. Any AddCartEvent it receives while listening closes the screen.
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
import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeViewPageAdapter;
import com.norlerel.shopping.ui.fragment.NorleRelFragment1;
import com.norlerel.shopping.ui.fragment.NorleRelFragment2;
import com.norlerel.shopping.ui.fragment.NorleRelFragment3;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NorleRelRercordActivity extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    @Bind(R.id.viewpage_my_norlerel_record)
    ViewPager viewpageMyNorlerelRecord;

    @Override
    protected void initData() {
        // This is paired with unregister in onDestroy. EventBus refuses to register the same
        // subscriber twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.duobaorecord);
        ButterKnife.bind(this);
        mainTitleCenter.setText("夺宝记录");
        initViewPage();


    }

    private void initViewPage() {
        list_fragment = new ArrayList<>();        //创建fragment的集合
        list_title = new ArrayList<>();        //创建标题的集合
        list_title.add("进行中");
        list_title.add("揭晓中");
        list_title.add("已揭晓");
        list_fragment.add(new NorleRelFragment1());
        list_fragment.add(new NorleRelFragment2());
        list_fragment.add(new NorleRelFragment3());
        // Fixed mode shows all three tabs at once without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        HomeViewPageAdapter fAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewpageMyNorlerelRecord.setAdapter(fAdapter);
        // Links the strip to the pager, so tapping a tab turns the page and a swipe moves the tab
        // selection.
        tabLayout.setupWithViewPager(viewpageMyNorlerelRecord);
    }

    @Override
    protected void setAttribute() {

    }
    /**
     * EventBus finds this handler by its onEvent name and AddCartEvent parameter. It runs for each
     * such event posted while the activity is registered.
     */
    public void onEvent(AddCartEvent event) {
        finish();
    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
