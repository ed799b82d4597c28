/*
 * Fragment base whose onCreateView stores the host activity in context, builds the root view
 * through createView, runs initData, initView with that view and setAttribute, then returns the
 * view to the platform.
 */
package com.norlerel.shopping.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类：createView之后依次执行initData、initView、setAttribute
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before createView so every subclass hook can already use it.
        context = getActivity();
        View view = createView();
        initData();
        initView(view);
        setAttribute();
        return view;
    }

    protected abstract View createView();

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract void setAttribute();
}
