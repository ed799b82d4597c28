/*
 * Shows the ten-yuan area screen. initView sets the goods-list layout, binds the title and list
 * views and sets the title, and the back button finishes the activity.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class TenYuanActivity extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_home_area10_list)
    XListView idHomeArea10List;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.common_goods_list);

        // Binding must come before setText, since mainTitleCenter stays null until then.
        ButterKnife.bind(this);

        mainTitleCenter.setText("十元专区");
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
