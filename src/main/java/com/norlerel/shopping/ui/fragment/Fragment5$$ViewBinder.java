/*
 * Wires Fragment5's layout to its fields and its click handler. bind looks up each required view
 * in the source by resource id, casts nine of them into the target's fields, and attaches a
 * debouncing listener to eight clickable views. Each listener forwards the click to the target's
 * single onClick, which then switches on the view id. unbind clears the nine fields to null and
 * leaves the listeners on the views.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.CircleImageView;

/**
 * Generic over Fragment5 and its subclasses; it writes the target's package-visible fields
 * directly, so the binder must stay in the same package as Fragment5.
 */
public class Fragment5$$ViewBinder<T extends Fragment5> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the source and puts the description
     * string in the message, so a layout lacking any of these ids fails here at bind time rather
     * than at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_my_unlogin, "field 'idMyUnlogin'");
        target.idMyUnlogin = finder.castView(view, R.id.id_my_unlogin, "field 'idMyUnlogin'");
        // The avatar is the only view that is both stored in a field and given a click listener,
        // hence the combined description.
        view = finder.findRequiredView(source, R.id.id_my_user_avatar, "field 'idMyUserAvatar' and method 'onClick'");
        target.idMyUserAvatar = finder.castView(view, R.id.id_my_user_avatar, "field 'idMyUserAvatar'");
        // DebouncingOnClickListener ignores a further click on any bound view until the current
        // one has been dispatched, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_user_nickname, "field 'idMyUserNickname'");
        target.idMyUserNickname = finder.castView(view, R.id.id_my_user_nickname, "field 'idMyUserNickname'");
        view = finder.findRequiredView(source, R.id.id_my_user_id, "field 'idMyUserId'");
        target.idMyUserId = finder.castView(view, R.id.id_my_user_id, "field 'idMyUserId'");
        view = finder.findRequiredView(source, R.id.id_my_user_integral, "field 'idMyUserIntegral'");
        target.idMyUserIntegral = finder.castView(view, R.id.id_my_user_integral, "field 'idMyUserIntegral'");
        view = finder.findRequiredView(source, R.id.id_my_user_balance, "field 'idMyUserBalance'");
        target.idMyUserBalance = finder.castView(view, R.id.id_my_user_balance, "field 'idMyUserBalance'");
        view = finder.findRequiredView(source, R.id.id_my_login_ok, "field 'idMyLoginOk'");
        target.idMyLoginOk = finder.castView(view, R.id.id_my_login_ok, "field 'idMyLoginOk'");
        view = finder.findRequiredView(source, R.id.id_my_four_imgs, "field 'idMyFourImgs'");
        target.idMyFourImgs = finder.castView(view, R.id.id_my_four_imgs, "field 'idMyFourImgs'");
        view = finder.findRequiredView(source, R.id.id_my_list, "field 'idMyList'");
        target.idMyList = finder.castView(view, R.id.id_my_list, "field 'idMyList'");
        // The remaining seven views are only click targets; with no field to fill, unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.id_my_register_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_login_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_user_rechange_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_luck_turntable, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_luck_cion, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_luck_video, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_luck_partner, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. Fragment5's /user/info callback tests idMyLoginOk for null to
     * tell that this has run.
     */
    @Override public void unbind(T target) {
        target.idMyUnlogin = null;
        target.idMyUserAvatar = null;
        target.idMyUserNickname = null;
        target.idMyUserId = null;
        target.idMyUserIntegral = null;
        target.idMyUserBalance = null;
        target.idMyLoginOk = null;
        target.idMyFourImgs = null;
        target.idMyList = null;
    }
}
