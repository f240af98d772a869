package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Replacement for the Fragmentation swipe-back layout: a drag that starts at the left edge moves
 * the page along, and a drag past a third of the width pops the fragment.
 */
public class SwipeBackLayout extends FrameLayout {
    private final SupportFragment mFragment;
    private final int mEdgeSize;
    private boolean mEnableGesture = true;
    private boolean mTracking;
    private float mDownX;

    public SwipeBackLayout(Context context, SupportFragment fragment) {
        super(context);
        mFragment = fragment;
        mEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableGesture) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mTracking = mDownX < mEdgeSize;
        }
        return mTracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() > mDownX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float distance = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(distance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                content.setTranslationX(0);
                if (distance > getWidth() / 3f) {
                    mFragment.pop();
                }
                break;
        }
        return true;
    }
}
