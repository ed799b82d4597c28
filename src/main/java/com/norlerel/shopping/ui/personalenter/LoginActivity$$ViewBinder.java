/*
 * Copies the login screen's views into the activity's fields and wires its login button. bind
 * looks up each required view by id in the source, casts it into the matching field, and gives the
 * login button a debouncing listener that calls the activity's no-argument onClick. unbind sets
 * all nine fields back to null. The fields can be used only between bind and unbind.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

public class LoginActivity$$ViewBinder<T extends com.norlerel.shopping.ui.personalenter.LoginActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_my_login_phone, "field 'idMyLoginPhone'");
    target.idMyLoginPhone = finder.castView(view, R.id.id_my_login_phone, "field 'idMyLoginPhone'");
    view = finder.findRequiredView(source, R.id.id_my_login_password, "field 'idMyLoginPassword'");
    target.idMyLoginPassword = finder.castView(view, R.id.id_my_login_password, "field 'idMyLoginPassword'");
    // The button view fetched here is both stored in a field and given the click listener, so the
    // description names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.id_my_login_button, "field 'idMyLoginButton' and method 'onClick'");
    target.idMyLoginButton = finder.castView(view, R.id.id_my_login_button, "field 'idMyLoginButton'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap cannot
    // start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_my_login_tv, "field 'idMyLoginTv'");
    target.idMyLoginTv = finder.castView(view, R.id.id_my_login_tv, "field 'idMyLoginTv'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.wangjimima, "field 'wangjimima'");
    target.wangjimima = finder.castView(view, R.id.wangjimima, "field 'wangjimima'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listener set on the button in bind is left on the
    // view.
    target.idMyLoginPhone = null;
    target.idMyLoginPassword = null;
    target.idMyLoginButton = null;
    target.idMyLoginTv = null;
    target.textView1 = null;
    target.textView2 = null;
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.wangjimima = null;
  }
}
