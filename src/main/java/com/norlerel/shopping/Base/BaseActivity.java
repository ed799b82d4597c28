/*
 * Activity base whose onCreate runs the platform setup, then initData, initView and setAttribute
 * in that fixed order, so each later hook can use what the earlier ones prepared.
 */
package com.norlerel.shopping.Base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 所有Activity的基类：依次执行initData、initView、setAttribute
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setAttribute();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setAttribute();
}
