/*
 * Supplies a fixed settings list with one row per entry of mySettingText, so getCount is that
 * array's length. getView reuses a ViewHolder kept on the row tag and writes the entry's text into
 * it.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerel.shopping.R;

/**
 * 设置
 */
public class OtherMineAdapter extends BaseAdapter {
	/**
	 * Array order is row order: position 0 shows the first entry, because getView indexes this
	 * array directly.
	 */
	String[] mySettingText = { "联系客服", "在线客服联系", "收货地址", "退出登录" };
	private Context context;

	public OtherMineAdapter(Context context) {
		this.context = context;
	}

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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.db_my_setting_item,
					null);
			holder.mySettingText = (TextView) convertView
					.findViewById(R.id.id_my_setting_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mySettingText.setText(mySettingText[position]);
		holder.mySettingText.setTag(position);
		return convertView;
	}

	class ViewHolder {
		TextView mySettingText;
	}
}
