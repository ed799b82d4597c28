/*
 * Connects the message detail layout to MessageDetailActivity. It looks up the screen title,
 * message title and content text views and stores them in the target's three fields, and routes
 * back-button clicks to the target's onClick through a debounced listener. unbind nulls the three
 * fields. Any missing view id fails at bind time.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class MessageDetailActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are cleared; the back button keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.messageTitle = null;
    target.tvContent = null;
  }
}
