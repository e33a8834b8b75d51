/*
 * Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (the library is served by no
 * registry). Written from the callers (BatchActivity): a layout from XML that wraps one content
 * child. Pulling the content down past the header's height and letting go calls onRefresh;
 * pulling it up at its end (while load-more is enabled) past the footer's height calls
 * onLoadMore. The header or footer stays out until finishRefreshing() / finishLoadmore().
 */
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    /** Finger distance is halved, so the content moves slower than the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int headerHeight;
    private final int bottomHeight;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;
    private boolean enableLoadmore = true;

    private int state = IDLE;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (70 * density);
        bottomHeight = (int) (60 * density);
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset(offset);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        addView(bottom.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        applyOffset(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        refreshListener = listener;
    }

    /**
     * Switching load-more off while a load is showing ends that load, since nothing will finish it.
     */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        if (!enable && state == LOADING) {
            finishLoadmore();
        }
    }

    public void finishRefreshing() {
        if (state == REFRESHING) {
            state = IDLE;
            if (headerView != null) {
                headerView.reset();
            }
            animateOffsetTo(0);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            if (bottomView != null) {
                bottomView.reset();
            }
            animateOffsetTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return state == PULLING_DOWN || state == PULLING_UP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - downY) * DRAG_RATE;
                if (state == PULLING_DOWN) {
                    applyOffset(Math.max(0, Math.min(dy, headerHeight * 2)));
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headerHeight);
                    }
                } else if (state == PULLING_UP) {
                    applyOffset(Math.min(0, Math.max(dy, -bottomHeight * 2)));
                    if (bottomView != null) {
                        bottomView.onPullingUp(-offset / bottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved past the touch slop: down when the content is at
     * its top, up when it is at its end and load-more is on.
     */
    private boolean startDragIfPulled(float y) {
        float dy = y - downY;
        if (dy > touchSlop && !canScroll(getContentView(), -1)) {
            state = PULLING_DOWN;
            downY = y;
            cancelAnimation();
            return true;
        }
        if (dy < -touchSlop && enableLoadmore && !canScroll(getContentView(), 1)) {
            state = PULLING_UP;
            downY = y;
            cancelAnimation();
            return true;
        }
        return false;
    }

    private void release(boolean byFinger) {
        if (state == PULLING_DOWN && byFinger && offset >= headerHeight) {
            state = REFRESHING;
            animateOffsetTo(headerHeight);
            if (headerView != null) {
                headerView.startAnim();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (state == PULLING_UP && byFinger && -offset >= bottomHeight) {
            state = LOADING;
            animateOffsetTo(-bottomHeight);
            if (bottomView != null) {
                bottomView.startAnim();
            }
            if (refreshListener != null) {
                refreshListener.onLoadMore(this);
            }
        } else {
            state = IDLE;
            if (headerView != null) {
                headerView.reset();
            }
            if (bottomView != null) {
                bottomView.reset();
            }
            animateOffsetTo(0);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView())
                    && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * True when the view, or a shown view inside it, can still scroll in that direction
     * (negative: up towards its top).
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Moves the content by the offset (down positive) and shows that much of the header or footer.
     */
    private void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(value - headerHeight);
        }
        if (bottomView != null) {
            bottomView.getView().setTranslationY(bottomHeight + value);
        }
    }

    private void animateOffsetTo(float target) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyOffset(0);
    }
}
