/*
 * Lets the user pick a sex from a radio group and send it to the server. onCheckedChanged maps the
 * checked button's label to a code stored in sexSelected. onClick refuses to send while that code
 * is still -1; otherwise it posts the code as the sex field to /user/edit. The response callback
 * sets isUpdate when the reply's "error" is "0", then either closes the screen and posts
 * EventBeanLogin(true) on the default EventBus or shows a failure toast.
 */
package com.norlerel.shopping.ui.personalenter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.EventBeanLogin;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.MyToast;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.id_my_info_sex_group)
    RadioGroup idMyInfoSexGroup;
    @Bind(R.id.id_my_info_sex_confirm)
    Button idMyInfoSexConfirm;

    private boolean isUpdate;//上传个人信息后台的时候需要验证是否成功的变量
    /**
     * Starts at -1 and changes only when a button with one of the three known labels is checked,
     * so -1 means nothing has been chosen yet.
     */
    int sexSelected=-1;//1代表男，2代表女，3代表保密

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.sex_activity);
        ButterKnife.bind(this);
        mainTitleCenter.setText("性别");
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        idMyInfoSexGroup.setOnCheckedChangeListener(this);
        idMyInfoSexConfirm.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The button is found through the group's current checked id rather than the checkedId
        // argument, and it is matched by its visible text, so any label other than the three below
        // leaves the previous code in place.
        RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        if(radioButton.getText().toString().equals("男")) {
            sexSelected=1;
            Log.i("tag", sexSelected+"sexSelected+++++++++++++");
        } else if(radioButton.getText().toString().equals("女")){
            sexSelected=2;
            Log.i("tag", sexSelected+"sexSelected+++++++++++++");
        } else if(radioButton.getText().toString().equals("保密")){
            sexSelected=3;
            Log.i("tag", sexSelected+"sexSelected+++++++++++++");
        }

    }

    @Override
    public void onClick(View view) {
        if(sexSelected==-1){
            MyToast.showToast(this,"请选择性别");
        }else {
            Map<String, String> parameterSex = new HashMap <String, String>();
            // The code is sent as its decimal string; for example, 2 becomes "2".
            parameterSex.put("sex",""+sexSelected);
            // No login check is made before this request, unlike the birthday and nickname
            // screens.
            NetUtils.doPostRequest("/user/edit", parameterSex, 0).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Log.i("tag","onError+++++++++++++");
                    MyToast.showToast(EditSexActivity.this,"更新失败");
                }

                @Override
                public void onResponse(String responsestring) {
                    JSONObject jsonObject = null;
                    try {
                        Log.i("tag",responsestring+"+++++++++++++");
                        jsonObject = new JSONObject(responsestring);
                        // Success means "error" equals "0". A reply that is not JSON or has no
                        // such field ends in the catch, which says the update failed.
                        if("0".equals(jsonObject.getString("error"))){
                            // isUpdate is set to true here and never back to false, so once one
                            // reply succeeds, later replies in this activity also count as
                            // success.
                            isUpdate=true;
                        }
                        if(responsestring != null && isUpdate){
                            MyToast.showToast(EditSexActivity.this,"更新成功");
                            finish();
                            EventBus.getDefault().post(new EventBeanLogin(true));
                        }else{
                            MyToast.showToast(EditSexActivity.this,"更新失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToast.showToast(EditSexActivity.this,"更新失败");
                    }

                }
            });
        }

    }
}
