/*
 * Connects TenYuanActivity to its layout. bind finds the title text and the goods list in source
 * and stores them in the target's fields, and gives the back button a debounced listener that
 * calls target.onClick(). unbind nulls both fields.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.MyGridView;

public class TenYuanActivity$$ViewBinder<T extends TenYuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // findRequiredView throws when an id is absent from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    target.idHomeArea10List = finder.castView(view, R.id.id_home_area10_list, "field 'idHomeArea10List'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idHomeArea10List = null;
  }
}
