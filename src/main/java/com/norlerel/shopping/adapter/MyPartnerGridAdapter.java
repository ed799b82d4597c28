/*
 * Binds each cell of a grid to one drawable from partnerIcon by position. A cell is inflated and
 * its ImageView cached in a ViewHolder tag only when no recycled view is passed. getItem and
 * getItemId both return the position itself, so the index is the only handle a caller has on a
 * cell.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norlerel.shopping.R;

/**
 * Grid of eight fixed icons from partnerIcon. The count follows the array length, so adding an entry
 * adds a cell.
 */
public class MyPartnerGridAdapter extends BaseAdapter {
    private Context context;

    public MyPartnerGridAdapter(Context context) {
        this.context = context;
    }


    /**
     * Array order is display order: index 0 fills the first cell.
     */
    int[] partnerIcon = {R.mipmap.business_driving,R.mipmap.business_baby_activ,R.mipmap.business_flower,R.mipmap.business_recruit,R.mipmap.business_baby_wechat,
            R.mipmap.business_food,R.mipmap.business_info,R.mipmap.business_private_edu};

    @Override
    public int getCount() {
        return partnerIcon.length;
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

            convertView = View.inflate(context, R.layout.db_my_partner_item, null);
            holder.goodsIcon = (ImageView)convertView.findViewById(R.id.id_my_partner_goods_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Set on every bind because a recycled cell still carries its previous icon.
        holder.goodsIcon.setImageResource(partnerIcon[position]);
        // Tags the image with its index as an Integer, so code that holds only the view can
        // recover which entry it shows.
        holder.goodsIcon.setTag(position);
        return convertView;
    }

    class ViewHolder {
        ImageView goodsIcon;
    }

}
