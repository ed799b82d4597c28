/*
 * Shows tabs from MainTabBean entries. The tab at selectedTabIndex is drawn with its selected
 * image and the title_red color, and every other tab with its default image and the balck color.
 * setSelectedTabIndex only stores the index, so the caller must have the list redrawn before the
 * change shows.
 */
package com.norlerel.shopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlerel.shopping.Bean.MainTabBean;
import com.norlerel.shopping.R;

import java.util.ArrayList;

public class MainTabsChangeAdapter extends BaseAdapter {

    private MainTabBean mTab;
    private ArrayList<MainTabBean> mainTabs;
    /**
     * Starts at 0, so the first tab is drawn as selected until another index is set. An index
     * outside 0 to count-1 leaves every tab drawn unselected.
     */
    private int selectedTabIndex = 0;
    /**
     * Reused across getView calls along with mTab, so both hold meaning only within a single call.
     */
    private ViewHolder holder;

    public MainTabsChangeAdapter(ArrayList<MainTabBean> mainTabs) {

        this.mainTabs = mainTabs;
    }

    public void setSelectedTabIndex(int index) {
        selectedTabIndex = index;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not called for it.
        return mainTabs == null ? 0 : mainTabs.size();
    }

    @Override
    public Object getItem(int position) {
        return mainTabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tab_item, null);
            // The ViewHolder constructor binds both fields through ButterKnife. The two
            // findViewById lines then assign the same fields from the same view.
            holder = new ViewHolder(convertView);
            holder.mainTabImage = (ImageView) convertView.findViewById(R.id.main_tab_image);
            holder.mainTabTv = (TextView) convertView.findViewById(R.id.main_tab_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        mTab = mainTabs.get(position);

        // The text is set in both branches, so a recycled tab view always gets the label of its
        // new position.
        if (selectedTabIndex == position) {
            holder.mainTabImage.setBackgroundResource(mTab.getTabSelectedImage());
            holder.mainTabTv.setText(mTab.getTabText());
            holder.mainTabTv.setTextColor(parent.getResources().getColor(R.color.title_red));
        } else {
            holder.mainTabImage.setBackgroundResource(mTab.getTabDefaultImage());
            holder.mainTabTv.setText(mTab.getTabText());
            holder.mainTabTv.setTextColor(parent.getResources().getColor(R.color.balck));
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.main_tab_image)
        ImageView mainTabImage;
        @Bind(R.id.main_tab_tv)
        TextView mainTabTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
