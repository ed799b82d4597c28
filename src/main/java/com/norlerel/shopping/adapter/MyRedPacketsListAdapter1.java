/*
 * Shows red packets from a list of RedPackage, each row with its value plus a currency unit, its
 * name, and its start and end times. getView reuses the ViewHolder of a recycled row. Both
 * timestamps are strings of seconds, scaled to milliseconds and formatted by
 * EncodeUtil.getFormatedDateTime with one fixed pattern.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.RedPackage;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.EncodeUtil;

import java.util.List;

public class MyRedPacketsListAdapter1 extends BaseAdapter {
    private Context context;
    /**
     * getCount reads this list's size on each call, so changes the caller makes show only after
     * notifyDataSetChanged.
     */
    private List<RedPackage> redPackageList1;

    public MyRedPacketsListAdapter1(Context context, List<RedPackage> redPackageList1) {
        this.context = context;
        this.redPackageList1 = redPackageList1;
    }


    @Override
    public int getCount() {
        return redPackageList1.size();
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

            convertView = View.inflate(context, R.layout.db_my_red_packets_item1, null);
            holder.myRedPacketsIcon = (TextView) convertView.findViewById(R.id.id_my_red_packets_icon);
            holder.myRedPacketsName = (TextView)convertView.findViewById(R.id.id_my_red_packets_name);
            holder.myRedPacketsStart = (TextView) convertView.findViewById(R.id.id_my_red_packets_start);
            holder.myRedPacketsEnd = (TextView) convertView.findViewById(R.id.id_my_red_packets_end);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Four-digit year, 24-hour clock, seconds included.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // The value is concatenated as it is, so a value of 5 shows as "5元".
        holder.myRedPacketsIcon.setText(redPackageList1.get(position).getValue()+"元");
        holder.myRedPacketsName.setText(redPackageList1.get(position).getName());
        // Long.valueOf parses the seconds string and the product is computed as a long, so 1500
        // becomes 1500000 ms. A null or non-numeric create_time throws NumberFormatException out
        // of getView.
        holder.myRedPacketsStart.setText("生效期："+EncodeUtil.getFormatedDateTime(pattern,Long.valueOf(redPackageList1.get(position).getCreate_time())*1000L));
        // end_time goes through the same conversion as create_time, with the same failure on
        // unparsable input.
        holder.myRedPacketsEnd.setText("有效期至："+EncodeUtil.getFormatedDateTime(pattern,Long.valueOf(redPackageList1.get(position).getEnd_time())*1000L));
        // Only the end-time view carries the row index tag, as an Integer.
        holder.myRedPacketsEnd.setTag(position);

        return convertView;
    }

    class ViewHolder {
        TextView myRedPacketsIcon;
        TextView myRedPacketsName;
        TextView myRedPacketsStart;
        TextView myRedPacketsEnd;
    }

}
