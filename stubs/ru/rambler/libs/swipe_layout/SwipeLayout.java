// Stand-in for the rambler swipe-layout library: children in order left, centre, right; dragging the centre sideways
// reveals a side child, and a release past half its width sticks to that edge and tells the listener.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Touches are intercepted once a move passes the touch slop, and onTouchEvent measures dx from the
 * down point. drag clamps that offset between minus the right child's width and plus the left
 * child's width, calling onSwipeClampReached once per swipe. On release, the layout sticks to an
 * edge when the offset reaches half that side's width, and otherwise resets. Offsets are applied
 * as translations, are applied again after each layout, and take effect at once.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private final int touchSlop;
    private OnSwipeListener onSwipeListener;
    private boolean swipeEnabled = true;
    private boolean swiping;
    private boolean clampReached;
    private float downX;
    private int offset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Puts the centre child back in place and hides both side children.
     */
    public void reset() {
        swiping = false;
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            swiping = false;
            return false;
        }
        return swipeEnabled && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && Math.abs(dx) > touchSlop) {
                    swiping = true;
                    clampReached = false;
                    if (onSwipeListener != null) {
                        onSwipeListener.onBeginSwipe(this, dx > 0);
                    }
                }
                if (swiping) {
                    drag(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    release(dx > 0);
                }
                return true;
        }
        return true;
    }

    private void drag(float dx) {
        int max = getChildCount() == 3 ? getChildAt(0).getWidth() : 0;
        int min = getChildCount() == 3 ? -getChildAt(2).getWidth() : 0;
        int newOffset = (int) Math.max(min, Math.min(max, dx));
        if (newOffset != (int) dx && !clampReached) {
            clampReached = true;
            if (onSwipeListener != null) {
                onSwipeListener.onSwipeClampReached(this, dx > 0);
            }
        }
        setOffset(newOffset);
    }

    private void release(boolean moveToRight) {
        if (getChildCount() != 3) {
            reset();
            return;
        }
        int leftWidth = getChildAt(0).getWidth();
        int rightWidth = getChildAt(2).getWidth();
        if (offset > 0 && offset >= leftWidth / 2) {
            setOffset(leftWidth);
            if (onSwipeListener != null) {
                onSwipeListener.onLeftStickyEdge(this, moveToRight);
            }
        } else if (offset < 0 && -offset >= rightWidth / 2) {
            setOffset(-rightWidth);
            if (onSwipeListener != null) {
                onSwipeListener.onRightStickyEdge(this, moveToRight);
            }
        } else {
            reset();
        }
    }

    /**
     * Shifts the centre child by the offset; the left child sits just left of it and the right
     * child just right of it, so they show only while the centre is moved away.
     */
    private void setOffset(int offset) {
        this.offset = offset;
        if (getChildCount() != 3) {
            return;
        }
        View leftView = getChildAt(0);
        View centreView = getChildAt(1);
        View rightView = getChildAt(2);
        centreView.setTranslationX(offset);
        leftView.setTranslationX(centreView.getLeft() - leftView.getRight() + offset);
        rightView.setTranslationX(centreView.getRight() - rightView.getLeft() + offset);
    }
}
