/*
 * Shows a fixed menu list whose rows start a phone call, open a customer-service chat, open the
 * add-address screen, or close the host activity. initView attaches OtherMineAdapter and makes
 * this fragment the click listener; initData does nothing.
 */
package com.norlerel.shopping.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appkefu.lib.interfaces.KFAPIs;
import com.norlerel.shopping.Base.BaseFragment;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.OtherMineAdapter;
import com.norlerel.shopping.ui.activity.AddAddressActivity;

public class other_fragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_goods)
    ListView lv_goods;
    @Override
    protected View createView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.other_fragment_2, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View convertView) {
        lv_goods.setAdapter(new OtherMineAdapter(context));
        lv_goods.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The action is chosen by row position alone, so reordering rows in OtherMineAdapter
        // changes what each row does. Positions above 3 are ignored.
        switch(position){
            case 0:
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent callPhoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "13000000000"));
                startActivity(callPhoneIntent);
                break;
            case 1:
                startChat();
                break;
            case 2:
                startActivity(new Intent(context, AddAddressActivity.class));
                break;
            case 3:
                // Finishing the host activity closes every fragment it holds, including this one.
                getActivity().finish();
                break;
        }
    }

    // Opens the customer-service chat screen
    private void startChat() {
        KFAPIs.startChat(context,"KEFU_AGENT_ID","客服小秘书",null,true,5,null, "http://203.0.113.10/PHP/XMPP/gyfd/chat/web/img/user-avatar.png", false, true, null);

    }
}
