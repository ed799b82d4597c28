/*
 * Stand-in for SwipeMenuListView's SwipeMenuCreator (the library is not served).
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
