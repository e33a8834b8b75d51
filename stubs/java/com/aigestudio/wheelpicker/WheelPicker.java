/*
 * Stand-in for com.aigestudio.wheelpicker.WheelPicker, which no registry serves. Written from the
 * callers (BottomDialog, BottomDateDialog): a View from XML that shows a vertical wheel of the
 * given items, visibleItemCount rows high, with the selected row in the middle between two
 * indicator lines. Dragging, flinging or tapping a row scrolls it; when the wheel comes to rest
 * on a row the OnItemSelectedListener hears of it. setSelectedItemPosition() moves the wheel
 * without calling the listener. A cyclic wheel runs round from the last item to the first.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private static final int TEXT_COLOR = 0xFF888888;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFDDDDDD;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int itemHeight;

    private List data = new ArrayList();
    private int visibleItemCount = 7;
    private boolean indicator;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    /** Scroll position in pixels: row i is in the middle when scrollPos == i * itemHeight. */
    private int scrollPos;
    private int reportedPosition = -1;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean settling;

    /**
     * The library's WheelPicker reads its own wheel_ attributes (data, visible item count,
     * indicator, cyclic, text size and colours) from the XML, but this constructor reads none of
     * them. Here those settings come only from the setters, and the text size, row height and
     * colours are fixed.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(18 * scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(INDICATOR_COLOR);
        indicatorPaint.setStrokeWidth(1);
        itemHeight = (int) (40 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        settling = false;
        int position = getPosition();
        if (position >= this.data.size()) {
            position = 0;
        }
        scrollPos = position * itemHeight;
        reportedPosition = position;
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        settling = false;
        if (data.isEmpty()) {
            position = 0;
        } else {
            position = Math.max(0, Math.min(position, data.size() - 1));
        }
        scrollPos = position * itemHeight;
        reportedPosition = position;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        if (!cyclic) {
            scrollPos = getPosition() * itemHeight;
        }
        invalidate();
    }

    /** The item index the wheel rests on (or is nearest to while it moves). */
    private int getPosition() {
        int size = data.size();
        if (size == 0) {
            return 0;
        }
        int row = Math.round((float) scrollPos / itemHeight);
        if (cyclic) {
            return ((row % size) + size) % size;
        }
        return Math.max(0, Math.min(row, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, (int) textPaint.measureText(String.valueOf(item)));
        }
        int width = textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = visibleItemCount * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        if (size > 0) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
            int firstRow = (int) Math.floor((float) scrollPos / itemHeight) - visibleItemCount / 2 - 1;
            int lastRow = firstRow + visibleItemCount + 2;
            for (int row = firstRow; row <= lastRow; row++) {
                int index = row;
                if (cyclic) {
                    index = ((row % size) + size) % size;
                } else if (row < 0 || row >= size) {
                    continue;
                }
                float y = centerY + row * itemHeight - scrollPos;
                float distance = Math.abs(y - centerY) / itemHeight;
                if (distance > visibleItemCount / 2f + 0.5f) {
                    continue;
                }
                boolean selected = distance < 0.5f;
                textPaint.setColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
                textPaint.setAlpha(Math.max(60, 255 - (int) (distance * 70)));
                canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, textPaint);
            }
        }
        if (indicator) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(0, top, getWidth(), top, indicatorPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, indicatorPaint);
        }
        textPaint.setAlpha(255);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollPos = clampScroll(scrollPos + (int) (lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                        scroller.fling(0, scrollPos, 0, -velocity, 0, 0, min, max);
                        settling = true;
                        postInvalidateOnAnimation();
                    } else {
                        settleTo(Math.round((float) scrollPos / itemHeight));
                    }
                } else {
                    // a tap moves the tapped row into the middle
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    settleTo(Math.round((float) scrollPos / itemHeight) + rows);
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round((float) scrollPos / itemHeight));
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private int clampScroll(int value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    private void releaseTracker() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Scrolls to the given row (clamped unless cyclic), reporting the item once it gets there. */
    private void settleTo(int row) {
        int target = clampScroll(row * itemHeight);
        scroller.forceFinished(true);
        if (target == scrollPos) {
            settling = false;
            reportSelection();
            invalidate();
            return;
        }
        scroller.startScroll(0, scrollPos, 0, target - scrollPos, 250);
        settling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (!scroller.isFinished()) {
                return;
            }
        }
        // the fling or snap is over: snap onto the nearest row, then report it
        int row = Math.round((float) scrollPos / itemHeight);
        if (scrollPos != row * itemHeight) {
            settleTo(row);
        } else {
            settling = false;
            reportSelection();
        }
    }

    private void reportSelection() {
        if (data.isEmpty()) {
            return;
        }
        int position = getPosition();
        if (cyclic) {
            // keep the scroll position small so it never runs out of range
            scrollPos = position * itemHeight;
        }
        if (position != reportedPosition) {
            reportedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
