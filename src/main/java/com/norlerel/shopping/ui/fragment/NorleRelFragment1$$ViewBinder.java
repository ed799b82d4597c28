/*
 * Sets the fragment's list field from the view with that id on bind, and sets it back to null on
 * unbind.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class NorleRelFragment1$$ViewBinder<T extends NorleRelFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field, when the view is absent.
    view = finder.findRequiredView(source, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
    target.idMenuLatestList = finder.castView(view, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
  }

  @Override public void unbind(T target) {
    target.idMenuLatestList = null;
  }
}
