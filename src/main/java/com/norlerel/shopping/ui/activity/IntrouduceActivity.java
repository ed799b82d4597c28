/*
 * Shows one of seven information pages as a single downloaded image inside a scroll view. initView
 * reads the "type" extra, sets the matching title and starts one request. Types 1 to 5 post the
 * type to a shared endpoint through getData, while 6 and 7 call getData1 with their own path and
 * no parameters. Both methods read data.agreement from the JSON reply as an image URL, fetch it
 * with ImageLoader, then build an ImageView sized to the screen width and put it in sc_1. Binding
 * has to happen before the switch, because the title field is used there.
 */
package com.norlerel.shopping.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.AndroidUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IntrouduceActivity extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.sc_1)
    ScrollView sc_1;
    /**
     * Holds the "type" extra read in initView; getData sends it as the request's type parameter,
     * so it must be set before getData runs.
     */
    private String type;
    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        setContentView(R.layout.jieshao_activity);
        ButterKnife.bind(this);
        // This assumes the starting intent carries extras. A type outside "1" to "7" matches no
        // case, so the title stays unset and no request is made.
        type = getIntent().getExtras().getString("type");
        switch (type){
            case "1":
                mainTitleCenter.setText("常见问题");
                getData();
                break;
            case "2":
                mainTitleCenter.setText("发货时间");
                getData();
                break;
            case "3":
                mainTitleCenter.setText("开奖规则");
                getData();
                break;
            case "4":
                mainTitleCenter.setText("用户协议");
                getData();
                break;
            case "5":
                mainTitleCenter.setText("夺宝攻略");
                getData();
                break;
            case "6":
                mainTitleCenter.setText("计算方式");
                getData1("/agreement/calculate");
                break;
            case "7":
                mainTitleCenter.setText("夺宝说明");
                getData1("/agreement/explain");
                break;
        }
    }
    @Override
    protected void setAttribute() {

    }
    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
    /**
     * Posts the current type, then shows the image whose URL comes back in the reply.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        NetUtils.doPostRequest("/agreement/index ", params, 1).execute(new StringCallback() {
            
            // A failed request shows a message; a JSON error or a failed image load leaves the
            // scroll view empty.
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(IntrouduceActivity.this, "网络错误");
            }
            
            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping",response);
                try {
                    // The data field arrives as a string that itself holds JSON, so it is parsed a
                    // second time to reach agreement.
                    String data = new JSONObject(response).getString("data");
                    String agreement = new JSONObject(data).getString("agreement");
                    // loadImage only fetches the bitmap. Of its four callbacks, only
                    // onLoadingComplete does anything; the other three are empty.
                    ImageLoader.getInstance().loadImage(agreement, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            int width = loadedImage.getWidth();
                            int height = loadedImage.getHeight();
                            float deviceHight = AndroidUtils.getDeviceHight(IntrouduceActivity.this);
                            float deviceWidth = AndroidUtils.getDeviceWidth(IntrouduceActivity.this);
                            LogUtil.e("图片高度",height+"deviceHight="+deviceHight+"deviceWidth"+deviceWidth+"width"+width);
                            ImageView iv = new ImageView(IntrouduceActivity.this);
                            // The height keeps the image's aspect ratio at full screen width, and
                            // because deviceWidth is a float the division is not an integer
                            // division. For a 1080-wide screen and a 540 by 2000 image: 1080 / 540
                            // * 2000 = 4000 pixels high.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)deviceWidth, (int)(deviceWidth/width*height));
                            iv.setLayoutParams(layoutParams);
                            LogUtil.e("Shopping",  (height/width*deviceHight)+"");
                            // 将下载的图片和imagview进行绑定
                            ImageLoader.getInstance().displayImage(agreement, iv );
                            // The image view is wrapped in a new RelativeLayout to match the
                            // RelativeLayout.LayoutParams set on it. A ScrollView takes only one
                            // direct child, so this add works once per activity.
                            RelativeLayout relativeLayout = new RelativeLayout(IntrouduceActivity.this);
                            relativeLayout.addView(iv );
                            sc_1.addView(relativeLayout);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Follows the same flow as getData but posts to the given path with an empty parameter map.
     * Types 6 and 7 use it, since their endpoints take no type.
     */
    private void getData1(String path) {
        Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest(path, params, 1).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                // Only a toast is shown; the request is not retried and the scroll view stays
                // empty.
                MyToast.showToast(IntrouduceActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Shopping",response);
                try {
                    String data = new JSONObject(response).getString("data");
                    String agreement = new JSONObject(data).getString("agreement");
                    ImageLoader.getInstance().loadImage(agreement, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            int width = loadedImage.getWidth();
                            int height = loadedImage.getHeight();
                            float deviceHight = AndroidUtils.getDeviceHight(IntrouduceActivity.this);
                            float deviceWidth = AndroidUtils.getDeviceWidth(IntrouduceActivity.this);
                            LogUtil.e("图片高度",height+"deviceHight="+deviceHight+"deviceWidth"+deviceWidth+"width"+width);
                            ImageView iv = new ImageView(IntrouduceActivity.this);
                            // Uses the same sizing as getData: the width fills the screen and the
                            // height is scaled by deviceWidth / width.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)deviceWidth, (int)(deviceWidth/width*height));
                            iv.setLayoutParams(layoutParams);
                            LogUtil.e("Shopping",  (height/width*deviceWidth)+"");
                            // 将下载的图片和imagview进行绑定
                            ImageLoader.getInstance().displayImage(agreement, iv );
                            RelativeLayout relativeLayout = new RelativeLayout(IntrouduceActivity.this);
                            relativeLayout.addView(iv );
                            // The wrapper is added as the scroll view's only child, just as in
                            // getData.
                            sc_1.addView(relativeLayout);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
