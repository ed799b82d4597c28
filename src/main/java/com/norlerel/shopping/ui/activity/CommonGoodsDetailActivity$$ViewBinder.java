/*
 * Connects CommonGoodsDetailActivity to its inflated layout through ButterKnife. bind looks up
 * each view by resource id in the given source and casts it into the matching activity field. For
 * clickable ids it also installs a listener that forwards to the activity's single onClick method.
 * unbind later nulls the same fields. The Finder does every lookup, so bind must run after the
 * layout holding all these ids exists, which is why the activity calls ButterKnife.bind right
 * after setContentView.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.CircleImageView;
import com.norlerel.shopping.ui.MyListView;

/**
 * T is bound to the activity type, so every field assignment and onClick call type-checks against
 * its package-private members. The binder keeps no state of its own between bind and unbind.
 */
public class CommonGoodsDetailActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView throws, naming the description string, when an
   * id is absent, so one missing id in the layout stops the whole binding instead of leaving a
   * null field. The local view is reused for each lookup, so each listener is attached to the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    // castView converts the found View to the field's declared type, here TextView. A layout
    // element of another type makes it throw with the same description rather than failing later
    // with a ClassCastException.
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.m_goods_Banner, "field 'mGoodsBanner'");
    target.mGoodsBanner = finder.castView(view, R.id.m_goods_Banner, "field 'mGoodsBanner'");
    view = finder.findRequiredView(source, R.id.good_status_tv, "field 'goodStatusTv'");
    target.goodStatusTv = finder.castView(view, R.id.good_status_tv, "field 'goodStatusTv'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_detail_name, "field 'idLatestGoodsDetailName'");
    target.idLatestGoodsDetailName = finder.castView(view, R.id.id_latest_goods_detail_name, "field 'idLatestGoodsDetailName'");
    view = finder.findRequiredView(source, R.id.id_home_progress_icon, "field 'idHomeProgressIcon'");
    target.idHomeProgressIcon = finder.castView(view, R.id.id_home_progress_icon, "field 'idHomeProgressIcon'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_userimg, "field 'idLatestGoodsUserimg'");
    target.idLatestGoodsUserimg = finder.castView(view, R.id.id_latest_goods_userimg, "field 'idLatestGoodsUserimg'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_userid, "field 'idLatestGoodsUserid'");
    target.idLatestGoodsUserid = finder.castView(view, R.id.id_latest_goods_userid, "field 'idLatestGoodsUserid'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_period, "field 'idLatestGoodsPeriod'");
    target.idLatestGoodsPeriod = finder.castView(view, R.id.id_latest_goods_period, "field 'idLatestGoodsPeriod'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_opentime, "field 'idLatestGoodsOpentime'");
    target.idLatestGoodsOpentime = finder.castView(view, R.id.id_latest_goods_opentime, "field 'idLatestGoodsOpentime'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_group1, "field 'idLatestGoodsGroup1'");
    target.idLatestGoodsGroup1 = finder.castView(view, R.id.id_latest_goods_group1, "field 'idLatestGoodsGroup1'");
    view = finder.findRequiredView(source, R.id.id_latest_goods_lucknumber, "field 'idLatestGoodsLucknumber'");
    target.idLatestGoodsLucknumber = finder.castView(view, R.id.id_latest_goods_lucknumber, "field 'idLatestGoodsLucknumber'");
    // The description names both the field and the method because this view has two users: it is
    // stored in tvJisuanfangshi and wired to onClick. An error message therefore points at both.
    view = finder.findRequiredView(source, R.id.tv_jisuanfangshi, "field 'tvJisuanfangshi' and method 'onClick'");
    target.tvJisuanfangshi = finder.castView(view, R.id.tv_jisuanfangshi, "field 'tvJisuanfangshi'");
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // on the next main-thread pass. Two taps landing in the same pass on any of these views
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this binder calls the same onClick with the tapped view, and the
        // activity tells them apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_canjiajilu, "field 'lvCanjiajilu'");
    target.lvCanjiajilu = finder.castView(view, R.id.lv_canjiajilu, "field 'lvCanjiajilu'");
    view = finder.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom'");
    target.tvButtom = finder.castView(view, R.id.tv_buttom, "field 'tvButtom'");
    view = finder.findRequiredView(source, R.id.tv_need_num, "field 'tv_need_num'");
    target.tv_need_num = finder.castView(view, R.id.tv_need_num, "field 'tv_need_num'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.jiexiaozhong, "field 'jiexiaozhong'");
    target.jiexiaozhong = finder.castView(view, R.id.jiexiaozhong, "field 'jiexiaozhong'");
    view = finder.findRequiredView(source, R.id.yijiexiao, "field 'yijiexiao'");
    target.yijiexiao = finder.castView(view, R.id.yijiexiao, "field 'yijiexiao'");
    // Looked up under the id btn_buy_now but stored in btn_buynow. The id, not the field name,
    // decides which onClick case runs.
    view = finder.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buynow' and method 'onClick'");
    target.btn_buynow = finder.castView(view, R.id.btn_buy_now, "field 'btn_buynow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart' and method 'onClick'");
    target.btn_add_cart = finder.castView(view, R.id.btn_add_cart, "field 'btn_add_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_latest_goods_group2, "field 'id_latest_goods_group2'");
    target.id_latest_goods_group2 = finder.castView(view, R.id.id_latest_goods_group2, "field 'id_latest_goods_group2'");
    view = finder.findRequiredView(source, R.id.tv_qishu, "field 'tv_qishu'");
    target.tv_qishu = finder.castView(view, R.id.tv_qishu, "field 'tv_qishu'");
    view = finder.findRequiredView(source, R.id.tv_jisuanfangshi1, "field 'tv_jisuanfangshi1' and method 'onClick'");
    target.tv_jisuanfangshi1 = finder.castView(view, R.id.tv_jisuanfangshi1, "field 'tv_jisuanfangshi1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kaijiangjindu, "field 'kaijiangjindu'");
    target.kaijiangjindu = finder.castView(view, R.id.kaijiangjindu, "field 'kaijiangjindu'");
    view = finder.findRequiredView(source, R.id.daojishi, "field 'daojishi'");
    target.daojishi = finder.castView(view, R.id.daojishi, "field 'daojishi'");
    view = finder.findRequiredView(source, R.id.rl_shangqi, "field 'rl_shangqi'");
    target.rl_shangqi = finder.castView(view, R.id.rl_shangqi, "field 'rl_shangqi'");
    // iv_norlerel is bound as a field only; its click listener is set in initView.
    view = finder.findRequiredView(source, R.id.iv_norlerel, "field 'iv_norlerel'");
    target.iv_norlerel = finder.castView(view, R.id.iv_norlerel, "field 'iv_norlerel'");
    view = finder.findRequiredView(source, R.id.cart_iv, "field 'cartIv'");
    target.cartIv = finder.castView(view, R.id.cart_iv, "field 'cartIv'");
    // From here on, views are looked up only to attach onClick. No field receives them, so unbind
    // has nothing to clear for them and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shaidan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wangqijiexiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lijicanjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the 28 fields that bind assigned and leaves the listeners on the views. After
   * this, activity code that reads these fields sees null, so such code must not run once unbind
   * has been called.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.mGoodsBanner = null;
    target.goodStatusTv = null;
    target.idLatestGoodsDetailName = null;
    target.idHomeProgressIcon = null;
    target.idLatestGoodsUserimg = null;
    target.idLatestGoodsUserid = null;
    target.idLatestGoodsPeriod = null;
    target.idLatestGoodsOpentime = null;
    target.idLatestGoodsGroup1 = null;
    target.idLatestGoodsLucknumber = null;
    target.tvJisuanfangshi = null;
    target.lvCanjiajilu = null;
    target.tvButtom = null;
    target.tv_need_num = null;
    target.tv_total_num = null;
    target.jiexiaozhong = null;
    target.yijiexiao = null;
    target.btn_buynow = null;
    target.btn_add_cart = null;
    target.id_latest_goods_group2 = null;
    target.tv_qishu = null;
    target.tv_jisuanfangshi1 = null;
    target.kaijiangjindu = null;
    target.daojishi = null;
    target.rl_shangqi = null;
    target.iv_norlerel = null;
    target.cartIv = null;
  }
}
