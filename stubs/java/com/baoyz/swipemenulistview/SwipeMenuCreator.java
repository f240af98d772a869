package com.baoyz.swipemenulistview;

/**
 * Replacement for the SwipeMenuListView library: fills the menu of a row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
