/*
 * Copies the video screen's title and list views into the activity's fields and hooks up its back
 * arrow. The back arrow gets no field, only a debouncing listener that passes the tapped view to
 * onClick(View). unbind clears just the two fields.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class LookVideoUIctivity$$ViewBinder<T extends com.norlerel.shopping.ui.personalenter.LookVideoUIctivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_look_video, "field 'idMyLookVideo'");
    target.idMyLookVideo = finder.castView(view, R.id.id_my_look_video, "field 'idMyLookVideo'");
    // If this view is missing, bind throws, even though no field holds it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idMyLookVideo = null;
  }
}
