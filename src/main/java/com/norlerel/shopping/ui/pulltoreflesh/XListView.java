/*
 * List view with a text header for pull-to-refresh and a clickable text footer for load-more, both
 * reporting through one IXListViewListener. Refresh fires on release when the first row is visible
 * and the finger moved down more than a quarter of the view's height. Load-more fires on a footer
 * tap while loading is enabled. The caller must call stopRefresh and stopLoadMore to restore the
 * labels once its load finishes.
 */
package com.norlerel.shopping.ui.pulltoreflesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。头部刷新视图占第0行，所以列表项的位置整体后移一位
 */
public class XListView extends ListView {
    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    /**
     * -1 means no press is being tracked. onTouchEvent sets the value on ACTION_DOWN and resets it
     * after ACTION_UP.
     */
    private float downY = -1;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        // Added as not selectable, so taps on the header do not reach the item click listener.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pullLoadEnable && listener != null) {
                    footer.setText("正在加载...");
                    listener.onLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        header.setText("下拉刷新");
    }

    public void stopLoadMore() {
        footer.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            // For an 800px-tall list, the finger must move down more than 200px between press and
            // release.
            if (pullRefreshEnable && listener != null && getFirstVisiblePosition() == 0
                    && ev.getY() - downY > getHeight() / 4f) {
                header.setText("正在刷新...");
                listener.onRefresh();
            }
            downY = -1;
        }
        // The event is always passed on, so normal scrolling and item clicks still work.
        return super.onTouchEvent(ev);
    }
}
