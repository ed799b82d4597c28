/*
 * List adapter that turns each VideoListResponse.DataBean into a row showing its title.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.VideoListResponse;
import com.norlerel.shopping.R;

import java.util.List;

/**
 * 直播室的视频列表
 */
public class MyLookVideoListAdapter extends BaseAdapter {
    private Context context;
    private List<VideoListResponse.DataBean> data;

    public MyLookVideoListAdapter(Context context, List<VideoListResponse.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must be non-null; the row count follows the list's current size.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the DataBean; callers needing the entry
        // must index data themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is given; a recycled row keeps its layout and
        // only gets its text replaced.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.db_my_look_past_video_item, null);
        }
        ((TextView) convertView.findViewById(R.id.id_my_look_past_video_text)).setText(data.get(position).getTitle());
        return convertView;
    }
}
