/*
 * On bind, looks up the required home_gv view in the source and casts it into the target's homeGv
 * field; unbind clears that field to null.
 */
package com.norlerel.shopping.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class HomeFragment1$$ViewBinder<T extends HomeFragment1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_gv, "field 'homeGv'");
        target.homeGv = finder.castView(view, R.id.home_gv, "field 'homeGv'");
    }

    @Override public void unbind(T target) {
        target.homeGv = null;
    }
}
