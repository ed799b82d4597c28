/*
 * Connects GoodsActivity1's list, title bar and centered title from the inflated layout into its
 * fields. It also forwards taps on the back arrow to onClick. A missing id makes bind throw an
 * exception that names the field. unbind nulls the fields but leaves the click listener on the
 * arrow view.
 */
package com.norlerel.shopping.ui.otherUI;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class GoodsActivity1$$ViewBinder<T extends GoodsActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are found first and only then cast, so a view of the wrong type fails in castView with
    // the same field description.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    // Debouncing drops rapid repeat taps, so onClick and therefore finish run once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvGoods = null;
    target.title = null;
    target.mainTitleCenter = null;
  }
}
