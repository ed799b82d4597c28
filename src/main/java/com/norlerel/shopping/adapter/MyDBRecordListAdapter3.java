/*
 * Binds a list of DBRecord entries to rows showing issue, goods image, goods name, the user's
 * numbers and the winning number. getView inflates a row and its ViewHolder only when no recycled
 * view is passed, then rebinds every field on each call. Each visibility is therefore set both
 * ways, which clears whatever a recycled row held. The show flag for each row lives on the
 * DBRecord itself: a click on the chankan view flips it and calls notifyDataSetChanged, so the
 * list calls getView again and shows or hides the numbers row from that flag.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyDBRecordListAdapter3 extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so setShow changes the same record objects the caller holds, and getCount
     * reads the list's size on each call.
     */
    private List<DBRecord> dbRecordList3;

    public MyDBRecordListAdapter3(Context context, List<DBRecord> dbRecordList3) {
        this.context = context;
        this.dbRecordList3 = dbRecordList3;
    }

    @Override
    public int getCount() {
        return dbRecordList3.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer rather than the DBRecord, so callers must look the
        // record up themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is nothing to recycle: inflate the row, look up each
        // child once and keep them in a ViewHolder tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.db_my_win_record_item, null);
            holder.myWinRecordIssue = (TextView)convertView.findViewById(R.id.id_my_win_record_issue);
            holder.myWinRecordGoodsIcon = (ImageView)convertView.findViewById(R.id.id_my_win_record_goods_icon);
            holder.myWinRecordGoodsName = (TextView)convertView.findViewById(R.id.id_my_win_record_goods_name);
            holder.myWinRecordNumber = (TextView)convertView.findViewById(R.id.id_my_win_record_number);
            holder.myWinRecordWinNumber = (TextView)convertView.findViewById(R.id.id_my_win_record_win_number);
            holder.isWinningImg = (ImageView)convertView.findViewById(R.id.id_my_win_record_append_icon);
            holder.id_my_win__number_chankan = (TextView)convertView.findViewById(R.id.id_my_win__number_chankan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        try {
            // Any exception from the image loader is printed and swallowed, so the text fields
            // below are still bound for this row.
            ImageLoader.getInstance().displayImage(dbRecordList3.get(position).getGoods_img(), holder.myWinRecordGoodsIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.myWinRecordIssue.setText("期号："+dbRecordList3.get(position).getIssue());
        holder.myWinRecordGoodsName.setText(dbRecordList3.get(position).getGoods_name());
        holder.myWinRecordNumber.setText("夺宝号码："+dbRecordList3.get(position).getNumber());
        holder.myWinRecordWinNumber.setText("中奖号码："+dbRecordList3.get(position).getWinningNumber());
        // TextUtils.isEmpty is true for null or empty. INVISIBLE keeps the winning-number line's
        // space in the layout, while the badge below uses GONE and gives its space up.
        if (TextUtils.isEmpty(dbRecordList3.get(position).getWinningNumber())) {
            holder.myWinRecordWinNumber.setVisibility(View.INVISIBLE);
        } else {
            holder.myWinRecordWinNumber.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dbRecordList3.get(position).getIsWinning())) {
            holder.isWinningImg.setVisibility(View.GONE);
        } else {
            holder.isWinningImg.setVisibility(View.VISIBLE);
        }

        // Visibility follows the record's flag rather than the view, so after recycling a row
        // shows the state of the record now bound to it.
        if(dbRecordList3.get(position).isShow()){
            holder.myWinRecordNumber.setVisibility(View.VISIBLE);
        }else{
            holder.myWinRecordNumber.setVisibility(View.GONE);
        }
         // A new listener is set on every bind so that it captures this call's position. Without
         // it, a recycled row's old listener would toggle the record it showed before.
         holder.id_my_win__number_chankan.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dbRecordList3.get(position).setShow(!dbRecordList3.get(position).isShow());
                 notifyDataSetChanged();
             }
         });
        return convertView;
    }

    class ViewHolder {
        TextView myWinRecordIssue;
        ImageView myWinRecordGoodsIcon;
        TextView myWinRecordGoodsName;
        TextView myWinRecordNumber;
        TextView myWinRecordWinNumber;
        ImageView isWinningImg;
        TextView id_my_win__number_chankan;
    }
}
