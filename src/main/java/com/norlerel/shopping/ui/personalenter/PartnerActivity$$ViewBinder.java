/*
 * Attaches the partner screen's title, grid and four text views to PartnerActivity's fields, and
 * sends clicks on the back image to its onClick. The back image is looked up only to receive the
 * listener and is never stored. unbind therefore clears just the six fields and leaves the
 * listener on the view.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.MyGridView;

public class PartnerActivity$$ViewBinder<T extends PartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A lookup fails with the quoted description when its id is missing, so the db_my_partner
    // layout must contain all seven ids used here.
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.id_my_partner_gview, "field 'idMyPartnerGview'");
    target.idMyPartnerGview = finder.castView(view, R.id.id_my_partner_gview, "field 'idMyPartnerGview'");
    view = finder.findRequiredView(source, R.id.id_my_partner_text1, "field 'idMyPartnerText1'");
    target.idMyPartnerText1 = finder.castView(view, R.id.id_my_partner_text1, "field 'idMyPartnerText1'");
    view = finder.findRequiredView(source, R.id.id_my_partner_text2, "field 'idMyPartnerText2'");
    target.idMyPartnerText2 = finder.castView(view, R.id.id_my_partner_text2, "field 'idMyPartnerText2'");
    view = finder.findRequiredView(source, R.id.id_my_partner_text3, "field 'idMyPartnerText3'");
    target.idMyPartnerText3 = finder.castView(view, R.id.id_my_partner_text3, "field 'idMyPartnerText3'");
    view = finder.findRequiredView(source, R.id.id_my_partner_text4, "field 'idMyPartnerText4'");
    target.idMyPartnerText4 = finder.castView(view, R.id.id_my_partner_text4, "field 'idMyPartnerText4'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.idMyPartnerGview = null;
    target.idMyPartnerText1 = null;
    target.idMyPartnerText2 = null;
    target.idMyPartnerText3 = null;
    target.idMyPartnerText4 = null;
  }
}
