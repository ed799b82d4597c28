/*
 * Displays details for the item keyed by the aid intent extra. initView inflates and binds the
 * layout, then fires two independent requests with that aid: one for the details and one for page
 * 1 of the records list. The details response fills dataList and userMessage. setDataToUI renders
 * them, and the click handlers, cart request and banner clicks read them later. The records
 * response refills the list that latestRecordListAdapter shares. When progress is 100 with time
 * left, a CountDownTimer updates daojishi each second until onDestroy cancels it. lijiQianWang
 * fetches another aid and reruns both loads on this same screen.
 */
package com.norlerel.shopping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.Bean.ChangetCart;
import com.norlerel.shopping.Bean.ResponseBean.GoodsDetailRecord;
import com.norlerel.shopping.Bean.ResponseBean.GoodsDetailResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.LatestRecordListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.CircleImageView;
import com.norlerel.shopping.ui.MyListView;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通商品详情
 */
public class CommonGoodsDetailActivity extends BaseActivity {


    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.m_goods_Banner)
    ConvenientBanner mGoodsBanner;
    @Bind(R.id.good_status_tv)
    TextView goodStatusTv;
    @Bind(R.id.id_latest_goods_detail_name)
    TextView idLatestGoodsDetailName;
    @Bind(R.id.id_home_progress_icon)
    ProgressBar idHomeProgressIcon;
    @Bind(R.id.id_latest_goods_userimg)
    CircleImageView idLatestGoodsUserimg;
    @Bind(R.id.id_latest_goods_userid)
    TextView idLatestGoodsUserid;
    @Bind(R.id.id_latest_goods_period)
    TextView idLatestGoodsPeriod;
    @Bind(R.id.id_latest_goods_opentime)
    TextView idLatestGoodsOpentime;
    @Bind(R.id.id_latest_goods_group1)
    RelativeLayout idLatestGoodsGroup1;
    @Bind(R.id.id_latest_goods_lucknumber)
    TextView idLatestGoodsLucknumber;
    @Bind(R.id.tv_jisuanfangshi)
    TextView tvJisuanfangshi;
    @Bind(R.id.lv_canjiajilu)
    MyListView lvCanjiajilu;
    @Bind(R.id.tv_buttom)
    TextView tvButtom;
    @Bind(R.id.tv_need_num)
    TextView tv_need_num;
    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.jiexiaozhong)
    FrameLayout jiexiaozhong;
    @Bind(R.id.yijiexiao)
    FrameLayout yijiexiao;
    @Bind(R.id.btn_buy_now)
    Button btn_buynow;
    @Bind(R.id.btn_add_cart)
    Button btn_add_cart;
    @Bind(R.id.id_latest_goods_group2)
    RelativeLayout id_latest_goods_group2;
    @Bind(R.id.tv_qishu)
    TextView tv_qishu;
    @Bind(R.id.tv_jisuanfangshi1)
    TextView tv_jisuanfangshi1;
    @Bind(R.id.kaijiangjindu)
    TextView kaijiangjindu;
    @Bind(R.id.daojishi)
    TextView daojishi;
    @Bind(R.id.rl_shangqi)
    RelativeLayout rl_shangqi;
    @Bind(R.id.iv_norlerel)
    ImageView iv_norlerel;

    @Bind(R.id.cart_iv)
    ImageView cartIv;

    /**
     * Built once in initView around goodsDetailRecordList itself. The list must therefore be
     * changed in place with clear and addAll, never reassigned, for the adapter to see new
     * records.
     */
    LatestRecordListAdapter latestRecordListAdapter;
    private List<GoodsDetailRecord> goodsDetailRecordList = new ArrayList<>();

    /**
     * Latest beans parsed from /mall/details. Both stay null until the first successful response,
     * and a later response with an empty value keeps the earlier object.
     */
    GoodsDetailResponse.DataBean.DataListBean dataList;
    GoodsDetailResponse.DataBean.UserMessageBean userMessage;

    @Override
    protected void initView() {
        // Layout and binding come first: ButterKnife.bind needs the inflated views, and every
        // listener set below needs the bound fields.
        this.setContentView(R.layout.common_goods_detail);
        ButterKnife.bind(this);

        iv_norlerel.setVisibility(View.VISIBLE);
        iv_norlerel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonGoodsDetailActivity.this, IntrouduceActivity.class);
                intent.putExtra("type", "7");
                startActivity(intent);
            }
        });

        // Closing the screen and posting ChangetCart are the whole action. finish only schedules
        // the activity's end, so the post still runs.
        cartIv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonGoodsDetailActivity.this.finish();
                EventBus.getDefault().post(new ChangetCart());
            }
        });

        mainTitleCenter.setText("宝贝详情");

        // Any banner position opens ImageActivity with the same images extra, dataList's des_img,
        // rather than the tapped page. It reads dataList at tap time, and only the details
        // response sets that field.
        mGoodsBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CommonGoodsDetailActivity.this, ImageActivity.class);
                intent.putExtra("images", dataList.getDes_img());
                startActivity(intent);
            }
        });

        // The same aid drives both requests. lijiQianWang reads this extra again rather than the
        // aid of the details currently shown.
        String aid = getIntent().getStringExtra("aid");

        latestRecordListAdapter = new LatestRecordListAdapter(this, goodsDetailRecordList);
        lvCanjiajilu.setAdapter(latestRecordListAdapter);

        //请求数据
        getData(aid);
        //请求参与列表
        getCanyuList(1, aid);

    }

    /**
     * 请求参与列表
     * @param page
     * @param aid
     */
    private void getCanyuList(int page, String aid) {
        // page is sent as a decimal string, so 1 becomes "1". The shown callers ask only for page
        // 1, so each response replaces the list rather than appending to it.
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("page", "" + page);
        NetUtils.doPostRequest("/mall/in_lists", params, 1).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        // The list is cleared only after checkError accepts the response, so a
                        // rejected or unparsable reply leaves the old records on screen. The
                        // adapter is notified only when data is non-empty.
                        goodsDetailRecordList.clear();
                        String userStr = jsonObj.getString("data");
                        if (!TextUtils.isEmpty(userStr)) {
                            // fastjson turns the data array into GoodsDetailRecord objects, which
                            // are added to the same list instance the adapter holds.
                            goodsDetailRecordList.addAll(JSON.parseArray(userStr, GoodsDetailRecord.class));
                            latestRecordListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据
     * @param aid
     */
    private void getData(String aid) {
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);

        NetUtils.doPostRequest("/mall/details", params, 1).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e) {
                MyToast.showToast(CommonGoodsDetailActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // data must be a JSON object string holding both userMessage and dataList
                    // keys. getString throws JSONException on a missing key, which skips both
                    // assignments below and leaves the earlier beans in place.
                    String str = jsonObj.getString("data");
                    JSONObject jsonObject = new JSONObject(str);
                    String userStr = jsonObject.getString("userMessage");
                    String dataListstr = jsonObject.getString("dataList");

                    if (!TextUtils.isEmpty(dataListstr)) {

                        dataList = JSON.parseObject(dataListstr, GoodsDetailResponse.DataBean.DataListBean.class);

                    }
                    // An empty userMessage leaves the previous userMessage untouched instead of
                    // clearing it, so after a reload setDataToUI may still see the old one.
                    if (!TextUtils.isEmpty(userStr)) {
                        userMessage = JSON.parseObject(userStr, GoodsDetailResponse.DataBean.UserMessageBean.class);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so it also runs after a parse failure, using whatever
                // dataList and userMessage hold from an earlier response; with none yet there is
                // nothing to show.
                if (dataList != null) {
                    setDataToUI();
                }
            }
        });
    }


    /**
     * 设置数据到界面上
     *
     */
    private void setDataToUI() {
        // goods_img is a comma-separated list of image URIs, so "a.jpg,b.jpg" gives two banner
        // pages. Arrays.asList wraps the array as a fixed-size list.
        String[] images = dataList.getGoods_img().split(",");
        List<String> imageList = Arrays.asList(images);
        // createHolder returns a new ImageHolder on each call, and each holder keeps its own
        // ImageView, so pages never share a view.
        mGoodsBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new ImageHolder();
            }
        }, imageList)
                .setPageIndicator(new int[]{R.mipmap.banner_point_default, R.mipmap.banner_point_hov});

        kaijiangjindu.setText("开奖进度：" + dataList.getProgress() + "%");
        //商品名称
        idLatestGoodsDetailName.setText(dataList.getGoods_name());

        //进度条
        idHomeProgressIcon.setProgress(Integer.valueOf(dataList.getProgress()));
        // The counts arrive as strings and go through Integer.valueOf, which throws
        // NumberFormatException on non-integer text and stops setDataToUI with earlier views
        // already set. The formatted resource text is rendered through Html.fromHtml.
        tv_total_num.setText(Html.fromHtml(String.format(this.getString(R.string.num_total), Integer.valueOf(dataList.getNeed_count()))));
        // The remaining count is need_count minus now_count, so 100 and 37 give 63. A now_count
        // above need_count would show a negative number.
        tv_need_num.setText(Html.fromHtml(String.format(this.getString(R.string.num_need), (Integer.valueOf(dataList.getNeed_count()) - Integer.valueOf(dataList.getNow_count())))));

        //进度小于100的时候
        if (Integer.valueOf(dataList.getProgress()) < 100) {
            // This branch runs when progress is below 100. A value above 100 enters neither this
            // branch nor the == 100 branch, so the visibilities stay as the layout or an earlier
            // render left them.
            jiexiaozhong.setVisibility(View.VISIBLE);
            yijiexiao.setVisibility(View.GONE);
            rl_shangqi.setVisibility(View.VISIBLE);
            goodStatusTv.setText("进行中");
            id_latest_goods_group2.setVisibility(View.GONE);
            idLatestGoodsGroup1.setVisibility(View.VISIBLE);
            // When userMessage is present, group1 shows its avatar, nickname, issue, publish time
            // and lucky number. When it is absent, group2 shows dataList's own issue in tv_qishu
            // instead.
            if (userMessage != null) {

                //头像
                ImageLoader.getInstance().displayImage(userMessage.getAvatar(), idLatestGoodsUserimg);
                //用户id
                idLatestGoodsUserid.setText("用户ID:" + userMessage.getNickname());
                //期数
                idLatestGoodsPeriod.setText("商品期数:" + userMessage.getIssue());
                //开奖时间
                idLatestGoodsOpentime.setText("揭晓时间:" + userMessage.getPublish_time());
                //幸运号
                idLatestGoodsLucknumber.setText("幸运号码:" + userMessage.getLucky_number());
            }else{
                idLatestGoodsGroup1.setVisibility(View.GONE);
                rl_shangqi.setVisibility(View.GONE);
                id_latest_goods_group2.setVisibility(View.VISIBLE);
                //期数
                tv_qishu.setText("商品期数：" + dataList.getIssue());
                daojishi.setText("即将揭晓");
            }
        }

        //进度等于100
        if (Integer.valueOf(dataList.getProgress()) == 100) {

            // remainingTime is a count of seconds. A value of 0 selects the finished layout. Any
            // other value shows group2 and starts the countdown, so "45" runs for 45000 ms.
            if (Integer.valueOf(dataList.getRemainingTime()) == 0) {
                goodStatusTv.setText("已揭晓");
                yijiexiao.setVisibility(View.VISIBLE);
                rl_shangqi.setVisibility(View.VISIBLE);
                jiexiaozhong.setVisibility(View.GONE);
                id_latest_goods_group2.setVisibility(View.GONE);
                idLatestGoodsGroup1.setVisibility(View.VISIBLE);

                if (userMessage != null) {
                    //头像
                    ImageLoader.getInstance().displayImage(userMessage.getAvatar(), idLatestGoodsUserimg);
                    //用户id
                    idLatestGoodsUserid.setText("用户ID:" + userMessage.getNickname());
                    //期数
                    idLatestGoodsPeriod.setText("商品期数:" + userMessage.getIssue());
                    //开奖时间
                    idLatestGoodsOpentime.setText("揭晓时间:" + userMessage.getPublish_time());
                    //幸运号
                    idLatestGoodsLucknumber.setText("幸运号码:" + userMessage.getLucky_number());
                } else {
                    // Unlike the below-100 case, a missing userMessage here hides group1 and
                    // rl_shangqi without showing group2.
                    idLatestGoodsGroup1.setVisibility(View.GONE);
                    rl_shangqi.setVisibility(View.GONE);
                }
            } else {
                goodStatusTv.setText("揭晓中");
                //期数
                tv_qishu.setText("商品期数：" + dataList.getIssue());
                idLatestGoodsGroup1.setVisibility(View.GONE);
                rl_shangqi.setVisibility(View.GONE);
                id_latest_goods_group2.setVisibility(View.VISIBLE);
                jiexiaozhong.setVisibility(View.VISIBLE);
                yijiexiao.setVisibility(View.GONE);
                // Rendering this state again, for example after lijiQianWang reloads, restarts the
                // countdown from the fresh remainingTime.
                startTimeOut(dataList.getRemainingTime());

            }
        }
    }

    /**
     * Held so that startTimeOut and onDestroy can cancel the running countdown. It stays null
     * until the first countdown starts.
     */
    CountDownTimer countDownTimer;

    private void startTimeOut(String remainingTime) {
        // 停止上一个倒计时，避免多个计时器同时刷新
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Converts remainingTime seconds to milliseconds and ticks every 1000 ms. For example,
        // "90" gives 90000 ms, and shortly after the start daojishi shows formatDuring of the time
        // left, such as "1:29".
        countDownTimer = new CountDownTimer(Integer.valueOf(remainingTime) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                daojishi.setText(formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Finishing only sets the label. The layout stays in its counting state until the
                // details are loaded again.
                daojishi.setText("0");
            }
        };
        countDownTimer.start();
    }


    /**
     * Splits milliseconds into days, hours, minutes and seconds, joined by ":". For example,
     * 90061000 ms is 1 day (86400000), then 3661000 gives 1 hour, 61000 gives 1 minute, and 1000
     * gives 1 second, producing "1:1:1:1". Only leading zero fields are left out: one hour and
     * five seconds gives "1:0:5".
     */
    public String formatDuring(long mss) {
        // The divisors fit in int (86400000 ms per day), and mss is long, so all the arithmetic is
        // done in long. Any value under 1000 ms yields "0".
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        StringBuffer stringBuffer = new StringBuffer();
        if (days > 0) {
            stringBuffer.append(days + ":");
        }
        if (hours > 0 || stringBuffer.length() > 0) {
            stringBuffer.append(hours + ":");
        }
        if (minutes > 0 || stringBuffer.length() > 0) {
            stringBuffer.append(minutes + ":");
        }
        stringBuffer.append(seconds);
        return stringBuffer.toString();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from writing to daojishi after the activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Adapts one image URI string per banner page. createView makes the holder's ImageView, then
     * UpdateUI hands the page's string to ImageLoader, which loads it asynchronously into that
     * view.
     */
    private class ImageHolder implements Holder<String> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ImageLoader.getInstance().displayImage(data, imageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mGoodsBanner.startTurning(3500);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mGoodsBanner.stopTurning();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * These ids match the listeners the binder installs. Every one routes here, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.share_iv, R.id.rl_shaidan, R.id.wangqijiexiao, R.id.btn_lijicanjia, R.id.btn_buy_now, R.id.btn_add_cart, R.id.tv_jisuanfangshi1, R.id.tv_jisuanfangshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                this.finish();
                break;
            case R.id.share_iv:
                showShare();
                break;
            case R.id.rl_shaidan:
                // The goods' buttons wait for the details to arrive
                if (dataList == null) break;
                Intent intent1 = new Intent(this, SunOrderSignleGoodsActivity.class);
                intent1.putExtra("gid", dataList.getGid());
                startActivity(intent1);
                break;
            case R.id.wangqijiexiao:
                if (dataList == null) break;
                Intent intent = new Intent(this, WangQiJieXiaoActivity.class);
                intent.putExtra("issue", dataList.getIssue());
                intent.putExtra("gid", dataList.getGid());
                startActivity(intent);
                break;
            case R.id.btn_lijicanjia:
                //立即前往
                lijiQianWang();
                break;
            case R.id.btn_buy_now:
                if (dataList == null) break;
                // finish comes before the login check and the cart request, so the screen closes
                // even when the user is not logged in. The request and its toast then run after
                // the activity has begun finishing.
                this.finish();
                //立即购买
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {

                    // A price of exactly the string "1" orders 10 units, and any other price
                    // orders 1. The comparison is on text, so "1.00" counts as another price.
                    if (dataList.getPrice().equals("1")) {
                        addCart("10");
                    } else {
                        addCart("1");
                    }

                } else {
                    MyToast.showToast(this, "请先登录");
                }
                // ChangetCart is posted whether or not the user was logged in, and before the cart
                // request answers.
                EventBus.getDefault().post(new ChangetCart());
                break;
            case R.id.btn_add_cart:
                // Unlike buy now, adding to the cart keeps the screen open and posts no
                // ChangetCart.
                if (dataList == null) break;
                //加入购物车
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {

                    if (dataList.getPrice().equals("1")) {
                        addCart("10");
                    } else {
                        addCart("1");
                    }
                } else {
                    MyToast.showToast(this, "请先登录");
                }

                break;
            case R.id.tv_jisuanfangshi1:
            case R.id.tv_jisuanfangshi:
                Intent intent3 = new Intent(this, IntrouduceActivity.class);
                intent3.putExtra("type", "6");
                startActivity(intent3);
                break;

        }
    }

    /**
     * 立即前往
     */
    private void lijiQianWang() {
        // Always starts from the aid this screen was opened with, not from the aid of a later
        // reload, so repeated taps request the same follow-up.
        String aid = getIntent().getStringExtra("aid");
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);


        NetUtils.doPostRequest("/mall/next_activity", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shoppingaaaaa", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is tested here by the error field being the string "0" rather than
                    // by NetUtils.checkError. Any other value leaves the screen unchanged, and so
                    // does a missing field, which throws.
                    if ("0".equals(jsonObject.getString("error"))) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                       // The returned aid is passed to both loaders but not saved. Afterwards
                       // dataList carries the new item's ids, while lijiQianWang itself still
                       // reads the intent extra.
                       String aid= jsonObject1.getString("aid");
                        //请求数据
                        getData(aid);
                        //请求参与列表
                        getCanyuList(1, aid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param number
     */
    private void addCart(String number) {
        // AddCartEvent is posted once before the request and once more on success. Subscribers
        // therefore see two events for a successful add and one for a failed one.
        EventBus.getDefault().post(new AddCartEvent());
        // Reads aid, cid and gid from dataList, so each caller's null check on dataList must come
        // before this call.
        String aid = dataList.getAid();
        String cid = dataList.getCid();
        String gid = dataList.getGid();

        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("gid", gid);
        params.put("cid", cid);
        params.put("number", number);

        NetUtils.doPostRequest("/order/add_cart", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(CommonGoodsDetailActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("购物车", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        // Both outcomes show the server's message field; only success sends the
                        // second event.
                        MyToast.showToast(CommonGoodsDetailActivity.this, jsonObj.getString("message"));
                        EventBus.getDefault().post(new AddCartEvent());
                    } else {
                        MyToast.showToast(CommonGoodsDetailActivity.this, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showShare() {
        // ShareSDK is initialised on every share before OnekeyShare is built. The shared content
        // is fixed text and site values, not anything taken from dataList.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("分享测试标题");
        // 标题链接
        oks.setTitleUrl("http://sharesdk.cn");
        // 分享文本
        oks.setText("分享文本");
        // 链接
        oks.setUrl("http://sharesdk.cn");
        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }


}
