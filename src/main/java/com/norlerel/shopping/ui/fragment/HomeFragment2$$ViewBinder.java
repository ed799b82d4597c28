/*
 * Connects HomeFragment2 to its layout: bind finds home_gv in the given source and stores it in
 * homeGv, and unbind clears that field again.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming field 'homeGv' if the layout has no home_gv.
    view = finder.findRequiredView(source, R.id.home_gv, "field 'homeGv'");
    target.homeGv = finder.castView(view, R.id.home_gv, "field 'homeGv'");
  }

  @Override public void unbind(T target) {
    target.homeGv = null;
  }
}
