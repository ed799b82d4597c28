/*
 * Wires other_fragment1 to its layout. bind stores the banner and goods list views in their fields
 * and routes clicks on the three subnav views to the fragment's onClick. unbind nulls the two
 * fields but leaves the click listeners on the views.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlerel.shopping.R;

public class other_fragment1$$ViewBinder<T extends other_fragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field or method if its id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.m_home_Banner, "field 'mHomeBanner'");
    target.mHomeBanner = finder.castView(view, R.id.m_home_Banner, "field 'mHomeBanner'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.id_home_subnav1, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_home_subnav3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_home_subnav4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHomeBanner = null;
    target.lv_goods = null;
  }
}
