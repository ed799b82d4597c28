/*
 * Binds the forgot-password layout's views into the activity's fields and routes three clicks to
 * the activity's onClick. bind looks up each view by id and casts it into the matching field. The
 * back arrow, the code button and the submit button each get a debounced listener that passes the
 * clicked view to target.onClick, which then tells them apart by id. unbind clears the five
 * fields.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPWDActivity$$ViewBinder<T extends com.norlerel.shopping.ui.activity.ForgetPWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_register_phone, "field 'idMyRegisterPhone'");
    target.idMyRegisterPhone = finder.castView(view, R.id.id_my_register_phone, "field 'idMyRegisterPhone'");
    view = finder.findRequiredView(source, R.id.id_my_register_auth_code, "field 'idMyRegisterAuthCode'");
    target.idMyRegisterAuthCode = finder.castView(view, R.id.id_my_register_auth_code, "field 'idMyRegisterAuthCode'");
    // The code button is both a field and a click target, so this one lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.id_my_auth_code_button, "field 'idMyAuthCodeButton' and method 'onClick'");
    target.idMyAuthCodeButton = finder.castView(view, R.id.id_my_auth_code_button, "field 'idMyAuthCodeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_my_register_password, "field 'idMyRegisterPassword'");
    target.idMyRegisterPassword = finder.castView(view, R.id.id_my_register_password, "field 'idMyRegisterPassword'");
    // The back arrow and the submit button are only click targets, so they get listeners but no
    // field.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_my_register_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idMyRegisterPhone = null;
    target.idMyRegisterAuthCode = null;
    target.idMyAuthCodeButton = null;
    target.idMyRegisterPassword = null;
  }
}
