package com.norlerel.shopping.ui.activity;

import com.norlerel.shopping.Base.BaseActivity;

public class yaoqingHaoyou extends BaseActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setAttribute() {
    }
}
