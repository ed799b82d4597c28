/*
 * Small working replacement for SwipeMenuListView (the library is not served): each row carries
 * the created menu items, hidden until the row is swiped in the set direction; a tap on an item
 * reports (position, menu, index).
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private int direction = DIRECTION_LEFT;
    private int openPosition = INVALID_POSITION;
    private float downX;
    private int downPosition;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = (downX - ev.getX()) * direction;
            // Unlike the library's animated drag, a row opens only when the finger lifts after
            // moving over a quarter of the list's width. A swipe the other way closes any open
            // row.
            if (Math.abs(downX - ev.getX()) > getWidth() / 4f && downPosition != INVALID_POSITION) {
                openPosition = dx > 0 ? downPosition : INVALID_POSITION;
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            {
                adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                // The wrapped adapter always gets a null convertView here, so each row view is
                // built anew, where the library reuses rows.
                row.addView(adapter.getView(position, null, row),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                final SwipeMenu menu = new SwipeMenu();
                if (creator != null) {
                    creator.create(menu);
                }
                for (int i = 0; i < menu.items.size(); i++) {
                    SwipeMenuItem item = menu.items.get(i);
                    TextView button = new TextView(getContext());
                    button.setText(item.title);
                    button.setTextSize(item.titleSize);
                    button.setTextColor(item.titleColor);
                    button.setBackgroundResource(item.background);
                    button.setVisibility(position == openPosition ? VISIBLE : GONE);
                    final int index = i;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener's boolean result is ignored here. The library closes
                            // the menu only when the listener returns false.
                            openPosition = INVALID_POSITION;
                            if (listener != null) {
                                listener.onMenuItemClick(position, menu, index);
                            }
                        }
                    });
                    row.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                return row;
            }
        });
    }
}
