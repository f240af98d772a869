package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Replacement for the SwipeMenuListView library: a ListView that wraps each row of its adapter
 * with a menu of buttons made by the {@link SwipeMenuCreator}. Swiping a row sideways in the set
 * direction moves the row aside and shows its buttons; a tap on a button calls the
 * {@link OnMenuItemClickListener} with the adapter position, and the next touch anywhere else
 * closes the menu.
 */
public class SwipeMenuListView extends ListView {
    /** Swipe left to show the menu at the right; any other direction is swipe right. */
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private final int touchSlop;
    private float downX;
    private float downY;
    /** 0 while the gesture is undecided, 1 for a sideways swipe, -1 for anything else. */
    private int gesture;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                gesture = 0;
                MenuRow touched = rowAt(downX, downY);
                if (touched == null || !touched.isInMenu(downX)) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (gesture == 1) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (gesture == 0 && Math.abs(dy) > touchSlop) {
                    gesture = -1;
                } else if (gesture == 0 && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(dy)) {
                    gesture = 1;
                    MenuRow row = rowAt(downX, downY);
                    closeMenu();
                    if (row != null && dx * direction < 0) {
                        row.setOpen(true);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gesture == 1) {
                    gesture = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private MenuRow rowAt(float x, float y) {
        View child = getChildAt(pointToPosition((int) x, (int) y) - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    private void closeMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuRow) {
                ((MenuRow) getChildAt(i)).setOpen(false);
            }
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row: the adapter's view with the menu buttons beside it, shown while open. */
    private class MenuRow extends FrameLayout {
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        View content;
        int position;
        int menuWidth;
        boolean open;

        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(v -> {
                    setOpen(false);
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
            setContent(content);
            addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    direction == DIRECTION_LEFT ? Gravity.END : Gravity.START));
            setOpen(false);
        }

        void setContent(View view) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        }

        void setOpen(boolean open) {
            this.open = open && menuWidth > 0;
            menuView.setVisibility(this.open ? VISIBLE : GONE);
            content.setTranslationX(this.open ? -direction * menuWidth : 0);
        }

        boolean isInMenu(float x) {
            float rowX = x - getLeft();
            return open && rowX >= menuView.getLeft() && rowX < menuView.getRight();
        }
    }

    /** Hands out the wrapped adapter's rows inside {@link MenuRow}s. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new MenuRow(content);
            } else if (row.content != content) {
                row.setContent(content);
            }
            row.position = position;
            row.setOpen(false);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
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
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
