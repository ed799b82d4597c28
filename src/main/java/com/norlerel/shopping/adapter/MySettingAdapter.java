/*
 * Shows three fixed text rows from mySettingText, one TextView each, with the count taken from the
 * array length. getView reuses the ViewHolder tagged on a recycled row and rebinds the label and
 * its position tag on every call.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.R;

public class MySettingAdapter extends BaseAdapter {
    private Context context;

    public MySettingAdapter(Context context) {
        this.context = context;
    }


    /**
     * Display order follows array order, and adding a string adds a row.
     */
    String[] mySettingText = {"用户协议","开奖规则","常见问题"};


    @Override
    public int getCount() {
        return mySettingText.length;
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
            
            convertView = View.inflate(context, R.layout.db_my_setting_item, null);
            holder.mySettingText = (TextView) convertView.findViewById(R.id.id_my_setting_text);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.mySettingText.setText(mySettingText[position]);
        // Stores the index as an Integer tag on the label.
        holder.mySettingText.setTag(position);

        return convertView;
    }
    
    class ViewHolder {
        TextView mySettingText;
    }

}
