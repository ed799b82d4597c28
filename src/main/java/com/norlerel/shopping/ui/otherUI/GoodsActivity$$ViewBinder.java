/*
 * Connects GoodsActivity's views once ButterKnife.bind(this) picks this binder for the activity.
 * bind looks up each id in the inflated layout, casts the view to the field's type and stores it,
 * then routes taps on the back arrow to the activity's onClick. unbind clears the fields again.
 */
package com.norlerel.shopping.ui.otherUI;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class GoodsActivity$$ViewBinder<T extends GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the layout lacks the id,
    // so all four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are cleared; the listener stays attached to the back arrow view.
   */
  @Override public void unbind(T target) {
    target.lvGoods = null;
    target.title = null;
    target.mainTitleCenter = null;
  }
}
