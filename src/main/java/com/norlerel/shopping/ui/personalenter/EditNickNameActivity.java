/*
 * Lets a logged-in user change their nickname. initView installs the layout, binds the views and
 * connects the back icon to finish and the confirm button to onClick. onClick requires the stored
 * login flag, checks the trimmed name, then posts the name together with the saved user id and
 * sign to /user/edit. A reply counts as success when its "error" field is the string "0". Success
 * closes the screen and posts EventBeanLogin(true); failure shows the server's "message" text.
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

public class EditNickNameActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.id_my_info_nick_name_edit)
    EditText idMyInfoNickNameEdit;
    @Bind(R.id.id_my_info_nick_name_confirm)
    Button idMyInfoNickNameConfirm;

    /**
     * Set and read only inside the response callback, so it reflects the latest reply.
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
        // setContentView must come before ButterKnife.bind so the bound ids can be found.
        setContentView(R.layout.nick_name_acitivity);
        ButterKnife.bind(this);
        mainTitleCenter.setText("昵称");
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        idMyInfoNickNameConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)){
            String stringNickName = idMyInfoNickNameEdit.getText().toString().trim();
            if(stringNickName.equals("") || stringNickName.length()==0){
                MyToast.showToast(this,"输入不能为空");
            }else if(stringNickName.length()>16){
                MyToast.showToast(EditNickNameActivity.this,"输入格式有误");
            }else{
                Map<String, String> parameterNickName = new HashMap <String, String>();
                parameterNickName.put("nickName",stringNickName);
                // User id and sign are read from shared preferences at click time, so they carry
                // whatever login is stored there now.
                parameterNickName.put("userId", SharePreferenceUtil.getString(DataConstants.USER_ID));
                parameterNickName.put("sign",SharePreferenceUtil.getString(DataConstants.USER_SIGN));
                NetUtils.doPostRequest("/user/edit",parameterNickName, 1).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.i("tag","onError+++++++++++++");
                        MyToast.showToast(EditNickNameActivity.this,"更新失败");
                    }
                    @Override
                    public void onResponse(String responsestring) {
                        try {
                            JSONObject jsonObject = new JSONObject(responsestring);
                            // getString throws JSONException when "error" is absent, which sends
                            // control to the catch with no toast.
                            if("0".equals(jsonObject.getString("error"))){
                                isUpdate=true;
                            }else {
                                isUpdate=false;
                            }
                            Log.i("tag",responsestring+"+++++++++++++");
                            if(isUpdate){
                                MyToast.showToast(EditNickNameActivity.this,"更新成功");
                                finish();
                                EventBus.getDefault().post(new EventBeanLogin(true));
                            }else{
                                // The failure toast shows the server's own message; if that field
                                // is missing, getString throws and nothing is shown.
                                MyToast.showToast(EditNickNameActivity.this,jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }


        }else{
            // Unlike the birthday screen, a logged-out click here tells the user to log in.
            MyToast.showToast(this,"请登录");
        }

    }
}
