/*
 * Connects MainActivity's six title-bar and tab-grid fields to their views. bind looks up each
 * view by id in source and casts it to the field's type, and unbind clears the same six fields.
 * The names do not always match the ids: tv_113 fills title_right_tv and tv_112 fills
 * title_right_tv2.
 */
package com.norlerel.shopping;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.norlerel.shopping.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so all
    // six views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.gv_tabs, "field 'mGvTabs'");
    target.mGvTabs = finder.castView(view, R.id.gv_tabs, "field 'mGvTabs'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mTitleCenter'");
    target.mTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'mIvback'");
    target.mIvback = finder.castView(view, R.id.title_back_iv, "field 'mIvback'");
    view = finder.findRequiredView(source, R.id.tv_113, "field 'title_right_tv'");
    target.title_right_tv = finder.castView(view, R.id.tv_113, "field 'title_right_tv'");
    view = finder.findRequiredView(source, R.id.tv_112, "field 'title_right_tv2'");
    target.title_right_tv2 = finder.castView(view, R.id.tv_112, "field 'title_right_tv2'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the target no longer holds views from a layout that is being
    // released.
    target.mGvTabs = null;
    target.mTitleCenter = null;
    target.mIvback = null;
    target.title_right_tv = null;
    target.title_right_tv2 = null;
    target.title_layout = null;
  }
}
