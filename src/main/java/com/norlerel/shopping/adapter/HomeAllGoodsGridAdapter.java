/*
 * Fills a grid with a fixed set of category icons from drawable resources, one cell per icon. The
 * category list passed in is stored, but the cell count and images come only from the icon array.
 * Each cell hides its name label and shows just the icon.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.Category;
import com.norlerel.shopping.R;

import java.util.List;

public class HomeAllGoodsGridAdapter extends BaseAdapter{
    private Context context;
    /**
     * Twelve icon resources in grid order. getCount returns this length, so adding or removing an
     * entry changes the number of cells.
     */
    int[] goodsIcon=new int[]{
				   R.mipmap.goods_1area,
				   R.mipmap.goods_10area ,
				   R.mipmap.goods_computer,
			   	   R.mipmap.goods_mobile,
			   	   R.mipmap.goods_home,
			   	   R.mipmap.goods_daily,
			   	   R.mipmap.goods_bags,
			       R.mipmap.goods_chowhound,
			       R.mipmap.goods_bill_card,
			       R.mipmap.goods_personal,		       
			       R.mipmap.goods_sex,
			       R.mipmap.goods_others
	};
    
    List<Category> category;

	public HomeAllGoodsGridAdapter(Context context,  List<Category> category) {
		super();
		this.context = context;
		this.category = category;
	}

	@Override
	public int getCount() {
		
		return goodsIcon.length;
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
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.db_home_all_goods_item, null);
			holder.goodsIcon = (ImageView) convertView.findViewById(R.id.id_home_all_goods_icon);
			holder.goodsName = (TextView) convertView.findViewById(R.id.id_home_all_goods_name);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden on every bind, including recycled cells, so no cell ever shows a name.
		holder.goodsName.setVisibility(View.GONE);
		// Indexing by position stays in range because getCount equals the array length.
		holder.goodsIcon.setImageResource(goodsIcon[position]);
		
		holder.goodsIcon.setTag(position);
		return convertView;
	}

	
	class ViewHolder{
		ImageView goodsIcon;
		TextView goodsName;
	}
}
