/*
 * Supplies a fixed menu of eleven rows, each an icon from myListImage paired by index with a label
 * from myListText. getView reuses the row's ViewHolder when a recycled view is passed and sets the
 * icon, the text and a position tag on every call.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.R;

public class MyListAdapter extends BaseAdapter {
    private Context context;

    public MyListAdapter(Context context) {
        this.context = context;
    }


    /**
     * The row count comes from this array, so myListText must have at least as many entries or
     * getView throws ArrayIndexOutOfBoundsException. The fourth and last entries use the same
     * icon.
     */
    int[] myListImage = {R.mipmap.my_norlerel_record,R.mipmap.my_winning_record,R.mipmap.my_sun_order,R.mipmap.my_exchange_integral,R.mipmap.my_friends,R.mipmap.my_online_service,R.mipmap.my_info_center,
            R.mipmap.my_recharge_record,R.mipmap.my_address,R.mipmap.my_contact,R.mipmap.my_exchange_integral};
    /**
     * Entry i labels the row whose icon is myListImage[i], so the two arrays must be reordered
     * together.
     */
    String[] myListText = {"夺宝记录","中奖记录","我的晒单","积分兑换","邀请好友","在线客服","信息中心","充值记录","收货地址","联系我们","设置"};


    @Override
    public int getCount() {
        return myListImage.length;
    }


    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(context, R.layout.db_my_list_item, null);
            holder.myListImage = (ImageView) convertView.findViewById(R.id.id_my_list_img);
            holder.myListText = (TextView) convertView.findViewById(R.id.id_my_list_text);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.myListImage.setImageResource(myListImage[position]);
        holder.myListText.setText(myListText[position]);
        // Stores the row index as an Integer tag on the label, so code that holds only the view
        // can read it back with getTag().
        holder.myListText.setTag(position);

        return convertView;
    }

    class ViewHolder {
        ImageView myListImage;
        TextView myListText;
    }

}
