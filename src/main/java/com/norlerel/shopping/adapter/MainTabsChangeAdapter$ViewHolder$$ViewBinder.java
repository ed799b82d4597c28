/*
 * Finds the tab icon and the tab label by id in the given source view and assigns them to a
 * MainTabsChangeAdapter.ViewHolder; unbind sets both back to null. findRequiredView fails with an
 * error naming the field when a view is absent, and castView casts the view to the field's type.
 */
package com.norlerel.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlerel.shopping.R;

public class MainTabsChangeAdapter$ViewHolder$$ViewBinder<T extends MainTabsChangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.main_tab_image, "field 'mainTabImage'");
        target.mainTabImage = finder.castView(view, R.id.main_tab_image, "field 'mainTabImage'");
        view = finder.findRequiredView(source, R.id.main_tab_tv, "field 'mainTabTv'");
        target.mainTabTv = finder.castView(view, R.id.main_tab_tv, "field 'mainTabTv'");
    }

    @Override
    public void unbind(T target) {

        target.mainTabImage = null;
        target.mainTabTv = null;
    }


}
