/*
 * Settings list whose rows each open IntrouduceActivity. The tapped row's position picks the
 * "type" extra from the types array.
 */
package com.norlerel.shopping.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MySettingAdapter;

/**
 * 设置：用户协议、开奖规则、常见问题，各打开对应类型的说明页
 */
public class MySettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * IntrouduceActivity的type，与MySettingAdapter的行一一对应
     */
    String[] types = {"4", "3", "1"};

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.title_list_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("设置");
        ListView listView = (ListView) findViewById(R.id.lv_list);
        // MySettingAdapter supplies the rows, and its row order must match the types array.
        listView.setAdapter(new MySettingAdapter(this));
        listView.setOnItemClickListener(this);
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
        Intent intent = new Intent(this, IntrouduceActivity.class);
        // Positions must stay within 0 to 2: row 0 sends type "4", row 1 sends "3" and row 2 sends
        // "1".
        intent.putExtra("type", types[position]);
        startActivity(intent);
    }
}
