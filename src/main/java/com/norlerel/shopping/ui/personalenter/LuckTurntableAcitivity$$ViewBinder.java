/*
 * Attaches the turntable screen's views to the matching fields of a LuckTurntableAcitivity and
 * detaches them again. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it. unbind sets the same fifteen fields back to null. The
 * activity calls ButterKnife.bind(this) before it touches any of these fields, so every field read
 * in its listeners and network callbacks needs bind to have run first.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class LuckTurntableAcitivity$$ViewBinder<T extends LuckTurntableAcitivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids stops binding with an
   * error that carries the quoted field description. castView reports the same description when a
   * view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_back, "field 'idMyLuckTurntableBack'");
    target.idMyLuckTurntableBack = finder.castView(view, R.id.id_my_luck_turntable_back, "field 'idMyLuckTurntableBack'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_score, "field 'idMyLuckTurntableScore'");
    target.idMyLuckTurntableScore = finder.castView(view, R.id.id_my_luck_turntable_score, "field 'idMyLuckTurntableScore'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_exchange, "field 'idMyLuckTurntableExchange'");
    target.idMyLuckTurntableExchange = finder.castView(view, R.id.id_my_luck_turntable_exchange, "field 'idMyLuckTurntableExchange'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_games, "field 'idMyLuckTurntableGames'");
    target.idMyLuckTurntableGames = finder.castView(view, R.id.id_my_luck_turntable_games, "field 'idMyLuckTurntableGames'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_center, "field 'idMyLuckTurntableCenter'");
    target.idMyLuckTurntableCenter = finder.castView(view, R.id.id_my_luck_turntable_center, "field 'idMyLuckTurntableCenter'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_pointer, "field 'idMyLuckTurntablePointer'");
    target.idMyLuckTurntablePointer = finder.castView(view, R.id.id_my_luck_turntable_pointer, "field 'idMyLuckTurntablePointer'");
    view = finder.findRequiredView(source, R.id.id_my_luck_turntable_topped, "field 'idMyLuckTurntableTopped'");
    target.idMyLuckTurntableTopped = finder.castView(view, R.id.id_my_luck_turntable_topped, "field 'idMyLuckTurntableTopped'");
    // From here on the field names and ids differ: share is bound to share_iv, chongzhi to
    // chongzhi_san and wenan to tvwenan. Renaming a layout id therefore needs the matching change
    // here and in the activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.share_iv, "field 'share'");
    target.share = finder.castView(view, R.id.share_iv, "field 'share'");
    view = finder.findRequiredView(source, R.id.chongzhi_san, "field 'chongzhi'");
    target.chongzhi = finder.castView(view, R.id.chongzhi_san, "field 'chongzhi'");
    view = finder.findRequiredView(source, R.id.tvwenan, "field 'wenan'");
    target.wenan = finder.castView(view, R.id.tvwenan, "field 'wenan'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the
   * views. Listeners already attached to those views are left in place.
   */
  @Override public void unbind(T target) {
    target.idMyLuckTurntableBack = null;
    target.idMyLuckTurntableScore = null;
    target.idMyLuckTurntableExchange = null;
    target.idMyLuckTurntableGames = null;
    target.idMyLuckTurntableCenter = null;
    target.idMyLuckTurntablePointer = null;
    target.idMyLuckTurntableTopped = null;
    target.share = null;
    target.chongzhi = null;
    target.wenan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
