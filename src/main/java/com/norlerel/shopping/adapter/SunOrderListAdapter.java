/*
 * Shows share posts, one row per SunOrderList entry, with avatar, nickname, creation time, goods
 * name, content, like count and up to three images taken from a comma-separated share_img string.
 * Tapping the like count calls praiseOrder for that row, which posts the entry's id to
 * /mall/show_like through NetUtils and toasts the server's message when the reply arrives. An
 * orderUpdta event is posted on the default EventBus only when NetUtils.checkError accepts the
 * reply. The adapter never changes like_num itself, so the shown count changes only if the list is
 * updated and the adapter refreshed.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerel.shopping.Bean.ResponseBean.SunOrderList;
import com.norlerel.shopping.Bean.orderUpdta;
import com.norlerel.shopping.R;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.ui.CircleImageView;
import com.norlerel.shopping.utils.LogUtil;
import com.norlerel.shopping.utils.MyToast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SunOrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every getView and praiseOrder call, so each position must stay
     * valid in it; a null list makes getCount fail.
     */
    private List<SunOrderList> sunOrderList;
    public SunOrderListAdapter(Context context, List<SunOrderList> sunOrderList) {
        this.context=context;
        this.sunOrderList=sunOrderList;
    }

    @Override
    public int getCount() {
        return sunOrderList.size();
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
    public View getView( final  int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Holder lookups run only for new rows; recycled rows reuse the holder kept in the tag, so
        // every field below is reset on each bind.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.db_sun_order_item,null);
            holder.sunOrderUserIcon=(CircleImageView) convertView.findViewById(R.id.id_sun_order_user_icon);
            holder.sunOrderUserName=(TextView)convertView.findViewById(R.id.id_sun_order_user_name);
            holder.sunOrderTime=(TextView)convertView.findViewById(R.id.id_sun_order_time);
            holder.sunOrderGoodsName=(TextView)convertView.findViewById(R.id.id_sun_order_goods_name);
            holder.sunOrderDescription=(TextView)convertView.findViewById(R.id.id_sun_order_desc);
            holder.sunOrderDate=(TextView)convertView.findViewById(R.id.id_sun_order_date);
            holder.sunOrderGoodsIcon1=(ImageView)convertView.findViewById(R.id.id_sun_order_goods_icon1);
            holder.sunOrderGoodsIcon2=(ImageView)convertView.findViewById(R.id.id_sun_order_goods_icon2);
            holder.sunOrderGoodsIcon3=(ImageView)convertView.findViewById(R.id.id_sun_order_goods_icon3);
            holder.sunOrderNums=(TextView)convertView.findViewById(R.id.id_sun_order_praise);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
         // The listener is replaced on every bind, so a recycled row praises the entry it shows
         // now rather than the one it showed before.
         holder.sunOrderNums.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 praiseOrder(position);
             }
         });
        // A failure while loading the avatar is only logged, and the text fields are still filled.
        try{
            ImageLoader.getInstance().displayImage(sunOrderList.get(position).getAvatar(),holder.sunOrderUserIcon);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.sunOrderUserName.setText(sunOrderList.get(position).getNickName());
        // The time view and the date view both show create_time.
        holder.sunOrderTime.setText(sunOrderList.get(position).getCreate_time());
        holder.sunOrderGoodsName.setText(sunOrderList.get(position).getGoods_name());
        holder.sunOrderDescription.setText(sunOrderList.get(position).getContent());
        holder.sunOrderDate.setText(sunOrderList.get(position).getCreate_time());
        holder.sunOrderNums.setText(sunOrderList.get(position).getLike_num());
        // Image URLs come comma-separated. For example, "a.jpg,b.jpg" splits into 2 entries, so
        // icons 1 and 2 are shown and icon 3 is hidden; four or more show the first three.
        final String[] imgUrl = sunOrderList.get(position).getShare_img().split(",");

        // Each branch sets all three icon visibilities, because a recycled row may still show
        // icons left over from an entry with more images.
        if(imgUrl.length==1){
            try{
                ImageLoader.getInstance().displayImage(imgUrl[0],holder.sunOrderGoodsIcon1);
                holder.sunOrderGoodsIcon1.setVisibility(View.VISIBLE);
                holder.sunOrderGoodsIcon2.setVisibility(View.GONE);
                holder.sunOrderGoodsIcon3.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(imgUrl.length==2){
            try{
                holder.sunOrderGoodsIcon1.setVisibility(View.VISIBLE);
                holder.sunOrderGoodsIcon2.setVisibility(View.VISIBLE);
                holder.sunOrderGoodsIcon3.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(imgUrl[0],holder.sunOrderGoodsIcon1);
                ImageLoader.getInstance().displayImage(imgUrl[1],holder.sunOrderGoodsIcon2);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(imgUrl.length>=3){
            try {
                holder.sunOrderGoodsIcon1.setVisibility(View.VISIBLE);
                holder.sunOrderGoodsIcon2.setVisibility(View.VISIBLE);
                holder.sunOrderGoodsIcon3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrl[0],holder.sunOrderGoodsIcon1);
                ImageLoader.getInstance().displayImage(imgUrl[1],holder.sunOrderGoodsIcon2);
                ImageLoader.getInstance().displayImage(imgUrl[2],holder.sunOrderGoodsIcon3);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return convertView;
    }
 /**
  * Sends one like request for the entry at position; the request runs asynchronously, so its
  * result arrives later in the StringCallback.
  */
 private void praiseOrder(final int position) {
     Map<String,String> params = new HashMap<String,String>();
     // The server identifies the post by its id string, which is the only parameter sent.
     params.put("id", sunOrderList.get(position).getId());
     NetUtils.doPostRequest("/mall/show_like", params, 0).execute(new StringCallback() {
         @Override
         public void onError(Call call, Exception e) {
         }
         @Override
         public void onResponse(String response) {
             LogUtil.e("点赞",response);
             try {
                 // The reply must be a JSON object with a message field; if parsing fails or
                 // message is missing, both the toast and the event are skipped.
                 JSONObject jsonObj = new JSONObject(response);
                 // Both branches toast the reply's message field; only the success branch also
                 // posts orderUpdta, so subscribers learn that a like went through.
                 if(NetUtils.checkError(jsonObj)){
                     String userStr = jsonObj.getString("message");
                     MyToast.showToast(context, userStr);
                     EventBus.getDefault().post(new orderUpdta());
                 }else {
                     String userStr = jsonObj.getString("message");
                     MyToast.showToast(context, userStr);
                 }
             } catch (Exception e) {
             }
         }
     });
 }
    /**
     * Caches a row's child views; it is created once per inflated row and kept on that row's tag.
     */
    class ViewHolder{
        CircleImageView sunOrderUserIcon;
        TextView sunOrderUserName;
        TextView sunOrderTime;
        TextView sunOrderGoodsName;
        TextView sunOrderDescription;
        TextView sunOrderDate;
        TextView sunOrderNums;
        /**
         * The three image slots are filled in order from the split share_img URLs.
         */
        ImageView sunOrderGoodsIcon1,sunOrderGoodsIcon2,sunOrderGoodsIcon3;
    }
}
