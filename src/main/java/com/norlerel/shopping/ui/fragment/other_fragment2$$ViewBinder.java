/*
 * Connects other_fragment2 to its layout: bind finds lv_goods in the source and stores it in the
 * field, and unbind nulls it.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class other_fragment2$$ViewBinder<T extends other_fragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks lv_goods, findRequiredView fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
  }

  @Override public void unbind(T target) {
    target.lv_goods = null;
  }
}
