/*
 * Binds RedPackage entries much as MyRedPacketsListAdapter1 does, but from its own layout with its
 * own view ids, plus an ImageView that stamps each packet. getView inflates and caches views only
 * when no recycled row is passed. It rebinds value, name and both times on every call, then picks
 * the stamp from is_used. The times are strings of seconds, scaled to milliseconds before
 * EncodeUtil.getFormatedDateTime formats them.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.RedPackage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.EncodeUtil;

import java.util.List;

public class MyRedPacketsListAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * getCount reads this list's size on each call, so changes show only after
     * notifyDataSetChanged.
     */
    private List<RedPackage> redPackageList2;

    public MyRedPacketsListAdapter2(Context context, List<RedPackage> redPackageList2) {
        this.context = context;
        this.redPackageList2 = redPackageList2;
    }


    @Override
    public int getCount() {
        return redPackageList2.size();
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

            // The ids below must belong to this layout; an id it lacks makes findViewById return
            // null, and the first set call on that field then throws.
            convertView = View.inflate(context, R.layout.db_my_red_packets_item2, null);
            holder.myRedPacketsIcon = (TextView) convertView.findViewById(R.id.id_my_red_packets_icon2);
            holder.myRedPacketsName = (TextView)convertView.findViewById(R.id.id_my_red_packets_name2);
            holder.myRedPacketsStart = (TextView) convertView.findViewById(R.id.id_my_red_packets_start2);
            holder.myRedPacketsEnd = (TextView) convertView.findViewById(R.id.id_my_red_packets_end2);
            holder.myRedPacketsUse = (ImageView)convertView.findViewById(R.id.id_my_red_packets_use);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Same pattern as in MyRedPacketsListAdapter1, so both lists show times in one format.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        holder.myRedPacketsIcon.setText(redPackageList2.get(position).getValue()+"元");
        holder.myRedPacketsName.setText(redPackageList2.get(position).getName());
        // 1500 seconds become 1500000 ms in long arithmetic. A null or non-numeric create_time
        // throws NumberFormatException.
        holder.myRedPacketsStart.setText("生效期："+EncodeUtil.getFormatedDateTime(pattern,Long.valueOf(redPackageList2.get(position).getCreate_time())*1000L));
        // end_time follows the same conversion and fails the same way.
        holder.myRedPacketsEnd.setText("有效期至："+EncodeUtil.getFormatedDateTime(pattern,Long.valueOf(redPackageList2.get(position).getEnd_time())*1000L));

        // Comparing from the literal keeps a null is_used from throwing. Only the exact string "1"
        // (a used packet) selects the used stamp, and anything else, null included, the expired one.
        // Both branches set the image so a recycled row never keeps a stale one.
        if ("1".equals(redPackageList2.get(position).getIs_used())) {
            holder.myRedPacketsUse.setImageResource(R.mipmap.red_bags_used);
        } else {
            holder.myRedPacketsUse.setImageResource(R.mipmap.red_bags_overdue);
        }
        // Tags the stamp image with its row index as an Integer.
        holder.myRedPacketsUse.setTag(position);

        return convertView;
    }

    class ViewHolder {
        TextView myRedPacketsIcon;
        TextView myRedPacketsName;
        TextView myRedPacketsStart;
        TextView myRedPacketsEnd;
        ImageView myRedPacketsUse;
    }

}
