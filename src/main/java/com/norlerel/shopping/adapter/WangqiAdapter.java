/*
 * Lists past draw results, turning each WangQijieXiaoResponse.DataBean into a row labelled with
 * nickname, participation count, lucky number, issue and publish time, plus an avatar loaded by
 * ImageLoader. Row views are found once per inflated row by the ViewHolder, whose @Bind fields
 * ButterKnife fills, and the holder is kept on the row's tag.
 */
package com.norlerel.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Bean.ResponseBean.WangQijieXiaoResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.ui.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WangqiAdapter extends BaseAdapter {
    private final Context context;
    private final List<WangQijieXiaoResponse.DataBean> dataBeanList;

    public WangqiAdapter(Context context, List<WangQijieXiaoResponse.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position in that case.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new holder; both paths then read the holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wangqijiexiao_item, null);
            ViewHolder
                    viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        }
        ViewHolder viewholder = (ViewHolder) convertView.getTag();
        // position stays below getCount, so it can index dataBeanList directly.
        WangQijieXiaoResponse.DataBean dataBean = dataBeanList.get(position);
        viewholder.username.setText("用户ID:" + dataBean.getNickname());
        viewholder.usercanyucishu.setText("本期参与次数:" + dataBean.getPartakeCount());
        viewholder.luckNum.setText("幸运号码:" + dataBean.getLucky_number());
        viewholder.tvQishu.setText("商品期数:" + dataBean.getIssue());
        viewholder.time.setText("揭晓时间:" + dataBean.getPublish_time());
        // The image is loaded asynchronously into the icon view, which may be a recycled one.
        ImageLoader.getInstance().displayImage(dataBean.getAvatar(), viewholder.ivUserIcon);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_qishu)
        TextView tvQishu;
        @Bind(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @Bind(R.id.username)
        TextView username;
        @Bind(R.id.usercanyucishu)
        TextView usercanyucishu;
        @Bind(R.id.luckNum)
        TextView luckNum;
        @Bind(R.id.time)
        TextView time;

        /**
         * Binding happens in the constructor, so every annotated field is set before the holder is
         * stored on the tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
