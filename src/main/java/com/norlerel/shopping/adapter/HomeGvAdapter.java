/*
 * Binds GoodsList records to grid cells that show a name, an image, a progress label with its
 * percentage and a progress bar. Tapping a cell opens the detail screen, and the cart button adds
 * the item. Cells are recycled through a ViewHolder in the view's tag, and listeners are rebound
 * to the current position on every getView. addCart checks nothing itself; the button checks the
 * login flag first, then addCart posts the ids to the server and reports the result with a toast
 * and an AddCartEvent.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlerel.shopping.Base.DataConstants;
import com.norlerel.shopping.Bean.AddCartEvent;
import com.norlerel.shopping.Bean.ResponseBean.GoodsList;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.activity.CommonGoodsDetailActivity;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.utils.SharePreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeGvAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Held by reference, so changes by the caller followed by notifyDataSetChanged show up on the
	 * next bind.
	 */
	private final List<GoodsList> goodsList;
	public HomeGvAdapter(Context context, List<GoodsList> goodsList) {
		super();
		this.context = context;
		this.goodsList=goodsList;
	}

	@Override
	public int getCount() {
		
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position, not the GoodsList element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches the child views only when no recycled cell is supplied.
		if(convertView==null){
			holder  = new ViewHolder();
			convertView = View.inflate(context, R.layout.db_home_item, null);
			holder.goodsIcon = (ImageView) convertView.findViewById(R.id.id_home_goods_icon);
			holder.goodsName = (TextView) convertView.findViewById(R.id.id_home_goods_name);
			holder.progressText = (TextView) convertView.findViewById(R.id.id_home_progress_text);
			holder.addCartButton = (TextView) convertView.findViewById(R.id.id_home_goto_cart);
			holder.id_home_progress_icon = (ProgressBar) convertView.findViewById(R.id.id_home_progress_icon);
			holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		holder.goodsName.setText(goodsList.get(position).getGoods_name());
		// A progress of "45" gives the label 开奖进度45%. The same string is parsed for the bar below,
		// and a non-numeric value throws outside the try.
		holder.progressText.setText("开奖进度"+goodsList.get(position).getProgress()+"%");
		holder.id_home_progress_icon.setProgress(Integer.valueOf(goodsList.get(position).getProgress()));
		
		try {
				// There is no emptiness check here: a null image field throws
				// NullPointerException, which the catch below absorbs, and an empty string splits
				// into one empty element that is passed to the loader.
				String[] images = goodsList.get(position).getGoods_img().split(",");
				ImageLoader.getInstance().displayImage(images[0], holder.goodsIcon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
        // Rebound on each call because the listener captures the final position; the detail screen
        // gets aid, cid and gid as strings.
        holder.ll_item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,CommonGoodsDetailActivity.class);
				intent.putExtra("aid", String.valueOf(goodsList.get(position).getAid()));
				intent.putExtra("cid", String.valueOf(goodsList.get(position).getCid()));
				intent.putExtra("gid", String.valueOf(goodsList.get(position).getGid()));
				context.startActivity(intent);
			}
		});
		holder.addCartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the user is not logged in, a toast is shown and no request is made.
				if(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)){
					// A price of "1" adds 10 units; anything else adds 1.
					if(goodsList.get(position).getPrice().equals("1")){//一元购
						addCart(position,"10");
					}else{
						addCart(position,"1");
					}
				}
				else{
					MyToast.showToast(context, "请先登录");
				}
			}
		});
	
		holder.progressText.setTag(position);
		
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	/**
	 * Posts an AddCartEvent before sending and again on success, then builds the aid, gid, cid and
	 * number fields from the record at this position.
	 */
	private void addCart(int position,String number) {
		EventBus.getDefault().post(new AddCartEvent());
		String aid = goodsList.get(position).getAid() + "";
		String cid = goodsList.get(position).getCid() + "";
		String gid = goodsList.get(position).getGid() + "";
		Map<String,String> map = new HashMap<String,String>();
		map.put("aid", aid);
		map.put("gid", gid);
		map.put("cid", cid);
		map.put("number", number);
		LogUtil.e("加入购物车", cid+"+++++++++++"+gid+"++++++++++"+aid);
		// Network errors show a toast. A parsed body accepted by NetUtils.checkError shows success
		// and posts the event; otherwise the server's "message" is shown. A JSONException is only
		// printed.
		NetUtils.doPostRequest("/order/add_cart", map, 0).execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				MyToast.showToast(context, "网络错误");
			}
			
			@Override
			public void onResponse(String response) {
				 LogUtil.e("加入购物车",response);
				try {
					JSONObject jsonObj = new JSONObject(response);
					 if (NetUtils.checkError(jsonObj)) {
						MyToast.showToast(context, "添加购物车成功");
						EventBus.getDefault().post(new AddCartEvent());
					}else {
						MyToast.showToast(context, jsonObj.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	/**
	 * Holds the cell's looked-up child views so rebinding avoids findViewById.
	 */
	class ViewHolder {
		ImageView goodsIcon;
		TextView goodsName;
		TextView progressText;
		TextView addCartButton;
    	ProgressBar id_home_progress_icon;
    	LinearLayout ll_item;
	}
}
