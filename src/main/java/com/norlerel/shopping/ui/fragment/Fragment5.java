/*
 * Runs the account tab: it shows either a logged-out panel or a logged-in panel, chosen by the
 * stored USER_IS_LOGIN flag, and fills the logged-in panel from a /user/info POST. showLoginView
 * is the hub; initView, every onResume and each posted EventBeanLogin call it. Its response
 * handler stores the parsed User, writes it into the views through initUserData and saves both
 * invite codes to preferences. Views bound in createView and the EventBus registration made in
 * initData are released in onDestroyView, and a reply arriving after that is discarded. Most
 * button and menu actions check the same login flag first and show a please-log-in toast when it
 * is false.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.appkefu.lib.interfaces.KFAPIs;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.EventBeanLogin;
import com.norlerel.shopping.Bean.Myorder;
import com.norlerel.shopping.Bean.ResponseBean.User;
import com.norlerel.shopping.MainActivity;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.CircleImageView;
import com.norlerel.shopping.ui.activity.CHongZhiActivity;
import com.norlerel.shopping.ui.activity.NorleRelRercordActivity;
import com.norlerel.shopping.ui.activity.MessageCenterActivity;
import com.norlerel.shopping.ui.activity.MyAddressActivity;
import com.norlerel.shopping.ui.activity.MyRechageActivity;
import com.norlerel.shopping.ui.activity.MySettingActivity;
import com.norlerel.shopping.ui.activity.MyWinActivity;
import com.norlerel.shopping.ui.activity.yaoqingHaoyou;
import com.norlerel.shopping.ui.personalenter.HeadPortraitAcitivity;
import com.norlerel.shopping.ui.personalenter.LoginActivity;
import com.norlerel.shopping.ui.personalenter.LookVideoUIctivity;
import com.norlerel.shopping.ui.personalenter.LuckTurntableAcitivity;
import com.norlerel.shopping.ui.personalenter.PartnerActivity;
import com.norlerel.shopping.ui.personalenter.RegisterLoginActivity;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles item clicks on its own menu list itself; button clicks arrive through the ViewBinder's
 * forwarding listeners.
 */
public class Fragment5 extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.id_my_unlogin)
    RelativeLayout idMyUnlogin;
    @Bind(R.id.id_my_user_avatar)
    CircleImageView idMyUserAvatar;
    @Bind(R.id.id_my_user_nickname)
    TextView idMyUserNickname;
    @Bind(R.id.id_my_user_id)
    TextView idMyUserId;
    @Bind(R.id.id_my_user_integral)
    TextView idMyUserIntegral;
    @Bind(R.id.id_my_user_balance)
    TextView idMyUserBalance;
    @Bind(R.id.id_my_login_ok)
    RelativeLayout idMyLoginOk;
    @Bind(R.id.id_my_four_imgs)
    LinearLayout idMyFourImgs;
    @Bind(R.id.id_my_list)
    ListView idMyList;
    /**
     * Created in initData; onItemClick treats the list's positions 0 to 10 as fixed menu rows.
     */
    private MyListAdapter myListAdapter;
    /**
     * Set only from a successful /user/info reply and read by initUserData. It stays null until
     * then and keeps the last reply after a logout.
     */
    private User user;

    public Fragment5() {

    }

    @Override
    protected View createView() {
        // Inflated with no parent, so layout parameters on the root of fragment5 are not applied
        // from a container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment5, null);
        // Every view field is null until this bind and must not be touched after the unbind in
        // onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        myListAdapter = new MyListAdapter(context);
        idMyList.setAdapter(myListAdapter);
        myListAdapter.notifyDataSetChanged();
        // greenrobot EventBus throws if the same subscriber registers twice, so this must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        idMyList.setOnItemClickListener(this);

        // Logs the stored user id into the KFAPIs chat service; onResume repeats this each time
        // the page comes back.
        KFAPIs.loginWithUserID(SharePreferenceUtil.getString(DataConstants.USER_ID), context);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.appkefu.lib.action.XMPP.CONNECTION_CHANGED");//监听XMPP服务连接
        filter.addAction("com.appkefu.lib.action.XMPP.MESSAGE_RECEIVED");//监听新消息
        filter.addAction("com.appkefu.lib.action.XMPP.WORKGROUP_ONLINESTATUS");//监听会话状态
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls rerun on each resume, so a login or logout done on another screen shows when
        // the user returns here.
        KFAPIs.loginWithUserID(SharePreferenceUtil.getString(DataConstants.USER_ID), context);
        showLoginView();
    }

    private void startChat() {
        // Opens the KFAPIs chat screen; it is reached only from menu row 5, and only while logged
        // in.
        KFAPIs.startChat(context, "YOUR_KEFU_ACCOUNT_ID", "客服小秘书", null, true, 5, null,
                "http://203.0.113.10/PHP/XMPP/gyfd/chat/web/img/user-avatar.png", false, true, null);
    }

    @Override
    protected void initView(View convertView) {
        // onResume calls showLoginView as well, and each call sends its own /user/info request.
        showLoginView();
    }

    @Override
    protected void setAttribute() {

    }

    // Called by EventBus when an EventBeanLogin is posted
    public void onEvent(EventBeanLogin event) {
        // Re-reads the login flag and refetches user info whenever an EventBeanLogin is posted;
        // greenrobot EventBus calls onEvent on the posting thread.
        showLoginView();
    }

    private void showLoginView() {
        // Logged in: swap the panels first, then fetch the user, so the text fields fill in once
        // the reply arrives.
        if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
            idMyUnlogin.setVisibility(View.GONE);
            idMyLoginOk.setVisibility(View.VISIBLE);
            // The request body carries no parameters of its own.
            Map<String, String> parameter = new HashMap<>();
            NetUtils.doPostRequest("/user/info", parameter, 0)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A failed request only logs; the logged-in panel stays visible with
                            // whatever text it held before.
                            Log.i("tag", "onError+++++++++++++");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("tag", response);
                            // The views are unbound once the page's view is gone; a late answer
                            // is dropped.
                            if (idMyLoginOk == null) {
                                return;
                            }
                            try {
                                JSONObject object = new JSONObject(response);
                                // Only a reply that NetUtils.checkError accepts changes user and
                                // the preferences; any other reply is ignored without a message.
                                if (NetUtils.checkError(object)) {
                                    String data = object.getString("data");
                                    user = JSON.parseObject(data, User.class);
                                    // initUserData runs before the codes are stored, so an
                                    // exception while filling the views skips both preference
                                    // writes.
                                    initUserData();
                                    SharePreferenceUtil.putString(DataConstants.USER_CODE_INVATE, user.getInvite_code());
                                    SharePreferenceUtil.putString(DataConstants.USER_OTHER_CODE_INVATE, user.getInvite_user_code());
                                }
                            } catch (JSONException e) {
                                // A reply that is not JSON, or that has no data field, lands here
                                // and is only printed.
                                e.printStackTrace();
                            } catch (Exception e1) {
                                // Any other failure, such as a fastjson parse error, shows a
                                // login-failed toast.
                                MyToast.showToast(context, "登录失败");
                                e1.printStackTrace();
                            }
                        }
                    });
        } else {
            // Logged out: the panels are swapped only when the logged-out panel is hidden, and the
            // logged-in panel's old text is left in place.
            if (idMyUnlogin.getVisibility() == View.GONE) {
                idMyUnlogin.setVisibility(View.VISIBLE);
                idMyLoginOk.setVisibility(View.GONE);
            }
        }
    }

    private void initUserData() {
        // user is null before any successful reply, and in that case no view changes.
        if (user != null) {
            String nickName = user.getNickName();
            String userId = Long.toString(user.getUserId());
            String code = user.getInvite_code();
            String score = String.valueOf(user.getScore());
            String balance = String.valueOf(user.getBalance());
            String phone = user.getPhone();
            String userImgPath = user.getAvatar();

            // The nickname wins. An empty or null nickname falls back to the phone, and if both
            // are empty the label keeps its previous text.
            if (nickName != null && !"".equals(nickName)) {
                idMyUserNickname.setText(nickName);
            } else {
                if (phone != null && !"".equals(phone)) {
                    idMyUserNickname.setText(phone);
                }
            }

            // userId comes from Long.toString, so it is never null or empty and this branch always
            // runs; the label shows the invite code after the ID: prefix.
            if (userId != null && !"".equals(userId)) {
                idMyUserId.setText("ID:" + code);
            }
            if (score != null && !"".equals(score)) {
                // Score and balance get their points and coin labels in front of the
                // String.valueOf text.
                idMyUserIntegral.setText("积分:" + score);
            }
            if (balance != null && !"".equals(balance)) {
                idMyUserBalance.setText("抢币:" + balance);
            }
            if (userImgPath != null && !"".equals(userImgPath)) {
                // ImageLoader throws if it has not been configured; the catch leaves the avatar as
                // it was.
                try {
                    ImageLoader.getInstance().displayImage(userImgPath, idMyUserAvatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the null check on idMyLoginOk in the /user/info
        // callback detects exactly this. Unregistering stops onEvent from reaching a page without
        // views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.id_my_register_button, R.id.id_my_login_button, R.id.id_my_user_avatar, R.id.id_my_user_rechange_button,
            R.id.id_my_luck_turntable, R.id.id_my_luck_cion, R.id.id_my_luck_video, R.id.id_my_luck_partner})
    public void onClick(View view) {
        // Register, login, avatar and recharge open their screens without a login check; the four
        // luck buttons need the stored login flag.
        switch (view.getId()) {
            case R.id.id_my_register_button:
                startActivity(new Intent(context, RegisterLoginActivity.class));
                break;
            case R.id.id_my_login_button:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.id_my_user_avatar:
                startActivity(new Intent(context, HeadPortraitAcitivity.class));
                break;
            case R.id.id_my_user_rechange_button:
                startActivity(new Intent(context, CHongZhiActivity.class));
                break;
            case R.id.id_my_luck_turntable:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, LuckTurntableAcitivity.class));
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case R.id.id_my_luck_cion:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, LuckTurntableAcitivity.class));
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case R.id.id_my_luck_video:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, LookVideoUIctivity.class));
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case R.id.id_my_luck_partner:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, PartnerActivity.class));
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 to 8 require the login flag; rows 9 and 10 do not, and positions beyond 10 do
        // nothing.
        switch (position) {
            case 0:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, NorleRelRercordActivity.class));//参与记录
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 1:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, MyWinActivity.class));//中奖记录
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 2:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    // Assumes the host is MainActivity. Any other host throws ClassCastException
                    // here. The tab switch happens before the Myorder event is posted; it is sticky, so a
                    // Fragment3 that is not added yet gets it when it registers.
                    MainActivity mainActivity = (MainActivity)context;
                    mainActivity.changeSunOrder();
                    EventBus.getDefault().postSticky(new Myorder());
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 3:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, LuckTurntableAcitivity.class));//抢币中心
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 4:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, yaoqingHaoyou.class));//邀请好友
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 5:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startChat();
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 6:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, MessageCenterActivity.class));//消息
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 7:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, MyRechageActivity.class));//充值记录
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 8:
                if (SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)) {
                    startActivity(new Intent(context, MyAddressActivity.class));//地址管理
                } else {
                    MyToast.showToast(context, "请先登录");
                }
                break;
            case 9:
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it
                // startActivity throws SecurityException.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000"));
                startActivity(intent2);
                break;
            case 10:
                startActivity(new Intent(context, MySettingActivity.class));
                break;

        }
    }

}
