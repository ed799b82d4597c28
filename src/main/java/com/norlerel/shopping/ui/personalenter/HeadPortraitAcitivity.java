package com.norlerel.shopping.ui.personalenter;

import com.norlerel.shopping.Base.BaseActivity;

public class HeadPortraitAcitivity extends BaseActivity {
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
