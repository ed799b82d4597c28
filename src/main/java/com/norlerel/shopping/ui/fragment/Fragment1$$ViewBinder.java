/*
 * Copies views from a bound layout into Fragment1's fields and sends taps on four sub-navigation
 * views to its onClick, then clears those fields again on unbind. bind looks up each id with
 * findRequiredView, whose description string names the field or method in the error raised when a
 * required view is missing, and castView converts the view to the field's type. Fragment1's
 * network callbacks rely on unbind having nulled swrf to tell that the view is gone.
 */
package com.norlerel.shopping.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlerel.shopping.R;

public class Fragment1$$ViewBinder<T extends Fragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_home_Banner, "field 'mHomeBanner'");
    target.mHomeBanner = finder.castView(view, R.id.m_home_Banner, "field 'mHomeBanner'");
    view = finder.findRequiredView(source, R.id.id_home_subnav, "field 'idHomeSubnav'");
    target.idHomeSubnav = finder.castView(view, R.id.id_home_subnav, "field 'idHomeSubnav'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpage, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.home_tv_gonggao, "field 'home_tv_gonggao'");
    target.home_tv_gonggao = finder.castView(view, R.id.home_tv_gonggao, "field 'home_tv_gonggao'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.swrf, "field 'swrf'");
    target.swrf = finder.castView(view, R.id.swrf, "field 'swrf'");
    view = finder.findRequiredView(source, R.id.id_home_subnav1, "method 'onClick'");
    // Each of the four views gets its own debouncing listener, so rapid repeat taps are dropped;
    // all four call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_home_subnav2, "method 'onClick'");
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

  /**
   * Only the six view fields are nulled here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mHomeBanner = null;
    target.idHomeSubnav = null;
    target.viewPager = null;
    target.home_tv_gonggao = null;
    target.tabLayout = null;
    target.swrf = null;
  }
}
