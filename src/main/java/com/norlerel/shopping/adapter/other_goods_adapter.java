/*
 * List adapter for GoodsList items: each row loads goods_img into an image view through Universal
 * Image Loader and shows goods_name and the isPublish text.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品列表：图片、名称、价格（价格保存在isPublish中）
 */
public class other_goods_adapter extends BaseAdapter {
    private Context context;
    private List<GoodsList> goodsList;

    public other_goods_adapter(Context context, List<GoodsList> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // goodsList must be non-null; rows follow its current size.
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the GoodsList item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only without a recycled view; a reused row has all three views overwritten, so
        // no old data stays visible.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.other_goods_item, null);
        }
        // ImageLoader must have been initialised with a configuration before this runs, otherwise
        // displayImage throws.
        ImageLoader.getInstance().displayImage(goodsList.get(position).getGoods_img(), (ImageView) convertView.findViewById(R.id.other_goods_icon));
        ((TextView) convertView.findViewById(R.id.other_goods_name)).setText(goodsList.get(position).getGoods_name());
        ((TextView) convertView.findViewById(R.id.other_goods_price)).setText(goodsList.get(position).getIsPublish());
        return convertView;
    }
}
