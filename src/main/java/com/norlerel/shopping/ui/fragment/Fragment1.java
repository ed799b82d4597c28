/*
 * Runs the shop's home screen: a four-tab pager of child fragments, an image banner, and a notice
 * line that cycles through messages. initData registers with EventBus, builds the tabs and pager,
 * and fires two POST requests, one for banner images and categories and one for notices;
 * pull-to-refresh fires both again. Response callbacks refill shared lists in place and return
 * early once swrf has been nulled by the unbinding in onDestroyView. The notice cycle spans
 * threads: a Timer task advances index and posts a delayed message, and handler then shows the
 * message at index. A Measuer event and each page change resize the pager to fit the shown page.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.Measuer;
import com.norlerel.shopping.Bean.ResponseBean.Bannar;
import com.norlerel.shopping.Bean.ResponseBean.Category;
import com.norlerel.shopping.Bean.ResponseBean.HomeLuckMessage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeViewPageAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.AllGoodsActivity;
import com.norlerel.shopping.ui.activity.CommonGoodsActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment1 extends BaseFragment {
    @Bind(R.id.m_home_Banner)
    ConvenientBanner mHomeBanner;
    @Bind(R.id.id_home_subnav)
    LinearLayout idHomeSubnav;
    @Bind(R.id.viewpage)
    ViewPager viewPager;
    @Bind(R.id.home_tv_gonggao)
    TextView home_tv_gonggao;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.swrf)
    SwipeRefreshLayout swrf;
    /**
     * list_fragment and list_title are parallel: entry i of each is the page and the title for tab
     * i, and resetViewPagerHeight indexes list_fragment by page position.
     */
    private List<Fragment> list_fragment;                         //定义要装fragment的列表
    private List<String> list_title;
    /**
     * initView hands this very list object to the banner, and getBanner refills it in place before
     * notifying the banner, so it must be changed with clear and add, never replaced.
     */
    private List<String> imageList = new ArrayList<>();

    private boolean isRefresh = true;

    /**
     * Last parsed notice response; handler reads the message text from its data by index.
     */
    HomeLuckMessage homeLuckMessage;

    /**
     * Copy of the notices in homeLuckMessage; its size is the point where MyTimerTask wraps index.
     */
    List<HomeLuckMessage.DataBean> messageList = new ArrayList<>();
    //定义handler
    public Handler handler = new Handler() {
        // Runs on the looper of the thread that built the fragment, since the Handler was made
        // without a looper argument; msg.what is not read, so every message just shows the notice
        // at the current index.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // Any exception, such as homeLuckMessage still null, index past the end of the data,
            // or the text view already unbound, is swallowed and the text stays as it was.
            try {
                home_tv_gonggao.setText(homeLuckMessage.getData().get(index).getMessage());
            } catch (Exception e) {

            }

        }
    };
    /**
     * Both are replaced on every notice response by upDataUI; timer is also cancelled in
     * onDestroyView.
     */
    Timer timer;
    MyTimerTask timerTask;

    /**
     * Written by MyTimerTask on the Timer thread and read in handler; it is not reset when new
     * notices arrive.
     */
    int index = 0;//首页广告下标

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment1, null);
        // Fills the @Bind fields through Fragment1$$ViewBinder; every later use of those fields
        // depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

        // Pairs with unregister in onDestroyView; registration is what lets a posted Measuer event
        // reach onEvent.
        EventBus.getDefault().register(this);

        list_fragment = new ArrayList<>();   //初始化 list_fragment
        list_title = new ArrayList<>();
        list_title.add("人气");
        list_title.add("最新");
        list_title.add("进度");
        list_title.add("总需人次");
        list_fragment.add(new HomeFragment1());
        list_fragment.add(new HomeFragment2());
        list_fragment.add(new HomeFragment3());
        list_fragment.add(new HomeFragment4());

        // In fixed mode the four tabs share the bar's width evenly instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // setupWithViewPager at the end removes these tabs and rebuilds them from the adapter's
        // pages, so the titles finally shown come from the adapter.
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(3)));

        // The adapter gets the same two lists, so page and title order match the tab order; the
        // pages are held by the activity's fragment manager.
        HomeViewPageAdapter fAdapter = new HomeViewPageAdapter(getActivity().getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(fAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection sets the pager's height to the selected page's own height, e.g.
                // moving to tab 2 resizes it to fit HomeFragment3's view, if that view exists yet.
                resetViewPagerHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        // The two requests run at once and either may answer first, so either one may be the one
        // that stops the refresh spinner.
        getBanner();

        getNotice();


    }

    private void getNotice() {
        Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest("/mall/info", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Guarding on swrf skips both the spinner and the toast once the view has been
                // unbound.
                if (swrf != null) {
                    swrf.setRefreshing(false);
                    MyToast.showToast(context, "网络错误");
                }
            }

            @Override
            public void onResponse(String response) {
                // The views are unbound once the fragment's view is gone; a late answer is dropped.
                if (swrf == null) {
                    return;
                }
                swrf.setRefreshing(false);

                LogUtil.e("Policenotice++++++++++++++", response);

                // A plain substring test on the raw text: any response containing "data" anywhere
                // is parsed, otherwise the no-notice toast is shown.
                if (response.contains("data")) {
                    homeLuckMessage = JSON.parseObject(response, HomeLuckMessage.class);
                    // Clearing before adding keeps messageList equal to the newest response rather
                    // than growing across refreshes.
                    messageList.clear();
                    messageList.addAll(homeLuckMessage.getData());

                    // Restarts the notice cycle for the new list; index keeps its old value and is
                    // only wrapped on the next tick.
                    upDataUI(messageList);
                } else {
                    MyToast.showToast(context, "没有公告信息");
                }
            }
        });
    }

    private void upDataUI(List<HomeLuckMessage.DataBean> makeupList) {
        // First tick after 1 s, then every 3 s. The previous timer and its thread are cancelled
        // first, so only the newest task advances index.
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer accepts no new tasks and a TimerTask cannot be scheduled twice, so
        // both are made fresh on every call.
        timer = new Timer();
        if (timerTask != null) {
            timerTask.cancel();  //将原任务从队列中移除
        }
        timerTask = new MyTimerTask(); //新建一个任务
        // With the handler's own 3 s delay, the first change shows about 4 s after this call; the
        // handler reads index when it runs, by which time the next tick may already have moved it
        // on.
        timer.schedule(timerTask, 1000, 3000);
    }

    /**
     * onEvent posts this to the pager a second later, so page 0 is measured on the main thread
     * and the thread that posted the Measuer event is not held.
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            resetViewPagerHeight(0);
        }
    };

    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest("/mall/index", params, 1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (swrf != null) {
                    swrf.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Policebanner", response);
                if (swrf == null) {
                    return;
                }

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Only when NetUtils.checkError accepts the response are the lists refilled
                    // and the spinner stopped; otherwise nothing changes here.
                    if (NetUtils.checkError(jsonObj)) {
                        swrf.setRefreshing(false);

                        // data holds a JSON object as text that is parsed a second time; a missing
                        // data, banner or category key makes getString throw into the catch below
                        // before any list is touched.
                        String userStr1 = jsonObj.getString("data");

                        JSONObject jsonObj1 = new JSONObject(userStr1);
                        String userStr = jsonObj1.getString("banner");
                        String categoryStr = jsonObj1.getString("category");
                        // bannarList and categoryList are refilled in place; categoryList is what
                        // onClick later hands to AllGoodsActivity.
                        bannarList.clear();
                        bannarList.addAll(JSON.parseArray(userStr, Bannar.class));
                        categoryList.clear();
                        categoryList.addAll(JSON.parseArray(categoryStr, Category.class));

                        // One image URL per banner, in banner order, rebuilt inside the list
                        // object the banner already holds.
                        imageList.clear();
                        for (Bannar bannar : bannarList) {
                            imageList.add(bannar.getImages());
                        }
                        try {
                            // Any failure while the banner redraws is swallowed; the lists stay
                            // filled either way.
                            mHomeBanner.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EventBus calls this by its onEvent name on the posting thread; each event posts runnable
     * again, so two events within a second run the measure twice.
     */
    public void onEvent(Measuer measuer){
        viewPager.postDelayed(runnable, 1000);
    }

    @Override
    protected void initView(View convertView) {
        // The spinner cycles through these four colours.
        swrf.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // A pull reruns both requests; their callbacks, not this listener, stop the spinner.
        swrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getNotice();
            }
        });

        // The banner keeps imageList itself, so getBanner's refill plus notifyDataSetChanged is
        // how new images appear; each page gets its own ImageHolder, and the two indicator images
        // mark the unselected and selected dots.
        mHomeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new ImageHolder();
            }
        }, imageList)

                .setPageIndicator(new int[]{R.mipmap.banner_point_default,
                        R.mipmap.banner_point_hov});
    }

    @Override
    protected void setAttribute() {
    }

    /**
     * Filled by getBanner; categoryList is read by onClick, so it is empty until the first banner
     * answer.
     */
    List<Bannar> bannarList = new ArrayList<>();
    List<Category> categoryList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The notice ticker and a pending measure stop with the view
        viewPager.removeCallbacks(runnable);
        // This comes after removeCallbacks because unbind nulls viewPager along with the other
        // five views; the network callbacks test swrf against this null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isRefresh = false;
        // Cancelling stops further ticks; the next step drops notice messages the task has already
        // queued.
        if (timer != null) {
            timer.cancel();
        }
        // A null token removes every pending message and callback on handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // The banner auto-advances every 3500 ms only while the fragment is resumed; onPause stops
        // it.
        super.onResume();
        //开始轮播
        mHomeBanner.startTurning(3500);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        mHomeBanner.stopTurning();
    }

    //---------------------------自定义ImageHolder-----------------------------------------

    private class ImageHolder implements Holder<String> {
        /**
         * One ImageView per holder, made in createView and reused by every UpdateUI call on that
         * holder.
         */
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // data is one URL from imageList; ImageLoader loads it asynchronously into this
            // holder's view, and position is not used.
            ImageLoader.getInstance().displayImage(data, imageView);
        }
    }

    @OnClick({R.id.id_home_subnav1, R.id.id_home_subnav2, R.id.id_home_subnav3, R.id.id_home_subnav4})
    public void onClick(View view) {
        // All four sub-navigation views share this method through @OnClick; the view id picks the
        // destination.
        switch (view.getId()) {
            case R.id.id_home_subnav1:

                Intent intent = new Intent(context, AllGoodsActivity.class);
                // categoryList is an ArrayList, so the cast selects the Serializable overload of
                // putExtra; before the first banner answer the list sent is empty.
                intent.putExtra("category", (Serializable) categoryList);
                startActivity(intent);

                break;
            case R.id.id_home_subnav2:
                // The other three entries open the same activity, each with its own fixed cid and
                // title.
                Intent intent2 = new Intent(context, CommonGoodsActivity.class);
                intent2.putExtra("cid", "6");
                intent2.putExtra("title", "一元旅游");
                startActivity(intent2);
                break;
            case R.id.id_home_subnav3:
                Intent intent3 = new Intent(context, CommonGoodsActivity.class);
                intent3.putExtra("cid", "2");
                intent3.putExtra("title", "十元专区");
                startActivity(intent3);
                break;
            case R.id.id_home_subnav4:
                Intent intent4 = new Intent(context, CommonGoodsActivity.class);
                intent4.putExtra("cid", "18");
                intent4.putExtra("title", "免费夺宝");
                startActivity(intent4);
                break;
        }
    }

    /*
 * 重置ViewPager高度为当前item高度
 */
    public void resetViewPagerHeight(int position) {
        // The page's fragment view is the pager's child; the order of the pager's children is not
        // the page order. When the page has no view yet, the height is left unchanged.
        View child = list_fragment.get(position).getView();
        if (child != null) {
            // measure(0, 0) passes an UNSPECIFIED spec on both axes, so h is the view's natural
            // height with no width limit.
            child.measure(0, 0);
            int h = child.getMeasuredHeight();
            //重新设置显示高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            // The cast requires the pager to sit in a LinearLayout; a page measuring 800 px makes
            // the pager 800 px tall.
            params.height = h;
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * Runs on the Timer's own thread, not the main thread, so it only moves index and leaves the
     * text change to handler.
     */
    class MyTimerTask extends TimerTask {
        //定时任务要执行的代码
        @Override
        public void run() {
            try {
                // index moves on and wraps back to 0 past the last position, so with
                // 4 messages it runs 1, 2, 3, 0, 1, 2, 3.
                index++;
                // With no messages the size is 0, so index goes back to 0 on every tick and
                // handler's lookup fails quietly.
                if (index >= messageList.size()) {
                    index = 0;
                }
                // The what value is ignored by handler; the display happens 3 s after this tick,
                // using whatever index holds by then.
                handler.sendEmptyMessageDelayed(1, 3000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
