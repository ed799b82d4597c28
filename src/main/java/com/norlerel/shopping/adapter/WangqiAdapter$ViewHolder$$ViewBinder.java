/*
 * Binds and clears the six view fields of a WangqiAdapter.ViewHolder. bind looks each view up in
 * source by its resource id with finder.findRequiredView, then casts it to the field's type with
 * castView. The quoted field name goes into the error if a view is missing or has the wrong type.
 * unbind sets the same six fields to null, so the holder drops its references to the views.
 */
package com.norlerel.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.CircleImageView;

public class WangqiAdapter$ViewHolder$$ViewBinder<T extends WangqiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every field follows the same two steps, find the required view and then cast it, so a
        // missing id stops binding at that field and leaves the fields after it unset.
        view = finder.findRequiredView(source, R.id.tv_qishu, "field 'tvQishu'");
        target.tvQishu = finder.castView(view, R.id.tv_qishu, "field 'tvQishu'");
        view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");
        view = finder.findRequiredView(source, R.id.usercanyucishu, "field 'usercanyucishu'");
        target.usercanyucishu = finder.castView(view, R.id.usercanyucishu, "field 'usercanyucishu'");
        view = finder.findRequiredView(source, R.id.luckNum, "field 'luckNum'");
        target.luckNum = finder.castView(view, R.id.luckNum, "field 'luckNum'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }


    @Override
    public void unbind(T target) {
        target.tvQishu = null;
        target.ivUserIcon = null;
        target.username = null;
        target.usercanyucishu = null;
        target.luckNum = null;
        target.time = null;
    }

}
