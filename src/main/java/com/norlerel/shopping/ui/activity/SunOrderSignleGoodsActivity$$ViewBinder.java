/*
 * Connects SunOrderSignleGoodsActivity to its layout. bind finds the list and title views in
 * source, casts them into the target's fields, and gives the back button a debounced listener that
 * calls target.onClick(). unbind nulls the two fields. findRequiredView throws when an id is
 * missing, and the quoted text names the field or method in that error.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class SunOrderSignleGoodsActivity$$ViewBinder<T extends SunOrderSignleGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_menu_sun_order_list, "field 'idMenuSunOrderList'");
    target.idMenuSunOrderList = finder.castView(view, R.id.id_menu_sun_order_list, "field 'idMenuSunOrderList'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * The back button's listener is not removed here; only the two view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.idMenuSunOrderList = null;
    target.mainTitleCenter = null;
  }
}
