/*
 * Runs a lucky-wheel screen: it shows the user's points and remaining draws, spins the wheel to a
 * prize chosen by the server, exchanges points for draws and fills a block of promotional text.
 * initView binds the views, wires the clicks and asks for the user info; initData starts three
 * more requests, and only the text one changes the screen. Each request answers later in a
 * StringCallback, in no fixed order. A successful draw or exchange calls updateScoreAndGame, which
 * stores the score that the exchange handler checks before it sends its own request.
 */
package com.norlerel.shopping.ui.personalenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.ResponseBean.User;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.CHongZhiActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckTurntableAcitivity extends BaseActivity {

    @Bind(R.id.id_my_luck_turntable_back)
    ImageView idMyLuckTurntableBack;
    @Bind(R.id.id_my_luck_turntable_score)
    TextView idMyLuckTurntableScore;
    @Bind(R.id.id_my_luck_turntable_exchange)
    ImageView idMyLuckTurntableExchange;
    @Bind(R.id.id_my_luck_turntable_games)
    TextView idMyLuckTurntableGames;
    @Bind(R.id.id_my_luck_turntable_center)
    ImageView idMyLuckTurntableCenter;
    @Bind(R.id.id_my_luck_turntable_pointer)
    ImageView idMyLuckTurntablePointer;
    @Bind(R.id.id_my_luck_turntable_topped)
    ImageView idMyLuckTurntableTopped;
    @Bind(R.id.share_iv)
    ImageView share;
    @Bind(R.id.chongzhi_san)
    ImageView chongzhi;
    @Bind(R.id.tvwenan)
    TextView wenan;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    private User user;
    /**
     * Holds whether the last exchange response had error "0". It is set in that callback just
     * before it is tested.
     */
    private boolean isupdateScore = false;
    /**
     * result and name hold the id and name of the last prize won. name is read only when the spin
     * animation ends, so the toast shows whichever prize was stored last at that moment.
     */
    private String result;
    String name;


    @Override
    protected void initData() {
        getluckName();
        getwenan();
        getImage();
    }


    @Override
    protected void initView() {
        // The layout must be set and ButterKnife.bind called before any bound field is used,
        // because the listeners below are attached straight to those fields.
        setContentView(R.layout.luck_turntable_activity);
        ButterKnife.bind(this);
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LuckTurntableAcitivity.this, CHongZhiActivity.class));
            }
        });
        // Fills the score and draw-count labels from the server once the layout and bindings
        // exist.
        updateScoreAndGame();
        idMyLuckTurntablePointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idMyLuckTurntablePointerclickHadlder();
            }
        });

        idMyLuckTurntableBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        idMyLuckTurntableExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idMyLuckTurntableExchangeclickHadlder();
            }
        });


    }

    private void idMyLuckTurntableBackclickHadlder() {
        showExitSystem(getApplicationContext());
    }

    /**
     * Asks /lottery for one draw (number "1"). When the error code is "0", the response's data
     * object gives the prize id and name. The id picks a rotation angle for the centre image, and
     * the name is toasted when the two-second spin ends. Network failures and malformed JSON are
     * only logged, and the wheel does not move.
     */
    private void idMyLuckTurntablePointerclickHadlder() {
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("number", "1");
        NetUtils.doPostRequest("/lottery", parameter, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.i("tag", "onError+++++++++++++");
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(response);
                    Log.i("tag", response + "+++++++++++++");
                    // getString throws JSONException when "error" is missing, and the catch below
                    // logs it. Any value other than "0" ends the handler with no visible change.
                    String error = jsonObj.getString("error");
                    if ("0".equals(error)) {
                        // Android's getString turns a nested object into its JSON text, so data
                        // parses here whether the server sends it as an object or as an encoded
                        // string.
                        String dataStr = jsonObj.getString("data");
                        JSONObject dataObj = new JSONObject(dataStr);
                        result = dataObj.getString("id");
                        name = dataObj.getString("name");
                        // Rotation angle that stops the wheel on the won prize's sector
                        int degrees = 0;
                        // Ids "1" to "10" map to angles that fall by 36 from 702 to 378, so each
                        // id stops the wheel on its own 36° sector after one full turn plus a
                        // remainder. For example, id "1" gives 702 = 360 + 342 and id "10" gives
                        // 378 = 360 + 18. Any other id leaves the angle at 0, so the image stays
                        // put but the name is still toasted after two seconds.
                        if (result.equals("1")) {
                            degrees = 702;
                        } else if (result.equals("2")) {
                            degrees = 666;
                        } else if (result.equals("3")) {
                            degrees = 630;
                        } else if (result.equals("4")) {
                            degrees = 594;
                        } else if (result.equals("5")) {
                            degrees = 558;
                        } else if (result.equals("6")) {
                            degrees = 522;
                        } else if (result.equals("7")) {
                            degrees = 486;
                        } else if (result.equals("8")) {
                            degrees = 450;
                        } else if (result.equals("9")) {
                            degrees = 414;
                        } else if (result.equals("10")) {
                            degrees = 378;
                        }
                        // The 0.5f pivots, relative to the view itself, put the rotation at the
                        // view's centre. Every spin starts again from 0°.
                        RotateAnimation animation = new RotateAnimation(
                                0, degrees,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(2000);
                        animation.setRepeatMode(Animation.RESTART);
                        // Without fillAfter the image would jump back to 0° when the spin ends.
                        // Keeping the final angle leaves the wheel resting on the won sector.
                        animation.setFillAfter(true);
                        idMyLuckTurntableCenter.startAnimation(animation);
                        // Attaching the listener after startAnimation still works, because the
                        // animation only starts running on the next drawn frame. Only the end
                        // callback does anything.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                MyToast.showToast(LuckTurntableAcitivity.this, name);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // The score refresh starts while the wheel is still turning, so the labels
                        // can change before the prize toast appears.
                        updateScoreAndGame();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the score last stored by updateScoreAndGame: below 100 it shows a not-enough-points
     * toast and sends nothing. At 100 or more it posts type "101" to /lottery/add. On error "0" it
     * toasts success and refreshes the labels; any other error value gives a failure toast.
     */
    private void idMyLuckTurntableExchangeclickHadlder() {
        int userScore = SharePreferenceUtil.getInt(DataConstants.USERSCORE);
        if (userScore >= 100) {
            Map<String, String> parameter = new HashMap<String, String>();
            parameter.put("type", "101");
            NetUtils.doPostRequest("/lottery/add", parameter, 0).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Log.i("tag", "onError+++++++++++++");
                }

                @Override
                public void onResponse(String response) {
                    JSONObject jsonObj;
                    try {
                        Log.i("tag", response + "+++++++++++++");
                        jsonObj = new JSONObject(response);
                        String error = jsonObj.getString("error");
                        isupdateScore = "0".equals(error);
                        if (isupdateScore) {
                            MyToast.showToast(LuckTurntableAcitivity.this, "兑换成功");
                            updateScoreAndGame();
                        } else {
                            MyToast.showToast(LuckTurntableAcitivity.this, "兑换失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            MyToast.showToast(LuckTurntableAcitivity.this, "积分不够");
        }
    }


    @Override
    protected void setAttribute() {

    }

    /**
     * Posts an empty map to /user/info and, when NetUtils.checkError accepts the reply, parses
     * data into a User with fastjson. The score and lottery_num are copied into
     * SharePreferenceUtil and GlobalParams. Both labels are then set from GlobalParams, so if
     * parsing yields null they show whatever values GlobalParams already held.
     */
    private void updateScoreAndGame() {
        Map<String, String> parameter = new HashMap<String, String>();
        NetUtils.doPostRequest("/user/info", parameter, 0).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.i("tag", "onError+++++++++++++");
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObj;
                try {
                    Log.i("tag", response + "+++++++++++++");
                    jsonObj = new JSONObject(response);
                    if (NetUtils.checkError(jsonObj)) {
                        String userStr = jsonObj.getString("data");
                        user = JSON.parseObject(userStr, User.class);
                        if (user != null) {
                            SharePreferenceUtil.putInt(DataConstants.USERSCORE, user.getScore());
                            SharePreferenceUtil.putInt(DataConstants.USER_LOTTERY_NUM, user.getLottery_num());
                            GlobalParams.USERSCORE = user.getScore();
                            GlobalParams.USER_LOTTERY_NUM = user.getLottery_num();
                        }
                        idMyLuckTurntableScore.setText("我的积分：" + GlobalParams.USERSCORE);
                        idMyLuckTurntableGames.setText("剩余抽奖次数：" + GlobalParams.USER_LOTTERY_NUM);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 系统提示对话框，点击确认，将退出系统。
     */
    public static void showExitSystem(Context context) {

        // Shows a two-button dialog with the app icon and name. The positive button kills the
        // current process by its own pid, which ends every activity at once. The negative button
        // just closes the dialog.
        new AlertDialog.Builder(context).setIcon(
                R.mipmap.db_start1).setTitle(R.string.app_name)
                .setMessage("是否退出应用").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }).setNegativeButton("取消", null).show();

    }

    /**
     * Posts to /lottery/prize and only logs the response body; errors are ignored.
     */
    private void getImage() {
        final Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest("/lottery/prize", params, 0).
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Shopping奖品列表", response);


                    }
                });
    }

    /**
     * Unlike the other requests, this one passes 1 as the third doPostRequest argument. The
     * reply's data.text becomes the headline in wenan and the lines in tv1 to tv4.
     */
    private void getwenan() {
        final Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest("/lottery/text", params, 1).
                execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Shopping文案", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject2 = new JSONObject(data);
                            String text = jsonObject2.getString("text");
                            // The text has five ';'-separated parts. With fewer, the parts that
                            // are there are shown and the rest stay as they were. tv5 is never
                            // set here.
                            String[] split = text.split(";");
                            wenan.setText(split[0]);
                            tv1.setText(split[1]);
                            tv2.setText(split[2]);
                            tv3.setText(split[3]);
                            tv4.setText(split[4]);
                        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Posts to /lottery/lottery_list and only logs the reply; failures are ignored. Unlike the
     * other loaders, this method is public.
     */
    public void getluckName() {
        final Map<String, String> params = new HashMap<>();
        NetUtils.doPostRequest("/lottery/lottery_list", params, 0).
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }


                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Shopping", response);
                    }
                });
    }

}
