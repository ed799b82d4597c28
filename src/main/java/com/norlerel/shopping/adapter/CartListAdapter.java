/*
 * Shows CartList entries as rows with an image, a name, a total/remaining count line, and a
 * quantity with minus and plus buttons. Each button first changes the entry's number in the
 * in-memory list and then calls editCart, which sends the cart entry id and the new number to the
 * server. Any server response, success or not, posts an AddCartEvent on EventBus; a network error
 * is only logged.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.Bean.ResponseBean.CartList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CartListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The entries are mutated in place by the quantity buttons, so the caller's list reflects each
	 * edit immediately.
	 */
	private List<CartList> cartList;

	public CartListAdapter(Context context, List<CartList> cartList) {
		super();
		this.context = context;
		this.cartList = cartList;
	}

	@Override
	public int getCount() {
		return cartList.size();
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
		// Recycles rows the same way as the other adapters: the ViewHolder is created with the
		// inflated row and read back from the tag afterwards.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.db_cart_item, null);
			holder.cartGoodsIcon = (ImageView) convertView.findViewById(R.id.id_cart_goods_icon);
			holder.cartGoodsName = (TextView) convertView.findViewById(R.id.id_cart_goods_name);
			holder.cartGoodsTotalrest = (TextView) convertView.findViewById(R.id.id_cart_goods_totalrest);
			holder.cartNumbers = (TextView) convertView.findViewById(R.id.id_cart_numbers);
			holder.cartNumbersDel = (TextView) convertView.findViewById(R.id.id_cart_numbers_del);
			holder.cartNumbersAdd = (TextView) convertView.findViewById(R.id.id_cart_numbers_add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			String goods_img = cartList.get(position).getGoods_img();
			// Shows only the first image of a comma-separated field and skips empty values; any
			// exception is printed and swallowed.
			if(!TextUtils.isEmpty(goods_img)){
				String[] images = goods_img.split(",");
				ImageLoader.getInstance().displayImage(images[0], holder.cartGoodsIcon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.cartGoodsName.setText(cartList.get(position).getGoods_name());
		// For need_count "100" and now_count "37" this renders 总需100次/剩余63次; Integer.parseInt
		// throws on non-numeric values and is not inside a try.
		holder.cartGoodsTotalrest.setText("总需" + cartList.get(position).getNeed_count() + "次" + "/" + "剩余" + (Integer.parseInt(cartList.get(position).getNeed_count()) - Integer.parseInt(cartList.get(position).getNow_count())) + "次");
		holder.cartNumbers.setText(cartList.get(position).getNumber() + "");

		holder.cartNumbersDel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the quantity at 1 or above: at 1 the click does nothing and no request is
				// sent.
				if (cartList.get(position).getNumber() > 1) {
					cartList.get(position).setNumber(cartList.get(position).getNumber() - 1);
					editCart(cartList.get(position).getId(), cartList.get(position).getNumber() + "");
				}
			}
		});

		holder.cartNumbersAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Caps the quantity at the remaining count, recomputed on each click; with need
				// 100 and now 97 the number can rise to 3 but no further.
				if (cartList.get(position).getNumber() < Integer.valueOf(cartList.get(position).getNeed_count()) - Integer.valueOf(cartList.get(position).getNow_count())) {//需要购买数
					cartList.get(position).setNumber(cartList.get(position).getNumber() + 1);
					editCart(cartList.get(position).getId(), cartList.get(position).getNumber() + "");
				}
			}
		});
		holder.cartNumbers.setTag(position);
		return convertView;
	}

	/**
	 * Sends id and number as form fields. The local number has already been changed before this
	 * call, and onError does not restore it.
	 */
	private void editCart(String id, String number) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("number", number);
		NetUtils.doPostRequest("/order/edit_cart", map, 0).execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				LogUtil.e("eee", e.toString());
			}

			@Override
			public void onResponse(String response) {
				LogUtil.e("修改购物车", response);
				// Posted for every response without inspecting the body, so listeners refresh
				// whether or not the server accepted the edit.
				EventBus.getDefault().post(new AddCartEvent());
			}
		});
	}

	class ViewHolder {
		ImageView cartGoodsIcon;
		TextView cartGoodsName;
		TextView cartGoodsTotalrest;
		TextView cartNumbers;
		TextView cartNumbersDel;
		TextView cartNumbersAdd;
	}
}
