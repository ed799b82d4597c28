/*
 * Shows one image, whose URI comes in the "images" intent extra, at full device width inside a
 * scroll view. The bitmap is loaded first only to learn its size. Once loading completes, an
 * ImageView is sized to the device width with its height scaled to keep the image's aspect ratio.
 * The same URI is then displayed into it, and the view is added to the scroll view inside a
 * RelativeLayout. A failed or cancelled load does nothing, so the screen stays empty.
 */
package com.norlerel.shopping.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.AndroidUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageActivity extends BaseActivity {


    @Bind(R.id.ll_parent)
    LinearLayout ll_parent;
    @Bind(R.id.sc_1)
    ScrollView sc_1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.image_activity);
        ButterKnife.bind(this);
        // The extra is used unchanged as the URI for loadImage.
        String  images = getIntent().getStringExtra("images");

        ImageLoader.getInstance().loadImage(images,  new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 获取Bitmap图片的宽
                int width = loadedImage.getWidth();
                // 获取Bitmap图片的高
                int height = loadedImage.getHeight();



                float deviceHight = AndroidUtils.getDeviceHight(ImageActivity.this);
                float deviceWidth = AndroidUtils.getDeviceWidth(ImageActivity.this);
                LogUtil.e("图片高度", "" +height+"deviceHight="+deviceHight+"deviceWidth"+deviceWidth+"width"+width );


                ImageView im= new ImageView(ImageActivity.this);
                // deviceWidth is a float, so the scaling keeps fractions until the cast. For a
                // 1080-wide device and a 540x1200 image, 1080/540*1200 gives 2400, and the cast
                // truncates any fraction.
                im.setLayoutParams(new RelativeLayout.LayoutParams((int) deviceWidth, (int)(deviceWidth/width*height)));

                // Logging only: height/width here is integer division, so 1200/540 becomes 2
                // before it is multiplied.
                LogUtil.e("Shopping", "" + height/width*deviceHight);
                // Reads the extra again, so it shows the same URI that was just loaded.
                ImageLoader.getInstance().displayImage(getIntent().getStringExtra("images"), im);
                RelativeLayout rl= new RelativeLayout(ImageActivity.this);
                // The wrapper is a RelativeLayout to match the RelativeLayout.LayoutParams given
                // to the image view.
                rl.addView(im);
                sc_1.addView(rl);
            }


            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }


    @Override
    protected void setAttribute() {

    }
}
