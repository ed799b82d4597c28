/*
 * Connects Fragment3 to its inflated layout: bind finds the required order list view by id and
 * stores it in the fragment's field, and unbind clears that field again.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class Fragment3$$ViewBinder<T extends Fragment3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_menu_sun_order_list, "field 'idMenuSunOrderList'");
    target.idMenuSunOrderList = finder.castView(view, R.id.id_menu_sun_order_list, "field 'idMenuSunOrderList'");
  }

  @Override public void unbind(T target) {
    target.idMenuSunOrderList = null;
  }
}
