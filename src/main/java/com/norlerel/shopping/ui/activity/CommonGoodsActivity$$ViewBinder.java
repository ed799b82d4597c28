/*
 * Binds CommonGoodsActivity's title text and goods list by id and routes back-button taps to its
 * no-argument onClick. unbind clears the two fields.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class CommonGoodsActivity$$ViewBinder<T extends CommonGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    target.idHomeArea10List = finder.castView(view, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    // The handler takes no argument, so the tapped view is not passed on.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idHomeArea10List = null;
  }
}
