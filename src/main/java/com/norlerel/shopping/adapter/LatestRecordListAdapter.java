/*
 * Binds a list of GoodsDetailRecord entries to rows showing a participant's avatar, name,
 * participation count and end time. Views are cached in a ViewHolder on first inflate, and every
 * field is reset on each bind, so a recycled row never keeps another record's text or image
 * request.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.GoodsDetailRecord;
import com.norlerel.shopping.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LatestRecordListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsDetailRecord> goodsDetailRecordList;
    public LatestRecordListAdapter(Context context , List<GoodsDetailRecord> goodsDetailRecordList){
        this.context = context;
        this.goodsDetailRecordList = goodsDetailRecordList;

    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return goodsDetailRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the GoodsDetailRecord.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only for a fresh row. A recycled row carries the ViewHolder set as
        // its tag just below.
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.db_latest_record_item,null);
            holder.latestRecordIcon = (ImageView) convertView.findViewById(R.id.id_latest_record_usericon);
            holder.latestRecordName = (TextView) convertView.findViewById(R.id.id_latest_record_username);
            holder.latestRecordTimes = (TextView) convertView.findViewById(R.id.id_latest_record_times);
            holder.latestRecordTime = (TextView) convertView.findViewById(R.id.id_latest_record_time);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the image load is guarded. An exception from it is printed, and the text fields
        // below are still set.
        try{
            ImageLoader.getInstance().displayImage(goodsDetailRecordList.get(position).getAvatar(),holder.latestRecordIcon);//用户图片
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.latestRecordName.setText(goodsDetailRecordList.get(position).getName());//用户名
        // getNum is joined into the label as it is, so a null value shows as the text "null".
        holder.latestRecordTimes.setText("参与" + goodsDetailRecordList.get(position).getNum() + "次");//参与几次
        holder.latestRecordTime.setText(goodsDetailRecordList.get(position).getEnd_time());//参与时间
        holder.latestRecordTime.setTag(position);
        return convertView;
    }
    class ViewHolder{
        ImageView latestRecordIcon;
        TextView latestRecordName;
        TextView latestRecordTimes;
        TextView latestRecordTime;
    }
}
