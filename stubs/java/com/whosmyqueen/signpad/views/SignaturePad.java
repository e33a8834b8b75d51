/*
 * Stand-in for com.whosmyqueen.signpad.views.SignaturePad, which no registry serves. Written from
 * the caller (AutographActivity): a View from XML that records the finger's strokes and draws
 * them; clear() wipes them; getTransparentSignatureBitmap(trimBlankSpace) gives the strokes on a
 * transparent bitmap, cut to the signed area when trimBlankSpace is true, and null when asked to
 * trim a pad with nothing on it (the caller reads null as "no signature").
 */
package com.whosmyqueen.signpad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** Bounds of every point touched, or empty while nothing is signed. */
    private final RectF signedBounds = new RectF();
    private boolean empty = true;
    private float lastX;
    private float lastY;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void clear() {
        path.reset();
        signedBounds.setEmpty();
        empty = true;
        invalidate();
    }

    public Bitmap getTransparentSignatureBitmap(boolean trimBlankSpace) {
        if (trimBlankSpace && empty) {
            return null;
        }
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.TRANSPARENT);
        new Canvas(full).drawPath(path, paint);
        if (!trimBlankSpace) {
            return full;
        }
        float half = paint.getStrokeWidth() / 2f;
        int left = clamp((int) Math.floor(signedBounds.left - half), width);
        int top = clamp((int) Math.floor(signedBounds.top - half), height);
        int right = clamp((int) Math.ceil(signedBounds.right + half), width);
        int bottom = clamp((int) Math.ceil(signedBounds.bottom + half), height);
        if (right <= left || bottom <= top) {
            return null;
        }
        Bitmap trimmed = Bitmap.createBitmap(full, left, top, right - left, bottom - top);
        if (trimmed != full) {
            full.recycle();
        }
        return trimmed;
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(value, size));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.moveTo(x, y);
                // a tap alone leaves a dot
                path.lineTo(x + 0.1f, y);
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    strokeTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                strokeTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                strokeTo(x, y);
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Curves from the last point towards the new one through their midpoint, for a smooth line. */
    private void strokeTo(float x, float y) {
        path.quadTo(lastX, lastY, (lastX + x) / 2f, (lastY + y) / 2f);
        addPoint(x, y);
    }

    private void addPoint(float x, float y) {
        if (empty) {
            signedBounds.set(x, y, x, y);
            empty = false;
        } else {
            signedBounds.union(x, y);
        }
        lastX = x;
        lastY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
