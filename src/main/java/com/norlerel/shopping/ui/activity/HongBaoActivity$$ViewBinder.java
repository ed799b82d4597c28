/*
 * Binds the tab strip, the pager and the title of the red-packet layout into HongBaoActivity, and
 * sends back-arrow taps to its no-argument onClick. The lookups are required, and the cast into
 * tabLayout and vp1 expects those views to be a TabLayout and a ViewPager. unbind clears the three
 * fields.
 */
package com.norlerel.shopping.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

// Generated code from Butter Knife. Do not modify!
public class HongBaoActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.HongBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp1, "field 'vp1'");
    target.vp1 = finder.castView(view, R.id.vp1, "field 'vp1'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // The back arrow is a click target only, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.vp1 = null;
    target.mainTitleCenter = null;
  }
}
