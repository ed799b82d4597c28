/*
 * Lists a user's draw records. Each row shows the issue, goods image, goods name and a number line
 * whose visibility follows the record's own show flag. Tapping the toggle view flips that flag on
 * the DBRecord and redraws the list, so the open or closed state lives in the data and survives
 * scrolling and recycling. Tapping the row opens CommonGoodsDetailActivity for that record's aid
 * and goods id.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyDBRecordListAdapter1 extends BaseAdapter {
    private List<DBRecord> dbRecordList1;
    private Context context;

    public MyDBRecordListAdapter1(Context context, List<DBRecord> dbRecordList1) {
        this.context = context;
        this.dbRecordList1 = dbRecordList1;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return   dbRecordList1.size() ;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the DBRecord.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null) {
            holder = new ViewHolder();
             convertView= View.inflate(context, R.layout.db_my_dbrecord_item1, null);
            holder.myWinRecordIssue = (TextView) convertView.findViewById(R.id.id_my_win_record_issue);
            holder.myWinRecordGoodsIcon = (ImageView) convertView.findViewById(R.id.id_my_win_record_goods_icon);
            holder.myWinRecordGoodsName = (TextView) convertView.findViewById(R.id.id_my_win_record_goods_name);
            holder.myWinRecordNumber = (TextView) convertView.findViewById(R.id.id_my_win_record_number);
            holder.myWinRecordWinNumber = (TextView) convertView.findViewById(R.id.id_my_win_record_win_number);
            holder.id_my_win__number_chankan = (TextView) convertView.findViewById(R.id.id_my_win__number_chankan);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the image load is guarded. A failure there is printed, and the text fields below
        // are still filled.
        try {
            ImageLoader.getInstance().displayImage(dbRecordList1.get(position).getGoods_img(), holder.myWinRecordGoodsIcon);//夺宝记录的商品的图片
        }catch(Exception ex){
            ex.printStackTrace();
        }
        holder.myWinRecordIssue.setText("期号：" + dbRecordList1.get(position).getIssue());//夺宝记录的期号
        holder.myWinRecordGoodsName.setText(dbRecordList1.get(position).getGoods_name());//夺宝记录的夺宝的名字
        holder.myWinRecordNumber.setText("夺宝号码：" + dbRecordList1.get(position).getNumber());//夺宝记录的号码
        // Visibility is set on every bind from isShow, because a recycled row may have been
        // expanded for another record.
        if (dbRecordList1.get(position).isShow()) {
            holder.myWinRecordNumber.setVisibility(View.VISIBLE);
        }else{
            holder.myWinRecordNumber.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and replaces the one from the row's earlier position.
        // It captures the final position parameter, so it acts on the record this row shows now.
        holder.id_my_win__number_chankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag alone changes nothing on screen. notifyDataSetChanged makes
                // the list call getView again, which then applies the new visibility.
                dbRecordList1.get(position).setShow(!dbRecordList1.get(position).isShow())  ;
                notifyDataSetChanged();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // aid and goods id are put in as strings through String.valueOf, so the receiving
                // activity reads them as string extras.
                Intent intent = new Intent(context ,CommonGoodsDetailActivity.class);
                intent.putExtra("aid",String.valueOf(dbRecordList1.get(position).getAid()));
                intent.putExtra("gid",String.valueOf(dbRecordList1.get(position).getGoods_id()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView myWinRecordIssue;
        ImageView myWinRecordGoodsIcon;
        TextView myWinRecordGoodsName;
        TextView myWinRecordNumber;
        TextView myWinRecordWinNumber;
        TextView id_my_win__number_chankan;
    }
}
