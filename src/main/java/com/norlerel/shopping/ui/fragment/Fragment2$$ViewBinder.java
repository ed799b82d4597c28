/*
 * Looks up the required list view by id and assigns it to Fragment2's idMenuLatestList; unbind
 * sets that field back to null, which Fragment2's network callbacks test to drop late answers.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class Fragment2$$ViewBinder<T extends Fragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
    target.idMenuLatestList = finder.castView(view, R.id.id_menu_latest_list, "field 'idMenuLatestList'");
  }

  @Override public void unbind(T target) {
    target.idMenuLatestList = null;
  }
}
