/*
 * Fills a list with the user's win records, one row per DBRecord, building each row in getView and
 * caching its child views in a ViewHolder kept on the row's tag. Each record's show flag decides
 * whether the row's number line is visible. Tapping the view held as id_my_win__number_chankan
 * flips that flag in the shared list and calls notifyDataSetChanged, so every visible row is bound
 * again. The row's button opens SunOrderFabuActivity with the record's aid.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.activity.SunOrderFabuActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我中奖的记录Adapter
 */
public class MyWinRecordListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Stored as passed, not copied, so later changes the caller makes to this list show up after
     * notifyDataSetChanged; it must not be null, since getCount reads its size.
     */
    private List<DBRecord> winRecordList;
    public MyWinRecordListAdapter(Context context, List<DBRecord> winRecordList) {
        this.context=context;
        this.winRecordList=winRecordList;
    }
    @Override
    public int getCount() {
        return winRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index as an Integer, not the DBRecord, so a caller that needs the record has
        // to look it up by position in the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled convertView
        // brings its holder back through getTag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.db_my_win_record_item,null);
            holder.myWinRecordIssue=( TextView)convertView.findViewById(R.id.id_my_win_record_issue);
            holder.myWinRecordGoodsIcon=(ImageView)convertView.findViewById(R.id.id_my_win_record_goods_icon);
            holder.myWinRecordGoodsName=(TextView)convertView.findViewById(R.id.id_my_win_record_goods_name);
            holder.myWinRecordNumber=(TextView)convertView.findViewById(R.id.id_my_win_record_number);
            holder.myWinRecordWinNumber=(TextView)convertView.findViewById(R.id.id_my_win_record_win_number);
            holder.id_my_win__number_chankan=(TextView)convertView.findViewById(R.id.id_my_win__number_chankan);
            holder.btn_shaidan= (Button) convertView.findViewById(R.id.btn_shaidan);

            convertView.setTag(holder);
        }else{
            holder=( ViewHolder)convertView.getTag();
        }
        // A failure while starting the image load is only logged, so the text fields below are
        // still filled.
        try{
            ImageLoader.getInstance().displayImage(winRecordList.get(position).getGoods_img(),holder.myWinRecordGoodsIcon);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.myWinRecordIssue.setText("期号："+winRecordList.get(position).getIssue());
        holder.myWinRecordGoodsName.setText(winRecordList.get(position).getGoods_name());
        holder.myWinRecordNumber.setText("夺宝号码："+winRecordList.get(position).getNumber());
        holder.myWinRecordWinNumber.setText("中奖号码："+winRecordList.get(position).getLucky_number());
        // Visibility is set in both branches because a recycled row keeps whatever state its last
        // record left on it.
        if(winRecordList.get(position).isShow()){
            holder.myWinRecordNumber.setVisibility(View.VISIBLE);
        }else{
            holder.myWinRecordNumber.setVisibility(View.GONE);
        }
        holder.id_my_win__number_chankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a record whose show flag is false becomes true, and the refresh binds
                // this row again with the number line VISIBLE; a second tap hides it again.
                winRecordList.get(position).setShow(!winRecordList.get(position).isShow());
                notifyDataSetChanged();
            }
        });
        holder.myWinRecordIssue.setTag(position);
        holder.btn_shaidan.setVisibility(View.VISIBLE);
        holder.btn_shaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the adapter's context, and the record id travels
                // under the extra key "aid".
                Intent intent = new Intent(context,SunOrderFabuActivity.class);
                intent.putExtra("aid",winRecordList.get(position).getAid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView myWinRecordNumber;
        Button btn_shaidan;
        TextView myWinRecordWinNumber;
        TextView myWinRecordGoodsName;
        TextView myWinRecordIssue;
        ImageView myWinRecordGoodsIcon;
        TextView id_my_win__number_chankan;//查看号码

    }
}
