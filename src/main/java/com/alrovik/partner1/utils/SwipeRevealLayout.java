/*
 * A custom ViewGroup that lets a row be swiped open to show a view beneath it. onMeasure picks the
 * children and sizes the layout to the largest one. onLayout computes closed and open rectangles
 * for both views from the drag edge and mode. A ViewDragHelper moves the main view between those
 * rectangles, clamped to that range. On release, a fast enough fling or passing half the range
 * decides whether open or close slides it to the end, and computeScroll keeps that slide going
 * frame by frame. Touch handling also tells the parent to stop intercepting once the finger moves
 * along the drag axis.
 */
package com.alrovik.partner1.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.alrovik.partner1.R;

/**
 * A row whose main view (second child) is dragged from the drag edge to reveal the view under it
 * (first child). Attributes: dragEdge, flingVelocity (dp per second), minDistRequestDisallowParent,
 * mode (normal: the revealed view stays in place; same_level: it moves with the main view).
 */
public class SwipeRevealLayout extends ViewGroup {
    // values of the dragEdge flags and mode enum in res/values/attrs.xml
    private static final int DRAG_EDGE_LEFT = 1;
    private static final int DRAG_EDGE_RIGHT = 2;
    private static final int DRAG_EDGE_TOP = 4;
    private static final int DRAG_EDGE_BOTTOM = 8;
    private static final int MODE_SAME_LEVEL = 1;

    private int dragEdge = DRAG_EDGE_LEFT;
    private int mode;
    /**
     * Stored in pixels per second, converted from dp in the constructor.
     */
    private float flingVelocity;
    private int minDistRequestDisallowParent;

    private View mainView;
    private View secondaryView;
    /**
     * Positions for the main and revealed views in each state, recomputed on every layout; open
     * and close move the views between them.
     */
    private final Rect mainClosed = new Rect();
    private final Rect mainOpen = new Rect();
    private final Rect secondaryClosed = new Rect();
    private final Rect secondaryOpen = new Rect();
    /**
     * onLayout places the views by this flag, so an open row stays open when its parent lays it
     * out again.
     */
    private boolean isOpen;
    /**
     * Where the current gesture began, used to measure how far it has moved.
     */
    private float downX;
    private float downY;
    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The default is 300 dp/s in pixels: at density 2.0 this gives 600 px/s.
        flingVelocity = 300 * density;
        minDistRequestDisallowParent = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout);
            dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_LEFT);
            // The attribute is read as a whole number of dp per second and then scaled by density.
            flingVelocity = a.getInt(R.styleable.SwipeRevealLayout_flingVelocity, 300) * density;
            minDistRequestDisallowParent = a.getDimensionPixelSize(R.styleable.SwipeRevealLayout_minDistRequestDisallowParent, minDistRequestDisallowParent);
            mode = a.getInt(R.styleable.SwipeRevealLayout_mode, 0);
            a.recycle();
        }
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the main view is dragged; touches on the revealed view never start a drag.
                return child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                if (isHorizontal()) {
                    // The position is clamped between the closed and open left, whichever is
                    // smaller first. With a left edge and a 120 px revealed view, closed is 0 and
                    // open is 120, so a drag to -30 stays at 0 and one to 150 stops at 120.
                    return Math.max(Math.min(mainClosed.left, mainOpen.left), Math.min(left, Math.max(mainClosed.left, mainOpen.left)));
                }
                // The axis that is not dragged stays fixed.
                return child.getLeft();
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                if (!isHorizontal()) {
                    return Math.max(Math.min(mainClosed.top, mainOpen.top), Math.min(top, Math.max(mainClosed.top, mainOpen.top)));
                }
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A zero range on the unused axis keeps ViewDragHelper from starting a drag along
                // it.
                return isHorizontal() ? Math.abs(mainOpen.left - mainClosed.left) : 0;
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return isHorizontal() ? 0 : Math.abs(mainOpen.top - mainClosed.top);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (mode == MODE_SAME_LEVEL && secondaryView != null) {
                    // In same-level mode the revealed view moves by the same step, so it slides in
                    // beside the main view.
                    secondaryView.offsetLeftAndRight(dx);
                    secondaryView.offsetTopAndBottom(dy);
                }
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // velocity towards the open side; a fast enough fling decides, else the half way mark
                float velocity = dragEdge == DRAG_EDGE_LEFT ? xvel : dragEdge == DRAG_EDGE_RIGHT ? -xvel
                        : dragEdge == DRAG_EDGE_TOP ? yvel : -yvel;
                boolean open;
                // With flingVelocity at 600 px/s and a 120 px range, a right-edge release at xvel
                // -800 gives velocity 800 and opens. A slow release after 50 px gives 100 < 120
                // and closes, while one after 60 px gives 120 >= 120 and opens.
                if (Math.abs(velocity) >= flingVelocity) {
                    open = velocity > 0;
                } else {
                    int moved = isHorizontal() ? Math.abs(mainView.getLeft() - mainClosed.left) : Math.abs(mainView.getTop() - mainClosed.top);
                    int range = isHorizontal() ? Math.abs(mainOpen.left - mainClosed.left) : Math.abs(mainOpen.top - mainClosed.top);
                    open = moved * 2 >= range;
                }
                if (open) {
                    open(true);
                } else {
                    close(true);
                }
            }
        });
    }

    private boolean isHorizontal() {
        return dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_RIGHT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With one child, that child is the main view and nothing is revealed; beyond two
        // children, only the first two are dragged and laid out, though all of them are measured.
        secondaryView = getChildCount() >= 2 ? getChildAt(0) : null;
        mainView = getChildCount() >= 1 ? getChildAt(getChildCount() >= 2 ? 1 : 0) : null;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The size is the largest child plus padding, so both views fit inside the row.
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mainView == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        // Both views are anchored at the padding corner when closed.
        mainClosed.set(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        mainOpen.set(mainClosed);
        secondaryClosed.setEmpty();
        secondaryOpen.setEmpty();
        if (secondaryView != null) {
            int w = secondaryView.getMeasuredWidth();
            int h = secondaryView.getMeasuredHeight();
            // Each case puts the revealed view against its edge and shifts the open main rectangle
            // away from that edge by the revealed view's width or height; for example, a left edge
            // with w 120 moves it 120 px right.
            switch (dragEdge) {
                case DRAG_EDGE_RIGHT:
                    secondaryOpen.set(right - w, top, right, top + h);
                    mainOpen.offset(-w, 0);
                    break;
                case DRAG_EDGE_TOP:
                    secondaryOpen.set(left, top, left + w, top + h);
                    mainOpen.offset(0, h);
                    break;
                case DRAG_EDGE_BOTTOM:
                    secondaryOpen.set(left, bottom - h, left + w, bottom);
                    mainOpen.offset(0, -h);
                    break;
                default:
                    secondaryOpen.set(left, top, left + w, top + h);
                    mainOpen.offset(w, 0);
                    break;
            }
            // In normal mode the revealed view's closed and open places are the same, so only the
            // main view moves.
            secondaryClosed.set(secondaryOpen);
            if (mode == MODE_SAME_LEVEL) {
                // the revealed view sits just outside the main view until it is pulled in
                secondaryClosed.offset(mainClosed.left - mainOpen.left, mainClosed.top - mainOpen.top);
            }
            // Placing the views by isOpen keeps the current state across relayouts.
            Rect secondary = isOpen ? secondaryOpen : secondaryClosed;
            secondaryView.layout(secondary.left, secondary.top, secondary.right, secondary.bottom);
        }
        Rect main = isOpen ? mainOpen : mainClosed;
        mainView.layout(main.left, main.top, main.right, main.bottom);
    }

    private void open(boolean animate) {
        // The flag is set before moving so that a layout during the slide places the views at the
        // target.
        isOpen = true;
        moveTo(mainOpen, secondaryOpen, animate);
    }

    public void close(boolean animate) {
        isOpen = false;
        moveTo(mainClosed, secondaryClosed, animate);
    }

    private void moveTo(Rect main, Rect secondary, boolean animate) {
        if (mainView == null) {
            return;
        }
        if (animate) {
            // Only the main view is slid here; in same-level mode the revealed view follows
            // through onViewPositionChanged.
            dragHelper.smoothSlideViewTo(mainView, main.left, main.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stops any slide in progress so it cannot move the view away from the placement
            // below.
            dragHelper.abort();
            mainView.layout(main.left, main.top, main.right, main.bottom);
            if (secondaryView != null) {
                secondaryView.layout(secondary.left, secondary.top, secondary.right, secondary.bottom);
            }
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one step; asking for another frame while it returns true
        // keeps the slide going until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // once the finger has moved far enough along the drag axis, the parent (a list) stops taking
    // the gesture
    private void checkDisallowParent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            float dx = Math.abs(event.getX() - downX);
            float dy = Math.abs(event.getY() - downY);
            float moved = isHorizontal() ? dx : dy;
            // With a 16 px slop on a horizontal row, dx 20 and dy 5 claims the gesture, while dx
            // 20 and dy 25 leaves it to the list's vertical scroll. The request lasts until the
            // gesture ends.
            if (moved >= minDistRequestDisallowParent && moved > (isHorizontal() ? dy : dx)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        checkDisallowParent(ev);
        // Returns true once the helper has captured a drag, so children such as buttons keep
        // receiving taps until a drag starts.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        checkDisallowParent(event);
        dragHelper.processTouchEvent(event);
        // Always returns true so the rest of the gesture keeps arriving here.
        return true;
    }
}
