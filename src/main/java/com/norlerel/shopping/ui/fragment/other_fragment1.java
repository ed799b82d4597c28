/*
 * Shows a promotional page built from hard-coded data: an auto-scrolling image banner, a list of
 * goods and three subnav buttons. initData fills imageList and goodsList, and initView attaches
 * them to the list adapter and the banner. Tapping a goods row opens SureOrderActivity with a cart
 * entry built from that row. The banner turns only between onResume and onPause, and the subnav
 * buttons only show toasts.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Bean.ResponseBean.CartList;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.other_goods_adapter;
import com.norlerel.shopping.ui.activity.SureOrderActivity;
import com.norlerel.shopping.utils.MyToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class other_fragment1 extends BaseFragment {

    @Bind(R.id.m_home_Banner)
    ConvenientBanner mHomeBanner;
    @Bind(R.id.lv_goods)
    ListView lv_goods;
    private List<GoodsList> goodsList=new ArrayList<>();
    private List<String > imageList=new ArrayList<>();
    /**
     * This list lives as long as the fragment, so each row tap adds to the entries from earlier
     * taps and the order screen receives all of them.
     */
    List<CartList> cartList = new ArrayList<>();
    /**
     * These flags are kept in memory only; they start true for every new fragment instance.
     */
    boolean canSignIn = true;
    boolean canClaimCoins = true;

    @Override
    protected View createView() {
        View v= LayoutInflater.from(context).inflate(R.layout.other_fragment_1,null);
        ButterKnife.bind(this,v);
        return v;
    }
    @Override
    protected void initData() {
        // Each call appends, so running initData again would repeat every banner image and goods
        // row.
        imageList.add("http://images.forwallpaper.com/files/thumbs/preview/60/606222__mac-airbook_p.jpg");
        imageList.add("https://img.alicdn.com/bao/uploaded/i7/TB1ZfYHJpXXXXXXaXXXJi5m_pXX_055402.jpg_430x430q90.jpg");
        goodsList.add(new GoodsList("￥1099.00","华为 畅享5S 金色 移动联通电信4G手机 双卡双待","https://img.alicdn.com/bao/uploaded/i7/TB1PuDfJXXXXXX2XVXXoUmo.pXX_102847.jpg_430x430q90.jpg",1));
        goodsList.add(new GoodsList("￥4588.00","vivo 原封国行【32g特价】Apple/苹果 iPhone 6s Plus 全网通 6p 手机","https://img.alicdn.com/bao/uploaded/i7/TB1ZfYHJpXXXXXXaXXXJi5m_pXX_055402.jpg_430x430q90.jpg",2));
        goodsList.add(new GoodsList("￥1049.00","【送VR魔镜+耳机+膜壳自拍杆】Meizu/魅族 魅蓝note3全网通4G手机","https://img.alicdn.com/bao/uploaded/i2/TB1p2puMFXXXXbJXpXXR1259XXX_035849.jpg_430x430q90.jpg",3));
        goodsList.add(new GoodsList("￥2999.00","分期免息OPPO R9 PLUS正品智能手机oppor9plus oppor9 oppor9s r9","https://img.alicdn.com/bao/uploaded/i4/TB1YxPJKVXXXXadXXXXyOoR8pXX_024750.jpg_430x430q90.jpg",4));
    }

    @Override
    protected void initView(View convertView) {
        lv_goods.setAdapter(new other_goods_adapter(context,goodsList));
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context,SureOrderActivity.class);
                // The cart entry takes the goods name and getIsPublish() without its first
                // character, so ￥1099.00 becomes 1099.00. An empty string would make substring(1)
                // throw.
                cartList.add(new CartList(goodsList.get(position).getGoods_name(), goodsList.get(position).getIsPublish().substring(1, goodsList.get(position).getIsPublish().length())));
                // The cast works because the list is an ArrayList. Every CartList inside must be
                // serializable as well for the extra to be delivered.
                intent.putExtra("cartList", (Serializable) cartList);
                startActivity(intent);
            }
        });
        mHomeBanner.setPages(new CBViewHolderCreator() {
                                 @Override
                                 public ImageHolder createHolder() {
                                     return new ImageHolder();
                                 }
                             },imageList).setPageIndicator(new int[]{R.mipmap.banner_point_default,R.mipmap.banner_point_hov });
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the banner and list fields once the view is destroyed, so nothing may touch them
        // until the next bind.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.id_home_subnav1, R.id.id_home_subnav3, R.id.id_home_subnav4})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_home_subnav1:
                MyToast.showToast(context,"敬请期待！");
                break;
            case R.id.id_home_subnav3:
                // The first tap shows the success message and clears the flag. Every later tap on
                // this instance shows the already-done message; the coin button below works the
                // same way.
                if (canSignIn) {
                    MyToast.showToast(context,"恭喜您签到成功，获取10积分！");
                    canSignIn = false;
                } else {
                    MyToast.showToast(context,"您已经签到过了！");
                }
                break;
            case R.id.id_home_subnav4:
                if (canClaimCoins) {
                    MyToast.showToast(context,"恭喜您领取了100金币！欢迎明日再来！");
                    canClaimCoins = false;
                } else {
                    MyToast.showToast(context,"您已经领取过了！");
                }
                break;
        }
    }
    //广告图片轮播
    private class ImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String>{
        /**
         * createView sets this field and UpdateUI reuses it, so each holder owns one page view and
         * UpdateUI depends on createView having run first.
         */
        ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView=new ImageView(context);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one entry of imageList, which the shared ImageLoader loads into the view
            // asynchronously.
            ImageLoader.getInstance().displayImage(data,imageView);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner moves to the next page every 3500 ms while visible; onPause stops it so it
        // does not keep turning in the background.
        mHomeBanner.startTurning(3500);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeBanner.stopTurning();
    }
}
