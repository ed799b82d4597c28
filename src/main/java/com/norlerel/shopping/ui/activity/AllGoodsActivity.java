/*
 * Category grid. The category list arrives as a serializable intent extra under "category" and
 * feeds the grid adapter. A tapped cell opens CommonGoodsActivity with that category's cid and
 * name as "cid" and "title".
 */
package com.norlerel.shopping.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.Category;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.HomeAllGoodsGridAdapter;

import java.util.List;

/**
 * 全部商品：分类宫格，点击一个分类打开该分类的商品列表
 */
public class AllGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<Category> categoryList;

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // The adapter in initView is built from this field, so it has to be set before initView
        // runs. The cast is unchecked, so a wrong element type shows up only when an element is
        // used.
        categoryList = (List<Category>) getIntent().getSerializableExtra("category");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.all_goods_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("全部商品");
        GridView gridView = (GridView) findViewById(R.id.gv_all_goods);
        gridView.setAdapter(new HomeAllGoodsGridAdapter(this, categoryList));
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 分类还没有从服务器取到时，宫格点了不跳转
        if (categoryList == null || position >= categoryList.size()) {
            // A missing extra leaves the list null, and a position past its end also returns here
            // without opening anything.
            return;
        }
        Intent intent = new Intent(this, CommonGoodsActivity.class);
        intent.putExtra("cid", categoryList.get(position).getCid());
        intent.putExtra("title", categoryList.get(position).getName());
        startActivity(intent);
    }
}
