/*
 * Lets a logged-in user type a birthday and send it to the server. initView installs the layout,
 * binds the views and wires the back icon to close the screen and the confirm button to onClick.
 * onClick trims and checks the text, then posts it as the birthday field to /user/edit. The
 * response callback parses the JSON, stores the outcome in isUpdate, and then either closes the
 * screen and posts an EventBeanLogin(true) event on the default EventBus or shows an error toast.
 */
package com.norlerel.shopping.ui.personalenter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.EventBeanLogin;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditBirthActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_info_birth_edit)
    EditText idMyInfoBirthEdit;
    @Bind(R.id.id_my_info_birth_confirm)
    Button idMyInfoBirthConfirm;

    /**
     * Written only in the response callback and read right after in that same callback, so it
     * holds the result of the latest reply.
     */
    private boolean isUpdate;//上传个人信息后台的时候需要验证是否成功的变量

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.db_my_info_birth);
        ButterKnife.bind(this);
        mainTitleCenter.setText("生日");
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        idMyInfoBirthConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With the login flag false the click does nothing at all: no request and no toast.
        if(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)){
            String stringBirth = idMyInfoBirthEdit.getText().toString().trim();
            if(stringBirth.equals("") || stringBirth.length()==0){
                MyToast.showToast(this,"输入不能为空");
            }else if(stringBirth.length() != 10){
                MyToast.showToast(EditBirthActivity.this,"输入格式有误");
            }else{
                Map<String, String> parameterBirth = new HashMap <String, String>();
                parameterBirth.put("birthday",stringBirth);
                NetUtils.doPostRequest("/user/edit", parameterBirth, 0).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.i("tag","onError+++++++++++++");
                        MyToast.showToast(EditBirthActivity.this,"更新失败");
                    }

                    @Override
                    public void onResponse(String responsestring) {
                        try {
                            Log.i("tag",responsestring+"+++++++++++++");
                            JSONObject jsonObject = new JSONObject(responsestring);
                            // What counts as an error is decided inside NetUtils.checkError; this
                            // screen acts only on its true or false result.
                            if (NetUtils.checkError(jsonObject)){
                                isUpdate=true;
                            }else {
                                isUpdate=false;
                            }

                            if(isUpdate){
                                MyToast.showToast(EditBirthActivity.this,"更新成功");
                                // finish only schedules the close, so the event post below still
                                // runs.
                                finish();
                                EventBus.getDefault().post(new EventBeanLogin(true));
                            }else{
                                MyToast.showToast(EditBirthActivity.this,"输入格式有误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }


        }

    }
}
