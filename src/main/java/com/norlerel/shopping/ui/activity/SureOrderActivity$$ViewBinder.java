/*
 * Connects SureOrderActivity to its layout. bind looks up each view in source and stores the
 * title, the total, the red-packet texts, the three payment icons and their three rows in the
 * target's fields. It gives the three rows, the red-packet row, the back button and the pay button
 * debounced listeners. All of these listeners call the single target.onClick(View), which tells
 * them apart by view id. unbind nulls every field that bind set, and the listeners stay on their
 * views.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class SureOrderActivity$$ViewBinder<T extends SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
    target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'");
    view = finder.findRequiredView(source, R.id.order_hongbao, "field 'orderHongbao'");
    target.orderHongbao = finder.castView(view, R.id.order_hongbao, "field 'orderHongbao'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    // This row is both stored in a field and made clickable, so the same found view is cast and
    // then given the listener; ll2 and ll3 below follow the same pattern.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // order_hongbao1 is the text that the activity's RedPackage handler writes into.
    view = finder.findRequiredView(source, R.id.order_hongbao1, "field 'order_hongbao1'");
    target.order_hongbao1 = finder.castView(view, R.id.order_hongbao1, "field 'order_hongbao1'");
    // The red-packet row, the back button and the pay button are found only to attach listeners
    // and get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_hongbao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ntn_zhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the ten fields that bind assigned, so the target no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.orderTotal = null;
    target.orderHongbao = null;
    target.iv1 = null;
    target.ll1 = null;
    target.iv2 = null;
    target.ll2 = null;
    target.iv3 = null;
    target.ll3 = null;
    target.order_hongbao1 = null;
  }
}
