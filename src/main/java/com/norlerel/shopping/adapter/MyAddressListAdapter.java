/*
 * Binds a list of Address entries to rows showing consignee, phone and address text, plus a marker
 * shown only for the address flagged as default. Each bind sets all four views again, so a
 * recycled row does not keep a marker from an earlier address.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.Address;
import com.norlerel.shopping.R;

import java.util.List;

public class MyAddressListAdapter extends BaseAdapter {
    private Context context;
    private List<Address> addressList;
    public MyAddressListAdapter(Context context,List<Address> addressList){
        this.context = context;
        this.addressList = addressList;
    }
    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the Address.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are found once per inflated row and cached in the ViewHolder kept as the row's
        // tag.
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.db_my_address_item,null);
            holder.myAddressName = (TextView) convertView.findViewById(R.id.id_my_address_username);
            holder.myAddressPhone = (TextView) convertView.findViewById(R.id.id_my_address_phone);
            holder.myAddressDetail = (TextView) convertView.findViewById(R.id.id_my_address_detail);
            holder.moren_address = (TextView) convertView.findViewById(R.id.moren_address);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.myAddressName.setText(addressList.get(position).getConsignee());//用户姓名
        holder.myAddressPhone.setText(addressList.get(position).getPhone());//用户的电话号码
        holder.myAddressDetail.setText(addressList.get(position).getAddress());//用户的地址

        // Calling equals on the constant means a null is_default hides the marker instead of
        // throwing. Every value other than "1", such as "0", also hides it.
        if ("1".equals(addressList.get(position).getIs_default())) {
            holder.moren_address.setVisibility(View.VISIBLE);
        } else {
            holder.moren_address.setVisibility(View.GONE);
        }
        holder.myAddressDetail.setTag(position);
        return convertView;
    }
    class ViewHolder{
        TextView myAddressName;
        TextView myAddressPhone;
        TextView myAddressDetail;
        TextView moren_address;
    }
}
