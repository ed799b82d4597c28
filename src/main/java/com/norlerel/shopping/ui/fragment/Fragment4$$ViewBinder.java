/*
 * Wires Fragment4's cart screen to its layout: bind finds four required views by id and casts each
 * into the matching fragment field. It also attaches a click listener to the commit button that
 * calls the fragment's onClick. unbind sets the same four fields back to null, and Fragment4's
 * callbacks check for that null to tell that the view is gone.
 */
package com.norlerel.shopping.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norlerel.shopping.R;

public class Fragment4$$ViewBinder<T extends Fragment4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_menu_cart_list, "field 'idMenuCartList'");
    target.idMenuCartList = finder.castView(view, R.id.id_menu_cart_list, "field 'idMenuCartList'");
    view = finder.findRequiredView(source, R.id.cart_total_money_tv, "field 'cartTotalMoneyTv'");
    target.cartTotalMoneyTv = finder.castView(view, R.id.cart_total_money_tv, "field 'cartTotalMoneyTv'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder' and method 'onClick'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // opens the order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.swrf, "field 'swrf'");
    target.swrf = finder.castView(view, R.id.swrf, "field 'swrf'");
  }

  @Override public void unbind(T target) {
    target.idMenuCartList = null;
    target.cartTotalMoneyTv = null;
    target.commitOrder = null;
    target.swrf = null;
  }
}
