/*
 * Hosts the app's five-tab home screen: a GridView of tabs decides which of five fragments shows
 * in fragment_container and how the title bar looks. initData builds the fragments and the tab
 * list and starts an automatic login from stored credentials. initView binds the views and
 * installs the tab adapter, so it needs initData to have filled mainTabText and mainTabBeans
 * first. Tab taps, the ChangetCart event and changeSunOrder all change the content through
 * gotoFragment, which keeps the visible fragment in mCurrentFragment. Login and the sign-in button
 * post to the server through NetUtils and report back by toasts, SharePreferenceUtil, GlobalParams
 * and an EventBeanLogin event.
 */
package com.norlerel.shopping;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.ChangetCart;
import com.norlerel.shopping.Bean.EventBeanLogin;
import com.norlerel.shopping.Bean.MainTabBean;
import com.norlerel.shopping.Bean.MainTabEnum;
import com.norlerel.shopping.Bean.orderUpdta;
import com.norlerel.shopping.adapter.MainTabsChangeAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.IntrouduceActivity;
import com.norlerel.shopping.ui.fragment.Fragment1;
import com.norlerel.shopping.ui.fragment.Fragment2;
import com.norlerel.shopping.ui.fragment.Fragment3;
import com.norlerel.shopping.ui.fragment.Fragment4;
import com.norlerel.shopping.ui.fragment.Fragment5;
import com.norlerel.shopping.ui.personalenter.GlobalParams;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener {

    @Bind(R.id.gv_tabs)
    GridView mGvTabs;

    private MainTabsChangeAdapter mTabAdapter;

    private Fragment1 fragment1;
    private Fragment2 fragment2;
    private Fragment3 fragment3;
    public Fragment4 fragment4;
    private Fragment5 fragment5;

    /**
     * The fragment shown now; gotoFragment hides it before showing another, so it must always
     * point at the fragment on screen.
     */
    private Fragment mCurrentFragment;
    @Bind(R.id.main_title_center)
    TextView mTitleCenter;

    @Bind(R.id.title_back_iv)
    ImageView mIvback;
    /**
     * touchTime holds the time of the last back press that showed the exit toast; 0 makes the
     * first press always count as a first press.
     */
    private long touchTime = 0;
    private long waitTime = 2000;
    String[] mainTabText;
    @Bind(R.id.tv_113)
    TextView title_right_tv;
    @Bind(R.id.title_layout)
    LinearLayout title_layout;

    @Bind(R.id.tv_112)
    TextView title_right_tv2;

    /**
     * Position i in this list is grid position i and matches mainTabText[i], so onItemClick can
     * map a tapped position to its tab.
     */
    private ArrayList<MainTabBean> mainTabBeans = new ArrayList<>();

    // 延时1秒后切换到购物车
    Runnable runnable = new Runnable() {
        // run blocks the thread that executes it for 1000 ms, then switches to fragment4 without
        // changing the tab highlight or the title.
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                gotoFragment(fragment4);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Selects grid position 2 (TAB3) and shows fragment3 with the TAB3 title. Unlike tapping that
     * tab, it posts no orderUpdta event.
     */
    public void changeSunOrder(){
        mTabAdapter.setSelectedTabIndex(2);
        //设置刷新根据item被选中的状态刷新界面，使用不同的item布局
        mTabAdapter.notifyDataSetChanged();
        title_layout.setVisibility(View.VISIBLE);
        mTitleCenter.setText(mainTabText[2]);
        title_right_tv.setVisibility(View.GONE);
        mIvback.setVisibility(View.GONE);
        gotoFragment(fragment3);
    }

    @Override
    protected void initData() {

        // mCurrentFragment starts as fragment1 because fragment1 is the one placed in the
        // container below, so the first gotoFragment hides it.
        mCurrentFragment = fragment1 = new Fragment1();
        fragment2 = new Fragment2();
        fragment3 = new Fragment3();
        fragment4 = new Fragment4();
        fragment5 = new Fragment5();

        // The string array needs at least five entries, because indexes 0 to 4 are read here and
        // later.
        mainTabText = getResources().getStringArray(R.array.main_tab_content);
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB1, R.mipmap.yuanbao,R.mipmap.yuanbao1, mainTabText[0]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB2, R.mipmap.jiangbei, R.mipmap.jiangbei1, mainTabText[1]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB3, R.mipmap.xiangji,R.mipmap.xiangji1, mainTabText[2]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB4, R.mipmap.cart,R.mipmap.cart1, mainTabText[3]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.TAB5, R.mipmap.mine, R.mipmap.mine1, mainTabText[4]));
        // replace puts fragment1 in the container as the only fragment; every later switch uses
        // hide/show in gotoFragment instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment1).commit();
        // Only stored credentials log in by themselves; a first start has none to send
        if (!SharePreferenceUtil.getString(DataConstants.USER_PHONE).equals("")) {
            Login(SharePreferenceUtil.getString(DataConstants.USER_PHONE),SharePreferenceUtil.getString(DataConstants.USER_PSD));
        }

    }

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // mainTabText and mainTabBeans must already be filled by initData here, or this line and
        // the adapter fail.
        mTitleCenter.setText(mainTabText[0]);
        mIvback.setVisibility(View.INVISIBLE);
        mGvTabs.setAdapter(mTabAdapter = new MainTabsChangeAdapter(mainTabBeans));
        mGvTabs.setOnItemClickListener(this);
        title_right_tv.setOnClickListener(this);
        title_right_tv2.setOnClickListener(this);
        title_right_tv.setVisibility(View.VISIBLE);
        mIvback.setVisibility(View.INVISIBLE);
        title_right_tv2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setAttribute() {
        // Registering starts delivery to onEvent; onDestroy unregisters, so the bus does not keep
        // posting to a destroyed activity.
        EventBus.getDefault().register(this);
    }
    /**
     * Handles a ChangetCart post by moving to the cart tab. It sets the highlight and title, then
     * simulates a tap at position 3, so the tap runs through onItemClick's TAB4 case and its login
     * check. The method touches views, so the event must be posted on the main thread.
     */
    public void onEvent(ChangetCart changetCart) {
        mTabAdapter.setSelectedTabIndex(3);
        //设置刷新根据item被选中的状态刷新界面，使用不同的item布局
        mTabAdapter.notifyDataSetChanged();
        title_layout.setVisibility(View.VISIBLE);
        mTitleCenter.setText(mainTabText[3]);
        title_right_tv.setVisibility(View.GONE);
        mIvback.setVisibility(View.GONE);
        title_right_tv2.setVisibility(View.INVISIBLE);
        mGvTabs.performItemClick(mGvTabs.getChildAt(3),3,mGvTabs.getItemIdAtPosition(3));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch uses the tab's enum, not the position, so each case stays tied to its tab
        // even if the list order changes.
        MainTabBean tabInfo = mainTabBeans.get(position);
        switch (tabInfo.getMainTabEnum()) {
            case TAB1:
                gotoFragment(fragment1);
                mTabAdapter.setSelectedTabIndex(position);
                title_layout.setVisibility(View.VISIBLE);
                mTitleCenter.setText(mainTabText[0]);
                title_right_tv.setVisibility(View.VISIBLE);
                mIvback.setVisibility(View.INVISIBLE);
                title_right_tv2.setVisibility(View.VISIBLE);
                break;
            case TAB2:
                gotoFragment(fragment2);
                mTabAdapter.setSelectedTabIndex(position);
                title_layout.setVisibility(View.VISIBLE);
                mTitleCenter.setText(mainTabText[1]);
                title_right_tv.setVisibility(View.GONE);
                mIvback.setVisibility(View.GONE);
                title_right_tv2.setVisibility(View.INVISIBLE);
                break;
            case TAB3:
                gotoFragment(fragment3);
                mTabAdapter.setSelectedTabIndex(position);
                title_layout.setVisibility(View.VISIBLE);
                mTitleCenter.setText(mainTabText[2]);
                title_right_tv.setVisibility(View.GONE);
                mIvback.setVisibility(View.GONE);
                title_right_tv2.setVisibility(View.INVISIBLE);
                // Posting orderUpdta each time this tab is opened lets any subscriber to that
                // event reload its data.
                EventBus.getDefault().post(new orderUpdta());
                break;
            case TAB4:
                // The cart opens only when the stored login flag is true. Otherwise the selection,
                // fragment and title stay as they were and only a toast appears.
                if(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)){
                    gotoFragment(fragment4);
                    mTabAdapter.setSelectedTabIndex(position);
                    title_layout.setVisibility(View.VISIBLE);
                    mTitleCenter.setText(mainTabText[3]);
                    title_right_tv.setVisibility(View.GONE);
                    mIvback.setVisibility(View.GONE);
                    title_right_tv2.setVisibility(View.INVISIBLE);
                }else {
                    MyToast.showToast(MainActivity.this, "请先登录");
                }
                break;
            case TAB5:
                gotoFragment(fragment5);
                mTabAdapter.setSelectedTabIndex(position);
                // The last tab hides the whole title bar, so the title text set next is not
                // visible while this tab shows.
                title_layout.setVisibility(View.GONE);
                mTitleCenter.setText(mainTabText[4]);
                title_right_tv.setVisibility(View.GONE);
                mIvback.setVisibility(View.GONE);

                break;
        }
        // One redraw after the switch lets the adapter show the new selection; it runs even when
        // the login check refused the cart.
        mTabAdapter.notifyDataSetChanged();
    }

    /**
     * 切换Fragment
     * @param toFragment
     */
    public void gotoFragment(Fragment toFragment) {
        try {
            // Switching to the fragment already shown does nothing.
            if (mCurrentFragment != toFragment) {
                FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
                // A fragment is added the first time it is shown and only shown after that, so
                // each fragment instance and its state survive tab switches.
                if (!toFragment.isAdded()) {
                    // commitAllowingStateLoss does not throw when the switch happens after the
                    // activity's state was saved, for example from a late network or event
                    // callback.
                    fr.hide(mCurrentFragment).add(R.id.fragment_container, toFragment).commitAllowingStateLoss();
                } else {
                    fr.hide(mCurrentFragment).show(toFragment).commitAllowingStateLoss();
                }
                // mCurrentFragment changes only after the commit call succeeds; if an exception is
                // caught, the old fragment stays recorded.
                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 连按两次back退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 ignores the repeats sent while back is held down, so holding the
        // key cannot count as a double press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            long currentTime = System.currentTimeMillis();
            // With waitTime 2000, a first press at t shows the toast and records t. A second press
            // at t+1500 finishes the activity, but a press at t+2500 only shows the toast again
            // and restarts the window.
            if ((currentTime - touchTime) > waitTime) {
                MyToast.makeText(this, getResources().getString(R.string.click_again_exit), Toast.LENGTH_LONG).show();
                touchTime = currentTime;
            } else {
                finish();
            }
            // Returning true consumes back, so the default back handling never runs on the first
            // press.
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_113:
                qianDao();
                break;
            case R.id.tv_112:
                Intent intent = new Intent(MainActivity.this, IntrouduceActivity.class);
                intent.putExtra("type","5");
                startActivity(intent);
                break;
        }
    }
    /**
     * Sends an empty parameter map to /user/signin and toasts the server's "message" field. A
     * reply that is not JSON, or has no "message", is only printed.
     */
    private void qianDao() {
        Map<String,String> params = new HashMap<String, String>();
        NetUtils.doPostRequest(
                "/user/signin",
                params,
                0
                ).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MainActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    MyToast.showToast(MainActivity.this,message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Posts the phone, the password, the push registration id stored under "jpushid" and type
     * "101" to /user/login. On a network error it only logs, and the stored login flag stays as it
     * was.
     */
    private void Login(final String userNname, final String userPaw) {
        Map<String,String> parameter = new HashMap<String, String>();
        parameter.put("phone", userNname);
        parameter.put("password", userPaw);
        parameter.put("RegistrationID", SharePreferenceUtil.getString("jpushid"));
        parameter.put("type","101");
        NetUtils.doPostRequest(
                "/user/login",
                parameter,
                1
                ).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e) {
                Log.i("tag","onError+++++++++++++");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping个人信息", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "data" is read as a string and parsed again, which works whether the server
                    // sends an object or a JSON-encoded string.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    GlobalParams.USERNAME = jsonObject1.getString("phone");
                    GlobalParams.SIGN = jsonObject1.getString("sign");
                    GlobalParams.USERID = jsonObject1.getString("userId");
                    GlobalParams.isLogin = true;
                    Log.i("tag",response+"+++++++++++++");
                    // On success the phone, sign, user id, password and login flag are saved, so
                    // the next initData can log in again on its own and the cart tab opens.
                    SharePreferenceUtil.putString(DataConstants.USER_PHONE,jsonObject1.getString("phone"));
                    SharePreferenceUtil.putString(DataConstants.USER_SIGN,jsonObject1.getString("sign"));
                    SharePreferenceUtil.putString(DataConstants.USER_ID,jsonObject1.getString("userId"));
                    SharePreferenceUtil.putString(DataConstants.USER_PSD, userPaw);
                    SharePreferenceUtil.putBoolean(DataConstants.USER_IS_LOGIN, true);
                    MyToast.showToast(MainActivity.this,"登录成功");
                    //发送eventbus通知登录成功
                    EventBus.getDefault().post(new EventBeanLogin(true));
                } catch (Exception e) {
                    // A refused login (changed password, error reply) leaves the user logged out
                    SharePreferenceUtil.putBoolean(DataConstants.USER_IS_LOGIN, false);
                    MyToast.showToast(MainActivity.this,"登录失败,请重新登陆");
                    e.printStackTrace();
                }
            }
        });
    }

}
