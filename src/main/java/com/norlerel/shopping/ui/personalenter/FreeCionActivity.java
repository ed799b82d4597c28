/*
 * A BaseActivity subclass with all three setup hooks left empty, so it sets no layout and loads no
 * data.
 */
package com.norlerel.shopping.ui.personalenter;

import com.norlerel.shopping.Base.BaseActivity;

public class FreeCionActivity extends BaseActivity {

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }
}
