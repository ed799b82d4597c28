/*
 * Lists message entries, showing each one's type text, creation time and title. getView reuses the
 * ViewHolder of a recycled row and rebinds the three fields. It also sets a click listener on the
 * whole row that opens MessageDetailActivity with the message's id as the "id" extra. The list is
 * held by reference, so the caller must call notifyDataSetChanged after changing it.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.MyMessageList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.activity.MessageDetailActivity;

import java.util.List;

public class MyMessageListAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount reads this list's size on each call, so a null list makes it throw.
     */
    private List<MyMessageList> myMessageList;

    public MyMessageListAdapter(Context context, List<MyMessageList> myMessageList) {
        this.context = context;
        this.myMessageList = myMessageList;
    }


    @Override
    public int getCount() {
        return myMessageList.size();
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

            convertView = View.inflate(context, R.layout.db_my_message_item, null);
            holder.myMessageCategory = (TextView)convertView.findViewById(R.id.id_my_message_category);
            holder.myMessageTime = (TextView) convertView.findViewById(R.id.id_my_message_time);
            holder.myMessageAbstract = (TextView)convertView.findViewById(R.id.id_my_message_abstract);
            holder.myMessageContent = (TextView) convertView.findViewById(R.id.id_my_message_content);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.myMessageCategory.setText(myMessageList.get(position).getType_text());
        // create_time is shown exactly as given, with none of the seconds-to-milliseconds
        // conversion the recharge and red packet adapters apply.
        holder.myMessageTime.setText(myMessageList.get(position).getCreate_time());
        holder.myMessageAbstract.setText(myMessageList.get(position).getTitle());
        holder.myMessageAbstract.setTag(position);

        // The listener is replaced on every bind so it captures the current position. The detail
        // screen then gets the id of the message now in this row, not the one the view first
        // showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // Only the id is passed to the detail screen, under the key "id", not the whole
                // message.
                intent.putExtra("id",myMessageList.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView myMessageCategory;
        TextView myMessageTime;
        TextView myMessageAbstract;
        TextView myMessageContent;
    }

}
