/*
 * Connects HongBaoFragment2 to its layout: bind finds id_menu_latest_list in the source and stores
 * it in idMenuLatestList, and unbind nulls it.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class HongBaoFragment2$$ViewBinder<T extends HongBaoFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
    target.idMenuLatestList = finder.castView(view, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
  }

  @Override public void unbind(T target) {
    target.idMenuLatestList = null;
  }
}
