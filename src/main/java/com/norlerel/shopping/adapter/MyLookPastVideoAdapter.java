/*
 * Shows a fixed list of three text rows from myLookPastVideoText, one TextView per row inflated
 * from a single layout. The count follows the array length, and getView reuses the tagged
 * ViewHolder when a recycled row is passed.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.R;

public class MyLookPastVideoAdapter extends BaseAdapter {
    private Context context;

    public MyLookPastVideoAdapter(Context context) {
        this.context = context;
    }


    /**
     * Each string is one row, so adding or removing an entry changes getCount directly.
     */
    String[] myLookPastVideoText = {"（第5645634期） iPhone 6S Plus （颜色随机）","（第1553655期） iPhone 6S Plus （颜色随机）","（第2322342期） iPhone 6S Plus （颜色随机）"};


    @Override
    public int getCount() {
        return myLookPastVideoText.length;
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

            convertView = View.inflate(context, R.layout.db_my_look_past_video_item, null);
            holder.myLookPastVideoText = (TextView) convertView.findViewById(R.id.id_my_look_past_video_text);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Set on every bind because a recycled row still carries the text of the row it last
        // showed.
        holder.myLookPastVideoText.setText(myLookPastVideoText[position]);
        // Tags the label with its row index as an Integer.
        holder.myLookPastVideoText.setTag(position);

        return convertView;
    }

    class ViewHolder {
        TextView myLookPastVideoText;
    }

}
