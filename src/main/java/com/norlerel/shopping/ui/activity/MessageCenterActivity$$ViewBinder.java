/*
 * Connects the message list screen's layout to MessageCenterActivity. It looks up the
 * pull-to-refresh list and the title text into the target's fields, then attaches a debounced
 * listener that sends back-button clicks to the target's onClick. unbind sets both fields back to
 * null.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class MessageCenterActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_my_message_list, "field 'idMyMessageList'");
    target.idMyMessageList = finder.castView(view, R.id.id_my_message_list, "field 'idMyMessageList'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listener is left on the back button.
   */
  @Override
  public void unbind(T target) {
    target.idMyMessageList = null;
    target.mainTitleCenter = null;
  }
}
