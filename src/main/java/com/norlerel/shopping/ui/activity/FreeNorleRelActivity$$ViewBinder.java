/*
 * Binds the title and list views of the shared goods-list layout into FreeNorleRelActivity and
 * sends back-arrow taps to its onClick. Each lookup is required, and unbind clears the two fields.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class FreeNorleRelActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.FreeNorleRelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Mirrors the annotations on FreeNorleRelActivity; both views must exist in common_goods_list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    target.idHomeArea10List = finder.castView(view, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    // The target's onClick takes no argument, so the clicked view is dropped here, unlike the
    // forgot-password binder, which passes it on.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * The listener on the back arrow stays in place; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idHomeArea10List = null;
  }
}
