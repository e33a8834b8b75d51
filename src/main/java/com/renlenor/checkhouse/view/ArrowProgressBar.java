/*
 * Draws a progress bar with a labelled bubble above it. setProgress clamps and stores the value,
 * then asks for a redraw. onMeasure reserves height for the bubble, the arrow, a 4 dp gap and the
 * bar. onDraw places the track, fill, bubble, arrow and text from the current size and padding.
 * All sizes are fixed in dp when the view is constructed.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带箭头的进度条: a horizontal bar filled up to the progress (0–100), with a label bubble above
 * the filled end whose arrow points at it and shows the percentage, e.g. "45%".
 */
public class ArrowProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path arrow = new Path();

    /**
     * Pixel sizes, converted from dp once in the constructor.
     */
    private final float barHeight;
    private final float bubbleHeight;
    private final float bubbleWidth;
    private final float arrowHeight;
    /**
     * Stays within 0 to MAX when set through setProgress, and starts at 0.
     */
    private int progress;

    public ArrowProgressBar(Context context) {
        this(context, null);
    }

    public ArrowProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(6);
        bubbleHeight = dp(22);
        bubbleWidth = dp(44);
        arrowHeight = dp(5);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#1E88E5"));
        bubblePaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label is given in sp, so it follows the user's font-size setting.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置进度; values outside 0–100 are held at the nearest end.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 this wants 22 + 5 + 4 + 6 = 37 px plus the vertical padding; the width is
        // whatever the parent's spec allows.
        int wanted = (int) (bubbleHeight + arrowHeight + dp(4) + barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is inset by half a bubble on each side, so the bubble fits at 0 and 100.
        float left = getPaddingLeft() + bubbleWidth / 2;
        float right = getWidth() - getPaddingRight() - bubbleWidth / 2;
        // The bar sits at the bottom of the content area and the bubble at the top, with the gap
        // between them.
        float barTop = getHeight() - getPaddingBottom() - barHeight;
        float radius = barHeight / 2;

        rect.set(left, barTop, right, barTop + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // With left 22, right 222 and progress 45, end is 22 + 200 * 45 / 100 = 112.
        float end = left + (right - left) * progress / MAX;
        // At 0 no fill is drawn, and the bubble sits at the track's left end.
        if (progress > 0) {
            rect.set(left, barTop, end, barTop + barHeight);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        float bubbleTop = getPaddingTop();
        rect.set(end - bubbleWidth / 2, bubbleTop, end + bubbleWidth / 2, bubbleTop + bubbleHeight);
        canvas.drawRoundRect(rect, dp(3), dp(3), bubblePaint);
        arrow.reset();
        // A triangle twice arrowHeight wide hangs from the bubble's bottom edge, with its tip
        // arrowHeight lower, pointing at end.
        arrow.moveTo(end - arrowHeight, bubbleTop + bubbleHeight);
        arrow.lineTo(end + arrowHeight, bubbleTop + bubbleHeight);
        arrow.lineTo(end, bubbleTop + bubbleHeight + arrowHeight);
        arrow.close();
        canvas.drawPath(arrow, bubblePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean puts the text's
        // vertical middle on the bubble's middle.
        float baseline = bubbleTop + bubbleHeight / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(progress + "%", end, baseline, textPaint);
    }

    /**
     * Converts dp to pixels with the screen density; for example, 6 dp is 12 px at density 2.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
