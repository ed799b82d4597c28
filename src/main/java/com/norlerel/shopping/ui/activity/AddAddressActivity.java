/*
 * Form for a new delivery address. The save button's click reads the three text fields and the
 * default checkbox and posts them to the address-add endpoint. The server's message is toasted
 * whenever the reply parses and carries one. The screen closes only when NetUtils.checkError
 * accepts the reply, so a refused save leaves the input in place for editing.
 */
package com.norlerel.shopping.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址：收货人、手机号、地址和是否默认
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText etConsignee;
    private EditText etPhone;
    private EditText etAddress;
    private CheckBox cbDefault;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.add_address_activity);
        ((TextView) findViewById(R.id.main_title_center)).setText("添加地址");
        etConsignee = (EditText) findViewById(R.id.et_consignee);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        // The activity handles this click itself, and onClick is bound to no other view, so it
        // needs no id check.
        findViewById(R.id.btn_save).setOnClickListener(this);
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
    public void onClick(View v) {
        String consignee = etConsignee.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The fields are trimmed first, so input made only of spaces counts as empty and nothing
        // is sent.
        if (consignee.length() == 0 || phone.length() == 0 || address.length() == 0) {
            MyToast.showToast(this, "输入不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("consignee", consignee);
        params.put("phone", phone);
        params.put("address", address);
        // The checkbox is sent as the string "1" when ticked and "0" otherwise.
        params.put("is_default", cbDefault.isChecked() ? "1" : "0");
        NetUtils.doPostRequest("/user/address_add", params, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("添加地址", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // The message is toasted before the check, so both accepted and refused
                    // replies show the server's text.
                    MyToast.showToast(AddAddressActivity.this, jsonObj.getString("message"));
                    if (NetUtils.checkError(jsonObj)) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
