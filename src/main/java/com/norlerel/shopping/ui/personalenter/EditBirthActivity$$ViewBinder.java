/*
 * Connects the birthday edit screen to its layout: bind finds the back icon, title text, birthday
 * input and confirm button in the source by id and casts each into the matching field of the
 * activity, while unbind nulls those four fields so the target no longer holds the views.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class EditBirthActivity$$ViewBinder<T extends com.norlerel.shopping.ui.personalenter.EditBirthActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws if an id is absent from the source, so a layout missing any of the
   * four views fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_info_birth_edit, "field 'idMyInfoBirthEdit'");
    target.idMyInfoBirthEdit = finder.castView(view, R.id.id_my_info_birth_edit, "field 'idMyInfoBirthEdit'");
    view = finder.findRequiredView(source, R.id.id_my_info_birth_confirm, "field 'idMyInfoBirthConfirm'");
    target.idMyInfoBirthConfirm = finder.castView(view, R.id.id_my_info_birth_confirm, "field 'idMyInfoBirthConfirm'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.idMyInfoBirthEdit = null;
    target.idMyInfoBirthConfirm = null;
  }
}
