/*
 * Binds the eight views of the registration screen to fields of RegisterLoginActivity, and later
 * clears them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. unbind nulls the same eight fields, so the activity stops holding the views.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

/**
 * The type bound T lets bind write the activity's package-private view fields directly.
 */
public class RegisterLoginActivity$$ViewBinder<T extends RegisterLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The pairs run in a fixed order: each findRequiredView result is cast before the next lookup
   * reuses the view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what ButterKnife reports when a required id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_register_phone, "field 'idMyRegisterPhone'");
    target.idMyRegisterPhone = finder.castView(view, R.id.id_my_register_phone, "field 'idMyRegisterPhone'");
    view = finder.findRequiredView(source, R.id.id_my_auth_code_button, "field 'idMyAuthCodeButton'");
    target.idMyAuthCodeButton = finder.castView(view, R.id.id_my_auth_code_button, "field 'idMyAuthCodeButton'");
    view = finder.findRequiredView(source, R.id.id_my_register_auth_code, "field 'idMyRegisterAuthCode'");
    target.idMyRegisterAuthCode = finder.castView(view, R.id.id_my_register_auth_code, "field 'idMyRegisterAuthCode'");
    view = finder.findRequiredView(source, R.id.id_my_register_password, "field 'idMyRegisterPassword'");
    target.idMyRegisterPassword = finder.castView(view, R.id.id_my_register_password, "field 'idMyRegisterPassword'");
    view = finder.findRequiredView(source, R.id.id_my_register_password_confirm, "field 'idMyRegisterPasswordConfirm'");
    target.idMyRegisterPasswordConfirm = finder.castView(view, R.id.id_my_register_password_confirm, "field 'idMyRegisterPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.id_my_register_button, "field 'idMyRegisterButton'");
    target.idMyRegisterButton = finder.castView(view, R.id.id_my_register_button, "field 'idMyRegisterButton'");
  }

  /**
   * Must clear exactly the fields bind sets; a field added to bind but missing here stays
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.idMyRegisterPhone = null;
    target.idMyAuthCodeButton = null;
    target.idMyRegisterAuthCode = null;
    target.idMyRegisterPassword = null;
    target.idMyRegisterPasswordConfirm = null;
    target.idMyRegisterButton = null;
  }
}
