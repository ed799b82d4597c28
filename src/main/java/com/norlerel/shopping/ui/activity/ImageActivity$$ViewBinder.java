/*
 * Binds the image screen's parent layout and scroll view into ImageActivity's fields; there are no
 * click handlers, and unbind clears both fields.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

// Generated code from Butter Knife. Do not modify!
public class ImageActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    view = finder.findRequiredView(source, R.id.sc_1, "field 'sc_1'");
    target.sc_1 = finder.castView(view, R.id.sc_1, "field 'sc_1'");
  }

  @Override public void unbind(T target) {
    target.ll_parent = null;
    target.sc_1 = null;
  }
}
