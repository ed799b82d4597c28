/*
 * Wires the top-up screen's views into CHongZhiActivity after its layout is set. Each bound view
 * is looked up by id, cast to the field's type and stored on the target. Ten views get click
 * listeners that all forward to the single target.onClick(View), which branches on the view id.
 * These are the six amount views, the back button, the two payment rows and the confirm button.
 * unbind clears the stored fields again.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class CHongZhiActivity$$ViewBinder<T extends CHongZhiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs inside ButterKnife.bind(this) in the activity's initView, so every field below is set
   * before setAttribute builds its list from them. findRequiredView throws an exception naming the
   * quoted field if the layout lacks the id, so removing one of these ids from the layout makes
   * the screen fail when it opens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // chongzhi_no1 to chongzhi_no6 are both stored and clickable, and the activity's list holds
    // them at indexes 0 to 5 in this order.
    view = finder.findRequiredView(source, R.id.chongzhi_no1, "field 'chongzhiNo1' and method 'onClick'");
    target.chongzhiNo1 = finder.castView(view, R.id.chongzhi_no1, "field 'chongzhiNo1'");
    // DebouncingOnClickListener is ButterKnife's guard against a quick burst of taps being handled
    // more than once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chongzhi_no2, "field 'chongzhiNo2' and method 'onClick'");
    target.chongzhiNo2 = finder.castView(view, R.id.chongzhi_no2, "field 'chongzhiNo2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chongzhi_no3, "field 'chongzhiNo3' and method 'onClick'");
    target.chongzhiNo3 = finder.castView(view, R.id.chongzhi_no3, "field 'chongzhiNo3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chongzhi_no4, "field 'chongzhiNo4' and method 'onClick'");
    target.chongzhiNo4 = finder.castView(view, R.id.chongzhi_no4, "field 'chongzhiNo4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chongzhi_no5, "field 'chongzhiNo5' and method 'onClick'");
    target.chongzhiNo5 = finder.castView(view, R.id.chongzhi_no5, "field 'chongzhiNo5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chongzhi_no6, "field 'chongzhiNo6' and method 'onClick'");
    // castView casts to the field's declared type, which for chongzhiNo6 is EditText, so the view
    // with this id must be an EditText.
    target.chongzhiNo6 = finder.castView(view, R.id.chongzhi_no6, "field 'chongzhiNo6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_chongzhi_1, "field 'llChongzhi1'");
    target.llChongzhi1 = finder.castView(view, R.id.ll_chongzhi_1, "field 'llChongzhi1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    // These four views are bound only for clicks and have no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_my_sure_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay set on the views and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.chongzhiNo1 = null;
    target.chongzhiNo2 = null;
    target.chongzhiNo3 = null;
    target.chongzhiNo4 = null;
    target.chongzhiNo5 = null;
    target.chongzhiNo6 = null;
    target.llChongzhi1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
