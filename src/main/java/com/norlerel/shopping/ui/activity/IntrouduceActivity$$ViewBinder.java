/*
 * Connects the activity's layout to IntrouduceActivity. It looks up the title text and scroll view
 * and stores them in the target's fields, then wires the back button to the target's onClick
 * through a debounced click listener. unbind clears those two fields again.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class IntrouduceActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.IntrouduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.sc_1, "field 'sc_1'");
    target.sc_1 = finder.castView(view, R.id.sc_1, "field 'sc_1'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the back button's listener stays attached to its view.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.sc_1 = null;
  }
}
