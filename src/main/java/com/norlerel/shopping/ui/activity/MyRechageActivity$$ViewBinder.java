/*
 * Connects the recharge history layout to MyRechageActivity. It looks up the title text and the
 * list into the target's fields, and sends back-button clicks to the target's onClick through a
 * debounced listener. unbind clears both fields when the views go away.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class MyRechageActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.MyRechageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_recharge_list, "field 'idMyRechargeList'");
    target.idMyRechargeList = finder.castView(view, R.id.id_my_recharge_list, "field 'idMyRechargeList'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are nulled; the back button's listener remains set.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idMyRechargeList = null;
  }
}
