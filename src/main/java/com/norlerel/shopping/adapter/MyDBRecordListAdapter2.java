/*
 * Lists a user's running draw records with the issue, goods image, goods name and a live
 * countdown, and opens CommonGoodsDetailActivity with the record's aid and goods id when a row is
 * tapped. On each bind it looks up, or first records, an absolute end time for the record's aid in
 * endTimes. It then passes the time still left to startTimeOut, which cancels the timer kept on
 * the countdown TextView's tag and starts a new one that ticks once a second through formatDuring.
 * Every row gets a countdown; there is no publish check.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.DBRecord;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class MyDBRecordListAdapter2 extends BaseAdapter {
    private List<DBRecord> dbRecordList2;
    private Context context;

    public MyDBRecordListAdapter2(Context context, List<DBRecord> dbRecordList2) {
        this.context = context;
        this.dbRecordList2 = dbRecordList2;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return dbRecordList2.size() ;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the DBRecord.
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
            convertView= View.inflate(context, R.layout.db_my_dbrecord_item2,null);
            holder.myDBRecordIssue2 = (TextView) convertView.findViewById(R.id.qihao_tv);
            holder.myDBRecordGoodsIcon2 = (ImageView) convertView.findViewById(R.id.id_latest_goods_icon1);
            holder.myDBRecordGoodsName2 = (TextView) convertView.findViewById(R.id.id_latest_goods_name1);
            holder.myDBRecordTimeout2 = (TextView) convertView.findViewById(R.id.id_latest_countdown);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the image load is guarded. The text and the countdown below still run when it
        // fails.
        try {
            ImageLoader.getInstance().displayImage(dbRecordList2.get(position).getGoods_img(), holder.myDBRecordGoodsIcon2);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        holder.myDBRecordIssue2.setText("期号：" + dbRecordList2.get(position).getIssue());//期数
        holder.myDBRecordGoodsName2.setText(dbRecordList2.get(position).getGoods_name());//商品的名字
        holder.myDBRecordIssue2.setTag(position);

        // Each row view runs one countdown, for the record it shows now. A record's end is fixed
        // by aid when it is first shown, so a row shown again counts on from there.
        if (!endTimes.containsKey(dbRecordList2.get(position).getAid())) {
            // The remaining time is read as whole seconds and must parse as an integer; otherwise
            // NumberFormatException propagates out of getView. elapsedRealtime keeps the end time
            // independent of wall-clock changes. Entries are never removed, so an aid seen before
            // keeps its first end time even if later data carries a new remaining time.
            endTimes.put(dbRecordList2.get(position).getAid(), SystemClock.elapsedRealtime() + Integer.valueOf(dbRecordList2.get(position).getRemainingTime()) * 1000L);
        }
        // The span passed on is the time left now: an end at 900,000 with elapsedRealtime at
        // 840,000 starts a 60,000 ms timer. A past end gives a zero or negative span, which
        // CountDownTimer finishes at once.
        startTimeOut(endTimes.get(dbRecordList2.get(position).getAid()) - SystemClock.elapsedRealtime(), holder.myDBRecordTimeout2);
        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row opens the record it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context ,CommonGoodsDetailActivity.class);
                intent.putExtra("aid",String.valueOf(dbRecordList2.get(position).getAid()));
                intent.putExtra("gid",String.valueOf(dbRecordList2.get(position).getGoods_id()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Cached per inflated row. Its countdown TextView is the same instance across binds of that
     * row, which is what lets startTimeOut find the previous timer in the tag.
     */
    class ViewHolder{
        TextView  myDBRecordIssue2;
        ImageView myDBRecordGoodsIcon2;
        TextView myDBRecordGoodsName2;
        TextView myDBRecordTimeout2;
    }
    /**
     * When each shown record's countdown ends, in SystemClock.elapsedRealtime milliseconds, by aid.
     */
    HashMap<String, Long> endTimes = new HashMap<>();

    /**
     * millis is counted down in 1000 ms ticks. The text is prefixed with "倒计时:" and ends at
     * "倒计时:0". The countdown that tv showed before (kept as its tag) is stopped first.
     */
    private void startTimeOut(long millis, final TextView tv) {
        if (tv.getTag() != null) {
            ((CountDownTimer) tv.getTag()).cancel();
        }
        // Each tick prints the time left floored to whole seconds, so 61,500 ms shows "倒计时:1:1".
        CountDownTimer countDownTimer = new CountDownTimer(millis, 1000) {//判断 剩余多少时间了
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText("倒计时:" + formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tv.setText("倒计时:0");
            }
        };
        tv.setTag(countDownTimer);
        countDownTimer.start();
    }

    /**
     * 将毫秒转化成 时分秒
     */
    public String formatDuring(long mss) {
        // Each unit comes from the remainder below the next larger unit: 3,725,000 ms gives 1
        // hour, 2 minutes and 5 seconds, shown as "1:2:5".
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        StringBuffer stringBuffer = new StringBuffer();
        if (days > 0) {
            stringBuffer.append(days + ":");
        }
        // Leading zero units are dropped, but once one unit is written every smaller one is
        // written even when zero. So 3,600,000 ms gives "1:0:0", and anything under 1000 ms gives
        // "0".
        if (hours > 0 || stringBuffer.length() > 0) {
            stringBuffer.append(hours + ":");
        }
        if (minutes > 0 || stringBuffer.length() > 0) {
            stringBuffer.append(minutes + ":");
        }
        stringBuffer.append(seconds);
        return stringBuffer.toString();
    }

}
