/*
 * Runs a two-tab screen in which a GridView of tabs switches a fragment container between
 * other_fragment1 and other_fragment2. initData builds the tab descriptors. initView binds views,
 * creates both fragments once, places the first in the container and registers this activity as
 * the grid's item listener. onItemClick marks the tapped tab, sets the title and calls
 * gotoFragment, which reads and updates mCurrentFragment to know what to hide.
 */
package com.norlerel.shopping.ui.otherUI;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.MainTabBean;
import com.norlerel.shopping.Bean.MainTabEnum;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MainTabsChangeAdapter;
import com.norlerel.shopping.ui.fragment.other_fragment1;
import com.norlerel.shopping.ui.fragment.other_fragment2;

import java.util.ArrayList;

public class OtherMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.gv_tabs)
    GridView gvTabs;

    /**
     * Tracks the fragment last shown in the container; it starts as fragmentother1 because
     * initView places that one first.
     */
    private Fragment mCurrentFragment;

    private other_fragment1 fragmentother1;  //首页
    private other_fragment2 fragmentother2;   //个人中心

    private ArrayList<MainTabBean> mainTabBeans = new ArrayList<MainTabBean>();
    private MainTabsChangeAdapter mTabAdapter; //底部导航栏适配器


    String[] mainTabText = {"首页", "我的"};

    @Override
    protected void initData() {

        // Grid position follows list order: position 0 is TAB1 with mainTabText[0], and position 1
        // is TAB5 with mainTabText[1].
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB1,R.mipmap.yuanbao,R.mipmap.yuanbao1, mainTabText[0]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB5,R.mipmap.mine,R.mipmap.mine1, mainTabText[1]));

    }

    @Override
    protected void initView() {
        setContentView(R.layout.other_main_activity);
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE, so the arrow keeps its space in the title bar.
        titleBackIv.setVisibility(View.INVISIBLE);  //最左侧的返回按钮不可见
        mainTitleCenter.setText("首页");
        mCurrentFragment = fragmentother1 = new other_fragment1();
        fragmentother2 = new other_fragment2();

        gvTabs.setAdapter(mTabAdapter = new MainTabsChangeAdapter(mainTabBeans));
        gvTabs.setOnItemClickListener(this);

        // Only this first fragment is put in with replace; later switches hide and show, so an
        // added fragment stays attached.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragmentother1).commit();

    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mainTabBeans directly, so the grid must show exactly these two
        // entries in this order.
        final MainTabBean tabInfo = this.mainTabBeans.get(position);

        // An enum value with no case still updates the selected index, but it changes neither the
        // title nor the fragment.
        mTabAdapter.setSelectedTabIndex(position);

        switch (tabInfo.getMainTabEnum()) {

            case TAB1:
                mainTitleCenter.setText("首页");
                gotoFragment(fragmentother1);
                break;
            case TAB5:
                gotoFragment(fragmentother2);
                mainTitleCenter.setText("个人中心");
                break;

            default:
                break;
        }
        // Redraws the grid so the tabs reflect the index set above.
        mTabAdapter.notifyDataSetChanged();
    }

    /**
     * 切换Fragment
     */
    public void gotoFragment(Fragment toFragment) {
        try {
            // Tapping the tab already shown does nothing.
            if (mCurrentFragment != toFragment) {
                FragmentTransaction transaction = this.getSupportFragmentManager()
                        .beginTransaction();
                // On the first tap of position 1, other_fragment2 is not yet added, so it is added
                // while other_fragment1 is hidden. Going back to position 0 finds other_fragment1
                // already added and only shows it.
                if (!toFragment.isAdded()) {
                    // commitAllowingStateLoss lets the switch proceed even after the activity's
                    // state was saved, but then the change may be missing when the state is
                    // restored.
                    transaction.hide(mCurrentFragment)
                            .add(R.id.fragment_container, toFragment)
                            .commitAllowingStateLoss();
                } else {
                    transaction.hide(mCurrentFragment)
                            .show(toFragment)
                            .commitAllowingStateLoss();
                }

                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            // A failure is only printed; mCurrentFragment keeps its old value because the
            // assignment above was skipped.
            e.printStackTrace();
        }

    }


}
