/*
 * Binds a list of goods draws to rows built from one layout that holds two alternative sections.
 * Published draws show the winner, the participation count and the publish time. Pending draws
 * show a live countdown. getView picks the section from the item's publish flag and fills it. For
 * a pending draw it records an absolute end time per aid in endTimes and passes the time still
 * left to startTimeOut, which runs a CountDownTimer kept as the countdown view's tag and formats
 * each tick with formatDuring.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class LatestListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps the caller's list reference and reads it on every call, so changes the
     * caller makes show once the list view redraws.
     */
    private List<GoodsList> latestList;
    public LatestListAdapter(Context context,List<GoodsList> latestList){
        this.context = context;
        this.latestList = latestList;

    }
    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return latestList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the GoodsList element, so getItem(i) yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and caches its published-section views in a
        // ViewHolder stored as the row's tag. A recycled row reuses them, so every field below
        // must be set again for each position.
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.db_latest_item,null);
            holder.latestGoodsIcon = (ImageView) convertView.findViewById(R.id.id_latest_goods_icon);
            holder.ll_12 = (LinearLayout) convertView.findViewById(R.id.ll_12);
            holder.ll_13 = (LinearLayout) convertView.findViewById(R.id.ll_13);
            holder.latestGoodsName = (TextView) convertView.findViewById(R.id.id_latest_goods_name);
            holder.latestGoodsPrice = (TextView) convertView.findViewById(R.id.id_latest_goods_price);
            holder.luckName = (TextView) convertView.findViewById(R.id.id_latest_goods_luckname);
            holder.partakeCount = (TextView) convertView.findViewById(R.id.id_latest_goods_partakecount);
            holder.publishTime = (TextView) convertView.findViewById(R.id.id_latest_goods_publishtime);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // getIsPublish must be non-null. "1" shows the published section and hides the pending
        // one, and "0" does the reverse. Any other value touches neither section, so a recycled
        // row keeps what it last showed.
        if(latestList.get(position).getIsPublish().equals("1")) {
            holder.ll_12.setVisibility(View.GONE);
            holder.ll_13.setVisibility(View.VISIBLE);
            // Any exception while filling the published fields is printed and swallowed, so the
            // row is still returned with whatever fields were set before the failure.
            try{
                ImageLoader.getInstance().displayImage(latestList.get(position).getImgUrl(), holder.latestGoodsIcon);//商品图片
                holder.latestGoodsName.setText(latestList.get(position).getName());//商品名字
                holder.latestGoodsPrice.setText("总需：" + latestList.get(position).getPrice() + "元");//商品价格
                holder.luckName.setText("获奖者：" + latestList.get(position).getLuckeyName());
                holder.partakeCount.setText("本期参与：" + latestList.get(position).getPartakeCount() + "次");
                holder.publishTime.setText("揭晓时间：" + latestList.get(position).getPublishTime());
            }catch(Exception e){
                e.printStackTrace();
            }
            holder.latestGoodsName.setTag(position);
        }else if(latestList.get(position).getIsPublish().equals("0")){
            holder.ll_13.setVisibility(View.GONE);
            holder.ll_12.setVisibility(View.VISIBLE);
            TextView latestCountdown;
            TextView latestGoodsPrice1;
            TextView latestGoodsName1;
            ImageView latestGoodsIcon1;
            // These lookups run on every bind. For a given row the countdown TextView found here
            // is the same instance each time, which is what lets startTimeOut find and cancel the
            // timer kept in its tag.
            latestCountdown = (TextView) convertView.findViewById(R.id.id_latest_countdown);
            latestGoodsPrice1 = (TextView) convertView.findViewById(R.id.id_latest_goods_price1);
            latestGoodsName1 = (TextView) convertView.findViewById(R.id.id_latest_goods_name1);
            latestGoodsIcon1 = (ImageView) convertView.findViewById(R.id.id_latest_goods_icon1);

            try{
                ImageLoader.getInstance().displayImage(latestList.get(position).getImgUrl(), latestGoodsIcon1);//商品图片
                latestGoodsName1.setText(latestList.get(position).getName());//商品名字
                latestGoodsPrice1.setText("总需：" + latestList.get(position).getPrice() + "元");//商品价格
                // Each row view runs one countdown, for the draw it shows now. A draw's end is
                // fixed when it is first shown, so a row shown again counts on from there.
                if (!endTimes.containsKey(latestList.get(position).getAid())) {
                    // getRemainingTime is treated as whole seconds in text form. A non-numeric
                    // value throws NumberFormatException, which is caught below, and no countdown
                    // starts. The long factor keeps large values from wrapping: 3,000,000 s
                    // becomes 3,000,000,000 ms. elapsedRealtime does not follow wall-clock
                    // changes.
                    endTimes.put(latestList.get(position).getAid(), SystemClock.elapsedRealtime() + Integer.valueOf(latestList.get(position).getRemainingTime()) * 1000L);
                }
                // Passes the time left now, not the original span: with an end at 500,000 and
                // elapsedRealtime at 440,000, the timer runs for 60,000 ms. Once the end has
                // passed, the span is zero or negative and CountDownTimer finishes at once,
                // showing "0".
                startTimeOut(endTimes.get(latestList.get(position).getAid()) - SystemClock.elapsedRealtime(), latestCountdown);
                latestGoodsName1.setTag(position);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return convertView;
    }
    /**
     * One instance per inflated row, kept as the row's tag so that rebinding skips findViewById
     * for the published section.
     */
    class  ViewHolder{
        ImageView latestGoodsIcon;
        TextView latestGoodsName;
        TextView latestGoodsPrice;
        TextView luckName;
        TextView partakeCount;
        TextView publishTime;
        LinearLayout ll_12;
        LinearLayout ll_13;

        TextView latestCountdown;
        TextView latestGoodsPrice1;
        TextView latestGoodsName1;
        ImageView latestGoodsIcon1;
    }
    /**
     * When each shown draw's countdown ends, in SystemClock.elapsedRealtime milliseconds, by aid.
     */
    HashMap<Integer, Long> endTimes = new HashMap<>();


    /**
     * Counts millis down in tv, once a second, then shows "0". The countdown that tv showed before
     * (kept as its tag) is stopped first, so a recycled row only shows its own draw.
     */
    private void startTimeOut(long millis, final TextView tv) {
        if (tv.getTag() != null) {
            ((CountDownTimer) tv.getTag()).cancel();
        }
        // Ticks come every 1000 ms. formatDuring floors to whole seconds, so 59,990 ms left shows
        // "59".
        CountDownTimer countDownTimer = new CountDownTimer(millis, 1000) {//判断 剩余多少时间了
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tv.setText("0");
            }
        };
        tv.setTag(countDownTimer);
        countDownTimer.start();
    }

    /**
     * Splits milliseconds into days:hours:minutes:seconds without zero padding. Leading zero
     * fields are left out, so 90,061,000 ms gives "1:1:1:1", 3,605,000 ms gives "1:0:5", and
     * anything under 1000 ms gives "0".
     */
    public String formatDuring(long mss) {
        // Each unit is taken from the remainder below the next larger unit: 3,725,000 ms gives 0
        // days, 1 hour, 2 minutes and 5 seconds, shown as "1:2:5".
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        StringBuffer stringBuffer = new StringBuffer();
        if (days > 0) {
            stringBuffer.append(days + ":");
        }
        // Once a larger unit has been written, smaller ones are written even when zero, so
        // positions stay fixed: 86,405,000 ms gives "1:0:0:5".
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
