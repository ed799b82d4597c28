/*
 * Shows a partner-recruitment screen. initView sets the layout, binds the views, sets the title
 * text and fills the grid through MyPartnerGridAdapter. Tapping the back image closes the
 * activity. initData and setAttribute do nothing.
 */
package com.norlerel.shopping.ui.personalenter;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyPartnerGridAdapter;
import com.norlerel.shopping.ui.MyGridView;

public class PartnerActivity extends BaseActivity {


    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_partner_gview)
    MyGridView idMyPartnerGview;
    @Bind(R.id.id_my_partner_text1)
    TextView idMyPartnerText1;
    @Bind(R.id.id_my_partner_text2)
    TextView idMyPartnerText2;
    @Bind(R.id.id_my_partner_text3)
    TextView idMyPartnerText3;
    @Bind(R.id.id_my_partner_text4)
    TextView idMyPartnerText4;
    private MyPartnerGridAdapter myPartnerGridAdapter;


    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Binding must follow setContentView, because the fields are read straight after it.
        setContentView(R.layout.db_my_partner);
        ButterKnife.bind(this);
        mainTitleCenter.setText("合作招商");
        myPartnerGridAdapter = new MyPartnerGridAdapter(this);
        idMyPartnerGview.setAdapter(myPartnerGridAdapter);

    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Reached through the listener set in the binder; finish just closes this screen.
     */
    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
