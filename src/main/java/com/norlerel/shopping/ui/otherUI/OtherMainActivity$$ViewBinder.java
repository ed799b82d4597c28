/*
 * Connects OtherMainActivity's back arrow, centered title and tab grid from the inflated layout
 * into its fields. It throws an exception naming the field if an id is missing. No click listener
 * is set here; tab taps reach the activity through the grid listener that initView registers.
 * unbind nulls all three fields.
 */
package com.norlerel.shopping.ui.otherUI;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class OtherMainActivity$$ViewBinder<T extends OtherMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.gv_tabs, "field 'gvTabs'");
    target.gvTabs = finder.castView(view, R.id.gv_tabs, "field 'gvTabs'");
  }

  @Override public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.gvTabs = null;
  }
}
