/*
 * Binds the record screen's title, tab strip and pager to NorleRelRercordActivity by id and sends
 * back-button taps to its no-argument onClick. unbind clears the three fields. Binding happens
 * inside initView, before initViewPage uses the tab layout and the pager.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class NorleRelRercordActivity$$ViewBinder<T extends NorleRelRercordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // findRequiredView throws if the layout lacks an id, so the layout must contain both the tab
    // layout and the pager for initViewPage to run.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpage_my_norlerel_record, "field 'viewpageMyNorlerelRecord'");
    target.viewpageMyNorlerelRecord = finder.castView(view, R.id.viewpage_my_norlerel_record, "field 'viewpageMyNorlerelRecord'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * The back button keeps its listener; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.tabLayout = null;
    target.viewpageMyNorlerelRecord = null;
  }
}
