/*
 * Binds a list of GoodsList records to rows that show a name, an image, a progress bar and two
 * formatted counts (total needed and remaining), and lets the user open a detail screen or add the
 * item to the cart. getView recycles rows through a ViewHolder kept in each row's tag, and it
 * rebinds every click listener to the current position on each call. The cart button checks a
 * stored login flag and picks a quantity from the price. It then calls addCart, which posts the
 * item's ids to the server and reports the result with a toast and an AddCartEvent on EventBus.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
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

public class AllGoodsListAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Held by reference, so the caller can change the list and call notifyDataSetChanged; getCount
	 * and every bind read it live.
	 */
	private final List<GoodsList> goodsList;
	public AllGoodsListAdapter(Context context, List<GoodsList> goodsList) {
		super();
		this.context = context;
		this.goodsList=goodsList;
	}

	@Override
	public int getCount() {
		
		return goodsList.size();
	}

	/**
	 * Returns the position itself rather than the GoodsList element, so getItem yields an Integer.
	 */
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
		// A null convertView means there is no row to recycle, so the layout is inflated once and
		// its child views are cached in a ViewHolder stored as the tag; a recycled row reuses that
		// holder and skips findViewById.
		if(convertView==null){
			holder  = new ViewHolder();
			convertView = View.inflate(context, R.layout.db_home_item_allgoods, null);
			holder.goodsIcon = (ImageView) convertView.findViewById(R.id.id_home_goods_icon);
			holder.goodsName = (TextView) convertView.findViewById(R.id.id_home_goods_name);
			holder.progressText = (TextView) convertView.findViewById(R.id.id_home_progress_text);
			holder.addCartButton = (TextView) convertView.findViewById(R.id.id_home_goto_cart);
			holder.id_home_progress_text1 = (TextView) convertView.findViewById(R.id.id_home_progress_text1);
			holder.id_home_progress_icon = (ProgressBar) convertView.findViewById(R.id.id_home_progress_icon);
			holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
        // need_count is a string parsed with Integer.valueOf, which throws NumberFormatException
        // on non-numeric text; this line is outside the try block, so such an exception is not
        // caught here.
        holder.progressText.setText(Html.fromHtml(String.format(context.getString(R.string.num_total), Integer.valueOf(goodsList.get(position).getNeed_count()))));
        // Remaining count is need_count minus now_count, e.g. "100" and "37" give 63, which is
        // formatted into the num_need string resource and rendered as HTML.
        holder.id_home_progress_text1.setText(Html.fromHtml(String.format(context.getString(R.string.num_need), (Integer.valueOf(goodsList.get(position).getNeed_count())-Integer.valueOf(goodsList.get(position).getNow_count())))));
        
		holder.goodsName.setText(goodsList.get(position).getGoods_name());
		
		// The progress value is also a string, parsed to an int for the ProgressBar.
		holder.id_home_progress_icon.setProgress(Integer.valueOf(goodsList.get(position).getProgress()));
		try {
			String goods_img = goodsList.get(position).getGoods_img();
			// Only the first entry of the comma-separated image field is shown, e.g. "a.jpg,b.jpg"
			// loads a.jpg. An empty or null field skips loading, so a recycled row keeps whatever
			// image it had. Any exception is printed and swallowed.
			if(!TextUtils.isEmpty(goods_img)){
				String[] images = goods_img.split(",");
				ImageLoader.getInstance().displayImage(images[0], holder.goodsIcon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
        // Listeners are replaced on every bind because they capture the final position; on a
        // recycled row this ties the click to the record now shown. The detail screen receives
        // aid, cid and gid as strings.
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
				// Without the login flag in shared preferences, no request is sent and a toast
				// asks the user to log in.
				if(SharePreferenceUtil.getBoolean(DataConstants.USER_IS_LOGIN)){
					// A price of exactly "1" adds 10 units; any other price string adds 1.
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
	 * Posts an AddCartEvent before the request and again after a successful response, so
	 * subscribers are notified twice on a successful add. The form fields aid, gid, cid and number
	 * are read from the record at call time.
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
		// onError shows a network-error toast. onResponse parses the body as JSON; when
		// NetUtils.checkError accepts it, a success toast is shown and an event is posted,
		// otherwise the server's "message" field is shown. A body that is not valid JSON is only
		// printed, with no toast.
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
	 * Caches a row's child views so getView can bind without repeated findViewById calls.
	 */
	class ViewHolder {
		ImageView goodsIcon;
		TextView goodsName;
		TextView progressText;
		TextView addCartButton;
		TextView id_home_progress_text1;
    	ProgressBar id_home_progress_icon;
    	LinearLayout ll_item;
	}
}
