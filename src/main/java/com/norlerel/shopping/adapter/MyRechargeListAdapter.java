/*
 * Shows recharge records from a list of ChongzhiResponse.DataBean, each row holding a formatted
 * time and a line with the type and amount. getView reuses the ViewHolder of a recycled row. It
 * converts create_time from seconds to milliseconds before EncodeUtil.convertToTime formats it.
 * The row count follows data.size().
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.ChongzhiResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.utils.EncodeUtil;

import java.util.List;

public class MyRechargeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The reference is final but the list's contents can still change; changes show only after
     * notifyDataSetChanged.
     */
    private final List<ChongzhiResponse.DataBean> data;

    public MyRechargeListAdapter(Context context, List<ChongzhiResponse.DataBean> data) {
        this.context = context;
        this.data =data;

    }


    String[] myRechargeTime = {"2016-06-16 10:25","2016-06-19 10:25","2016-06-20 10:25"};
    String[] myRechargeContent = {"充值：200","充值：200","充值：200"};


    @Override
    public int getCount() {
        return data.size();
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

            convertView = View.inflate(context, R.layout.db_my_recharge_item, null);
            holder.myRechargeTime = (TextView)convertView.findViewById(R.id.id_my_recharge_time);
            holder.myRechargeContent = (TextView) convertView.findViewById(R.id.id_my_recharge_money);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // create_time is a decimal string of seconds, multiplied by 1000L in long arithmetic, so
        // "1500" becomes 1500000 ms. A null or non-numeric value makes parseLong throw
        // NumberFormatException, which nothing here catches.
        String time = EncodeUtil.convertToTime(Long.parseLong(data.get(position).getCreate_time()) * 1000L);
        holder.myRechargeTime.setText(time);
        // Joins the type text and the money with a full-width colon: type "X" and money "200" give
        // "X：200".
        holder.myRechargeContent.setText(data.get(position).getType_text()+"："+data.get(position).getMoney());
        holder.myRechargeContent.setTag(position);

        return convertView;
    }

    class ViewHolder {
        TextView myRechargeTime;
        TextView myRechargeContent;
    }

}
