/*
 * Opens the shared goods-list layout, binds its title and list, sets the title text, and closes
 * the screen when the back arrow is tapped.
 */
package com.norlerel.shopping.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;

public class FreeNorleRelActivity extends BaseActivity {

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
        ButterKnife.bind(this);
        mainTitleCenter.setText("免费夺宝");


    }

    @Override
    protected void setAttribute() {

    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        // This runs through the binder's debounced back-arrow listener.
        FreeNorleRelActivity.this.finish();
    }
}
