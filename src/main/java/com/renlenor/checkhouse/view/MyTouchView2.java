/*
 * Shows a floor-plan image with outlined areas that can be zoomed, panned and tapped to open an
 * issue list for the tapped area. setDataList or a size change turns each entry's "PonitList"
 * points into closed paths in view pixels. The paths are split by the "checkPositionQuestion" flag
 * into a green list and a ColorR list, which onDraw strokes over the image under mUserMatrix.
 * Pinch and drag gestures edit mUserMatrix, lifting the last finger recentres or clamps the plan,
 * and scalePoint mirrors the zoom into scalePathList. Single taps only go to MyClickListener;
 * TouchEvent takes a view point and hit-tests the zoomed outlines when present, otherwise the
 * unzoomed ones.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckIssuesListActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.IntegerUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTouchView2 extends ImageView {
    /**
     * Upper bound for the scale held in mUserMatrix; getRealScaleFactor trims pinch steps so the
     * scale stays between MIN_SCALE and this value.
     */
    private static final float MAX_SCALE = 4.0F;
    private IntegerUtil integerUtil = new IntegerUtil();
    /**
     * Each map holds only a "name" key, overwritten by every entry with its flag, so after
     * drawPath it carries the last such entry's name.
     */
    private Map<String, String> nameMap1 = new HashMap<>();
    private Map<String, String> nameMap2 = new HashMap<>();
    /**
     * Area entries; index i here matches index i in PathList and scalePathList, which is how
     * TouchEvent maps a hit outline back to its id, name, batchId and roomId.
     */
    private List<Map<String, Object>> DataList = new ArrayList<>();
    /**
     * Every outline in data order, in unzoomed view pixels; TouchEvent tests these while
     * scalePathList is empty.
     */
    private List<Path> PathList = new ArrayList<>();
    /**
     * Outlines of entries whose flag is "0", stroked green by onDraw.
     */
    private List<Path> PathList1 = new ArrayList<>();
    /**
     * Outlines of all other entries, stroked in ColorR by onDraw.
     */
    private List<Path> PathList2 = new ArrayList<>();
    /**
     * Outlines with mUserMatrix's scale and translation applied, in the same coordinates as touch
     * points; empty until the first gesture, and emptied again by setSrcImageSize.
     */
    private List<Path> scalePathList = new ArrayList<>();
    private float mX;
    private float mY;
    private String name1;
    private String id1;
    private String name2;
    private String id2;

    private final Paint mGesturePaint = new Paint();

    @Retention(RetentionPolicy.SOURCE)
    private @interface MatrixName {}
    private static final int MSCALE_X = 0;
    private static final int MSKEW_X = 1;
    private static final int MTRANS_X = 2;
    private static final int MSKEW_Y = 3;
    private static final int MSCALE_Y = 4;
    private static final int MTRANS_Y = 5;
    private static final int MPERSP_0 = 6;
    private static final int MPERSP_1 = 7;
    private static final int MPERSP_2 = 8;
    ScaleGestureDetector mScaleGestureDetector;
    GestureDetector mGestureDetector;
    /**
     * 画布矩阵，包含缩放的变换信息
     */
    private Matrix mCanvasMatrix = new Matrix();
    private Matrix mInvertMatrix = new Matrix();
    /**
     * Zoom and pan from gestures, changed only by preScale and preTranslate, so it stays a pure
     * scale plus translation; setSrcImageSize resets it.
     */
    private Matrix mUserMatrix = new Matrix();

    private int mBitmapHeight;
    private int mBitmapWidth;
    /**
     * Factor from bitmap pixels to view pixels, supplied by setSrcImageSize; fixTranslate combines
     * it with the bitmap size to find where the image lands on screen.
     */
    private float mRatio;

    public void setMyClickLister(MyClickListener listener) {
        this.mListener = listener;
    }

    public MyTouchView2(Context context) {
        this(context, null);
    }

    public MyTouchView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The chained three-argument constructor set green first; these lines override it with
        // ColorR, though onDraw picks the colour per entry anyway.
        mGesturePaint.setColor(context.getResources().getColor(R.color.ColorR));
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(8);
    }

    private MyClickListener mListener;

    public MyTouchView2(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        mGesturePaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(8);
        initGesture(context);
    }

    public interface MyClickListener {
        void singleTap(float X, float Y);
    }

    private void initGesture(Context context) {
        // Both detectors are built once here and fed every event by onTouchEvent.
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                float realScale = getRealScaleFactor(scaleFactor);
                // scalePoint runs before the preScale, so scalePathList reflects the scale before
                // this step; the rebuild in fixTranslate on lift brings it up to date.
                scalePoint();
                // Pivot 0,0 zooms about the view's top-left corner, not the fingers' focus point.
                mUserMatrix.preScale(realScale, realScale, 0, 0);
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports previous position minus current, so the signs are
                // flipped to move the content with the finger.
                distanceX = -distanceX;
                distanceY = -distanceY;
                // preTranslate acts before the existing scale, so screen distances are divided by
                // the canvas scale from the last onDraw; at scale 2 a 40-pixel drag becomes 20
                // units, which the scale turns back into 40 screen pixels.
                float distance = distanceX / getMatrixValue(MSCALE_X, mCanvasMatrix);
                mUserMatrix.preTranslate(distance, distanceY / getMatrixValue(MSCALE_X, mCanvasMatrix));
                scalePoint();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                if (mListener != null) {
                    mListener.singleTap(x, y);
                }
                return true;
            }
        });
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(0, 0);
        // Saving, then concatenating mUserMatrix, makes the image from super.onDraw and the
        // outlines move under the same zoom and pan.
        canvas.save();
        canvas.concat(mUserMatrix);
        // Captures the full canvas transform, including any from parents, which onScroll uses to
        // convert finger distances.
        canvas.getMatrix(mCanvasMatrix);
        mCanvasMatrix.invert(mInvertMatrix);
        super.onDraw(canvas);
        // For each entry, the colour comes from its own flag and then every path in the matching
        // list is stroked.
        for (int i = 0; i < DataList.size(); i++) {
            if (DataList.get(i).get("checkPositionQuestion").toString().equals("0")) {
                mGesturePaint.setColor(App.getContext().getResources().getColor(android.R.color.holo_green_dark));
                if (PathList1 != null && PathList1.size() > 0) {
                    for (int j = 0; j < PathList1.size(); j++) {
                        canvas.drawPath(PathList1.get(j), mGesturePaint);
                    }
                }
            } else {
                mGesturePaint.setColor(App.getContext().getResources().getColor(R.color.ColorR));
                if (PathList2 != null && PathList2.size() > 0) {
                    for (int j = 0; j < PathList2.size(); j++) {
                        canvas.drawPath(PathList2.get(j), mGesturePaint);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds PathList1, PathList2 and PathList from scratch, one closed polygon per entry:
     * moveTo the first point, lineTo each later one. An entry needs "checkPositionQuestion", "id",
     * "name" and a non-empty "PonitList" of string X and Y values. Any failure, such as a missing
     * key, an empty list or a wrong type, is caught below and ends the loop, leaving only the
     * paths built so far.
     */
    private void drawPath(List<Map<String, Object>> Data) {
        PathList1.clear();
        PathList2.clear();
        PathList.clear();
        try {
            for (int i = 0; i < Data.size(); i++) {
                Path path = new Path();
                Map<String, Object> map = Data.get(i);
                // Flag "0" entries go to PathList1 and all others to PathList2; every entry also
                // goes to PathList below.
                if (map.get("checkPositionQuestion").toString().equals("0")) {
                    List<Map<String, Object>> DataList = (List<Map<String, Object>>) Data.get(i).get("PonitList");
                    // id1, name1 and their flag counterparts id2 and name2 end up holding the last
                    // matching entry's values.
                    id1 = map.get("id").toString();
                    name1 = map.get("name").toString();
                    nameMap1.put("name", map.get("name").toString());
                    path.reset();
                    Map<String, Object> map0 = DataList.get(0);
                    // Point data is in a 500 by 400 space, stretched to the view. On a 1000 by 800
                    // view, 250,200 lands at 500,400. Width and height are read now, and
                    // onSizeChanged builds the paths again at each laid-out size.
                    float X = integerUtil.StringToInt((String) map0.get("X")) * getWidth() / 500;
                    float Y = integerUtil.StringToInt((String) map0.get("Y")) * getHeight() / 400;
                    mX = X;
                    mY = Y;
                    path.moveTo(X, Y);
                    for (int j = 1; j < DataList.size(); j++) {
                        Map<String, Object> map2 = DataList.get(j);
                        float X1 = integerUtil.StringToInt((String) map2.get("X")) * getWidth() / 500;
                        float Y1 = integerUtil.StringToInt((String) map2.get("Y")) * getHeight() / 400;
                        path.lineTo(X1, Y1);
                        mX = X1;
                        mY = Y1;
                    }
                    path.close();
                    PathList1.add(path);
                } else {
                    List<Map<String, Object>> DataList = (List<Map<String, Object>>) Data.get(i).get("PonitList");
                    id2 = map.get("id").toString();
                    name2 = map.get("name").toString();
                    nameMap2.put("name", map.get("name").toString());
                    path.reset();
                    Map<String, Object> map0 = DataList.get(0);
                    float X = integerUtil.StringToInt((String) map0.get("X")) * getWidth() / 500;
                    float Y = integerUtil.StringToInt((String) map0.get("Y")) * getHeight() / 400;
                    mX = X;
                    mY = Y;
                    path.moveTo(X, Y);
                    for (int j = 1; j < DataList.size(); j++) {
                        Map<String, Object> map2 = DataList.get(j);
                        float X1 = integerUtil.StringToInt((String) map2.get("X")) * getWidth() / 500;
                        float Y1 = integerUtil.StringToInt((String) map2.get("Y")) * getHeight() / 400;
                        path.lineTo(X1, Y1);
                        mX = X1;
                        mY = Y1;
                    }
                    path.close();
                    PathList2.add(path);
                }
                // The Path already stored in PathList1 or PathList2 is reset and rebuilt from the
                // same points, so that list and PathList share one identical path object.
                List<Map<String, Object>> DataList = (List<Map<String, Object>>) Data.get(i).get("PonitList");
                path.reset();
                Map<String, Object> map0 = DataList.get(0);
                float X = integerUtil.StringToInt((String) map0.get("X")) * getWidth() / 500;
                float Y = integerUtil.StringToInt((String) map0.get("Y")) * getHeight() / 400;
                mX = X;
                mY = Y;
                path.moveTo(X, Y);
                for (int j = 1; j < DataList.size(); j++) {
                    Map<String, Object> map2 = DataList.get(j);
                    float X1 = integerUtil.StringToInt((String) map2.get("X")) * getWidth() / 500;
                    float Y1 = integerUtil.StringToInt((String) map2.get("Y")) * getHeight() / 400;
                    path.lineTo(X1, Y1);
                    mX = X1;
                    mY = Y1;
                }
                path.close();
                PathList.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataList(List<Map<String, Object>> mData) {
        // The given list is stored and read again on every onDraw, size change and zoom rebuild.
        this.DataList = mData;
        drawPath(mData);
        // If zoomed outlines exist, they are rebuilt for the new data so hit-testing keeps the
        // current zoom.
        if (scalePathList.size() > 0) {
            scalePoint();
        }
    }

    /**
     * The plan's height is set once its image has loaded, after the outlines were built, so they
     * are built again for each laid-out size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawPath(DataList);
    }

    /**
     * Hit-tests a point in view pixels; outline i maps to DataList entry i. On a hit, writes
     * position_id and roomName to shared preferences and starts CheckIssuesListActivity with
     * NEW_TASK and CLEAR_TOP. The bundle carries the arguments plus the entry's id, name, batchId
     * and roomId. A miss does nothing.
     */
    public void TouchEvent(float Xpoint, float Ypoint, int check_task_status, String whereFrom, int isDelivery,
                           String batchQuestionId, long focusStartTime, long focusEndTime) {
        int i;
        if (scalePathList.size() > 0) {
            for (i = 0; i < scalePathList.size(); i++) {
                RectF rectF = new RectF();
                Region region = new Region();
                Path path = scalePathList.get(i);
                path.computeBounds(rectF, true);
                // The region clips the path to its own bounds truncated to ints, so containment is
                // tested on whole pixels, and the touch point is truncated too.
                region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                // Only the first area containing the point starts the activity.
                if (region.contains((int) Xpoint, (int) Ypoint)) {
                    Map<String, Object> map = DataList.get(i);
                    String fenbu_id = map.get("id").toString();
                    SharedPreferencesUtil.putString("position_id", fenbu_id);
                    Bundle bundle = new Bundle();
                    bundle.putString("whereFrom", whereFrom);
                    bundle.putString("roomName", map.get("name").toString());
                    bundle.putString("position_id", fenbu_id);
                    bundle.putInt("TaskStatus", check_task_status);
                    bundle.putString("batchId", map.get("batchId").toString());
                    bundle.putString("roomId", map.get("roomId").toString());
                    bundle.putInt("isDelivery", isDelivery);
                    bundle.putString("batchQuestionId", batchQuestionId);
                    // is_add_question is always "1" from this view.
                    bundle.putString("is_add_question", "1");
                    bundle.putLong("focusStartTime", focusStartTime);
                    bundle.putLong("focusEndTime", focusEndTime);
                    SharedPreferencesUtil.putString("position_id", fenbu_id);
                    SharedPreferencesUtil.putString("roomName", map.get("name").toString());
                    ActivityUtil.go2Activity(getContext(), CheckIssuesListActivity.class, bundle,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                }
            }
        } else {
            // This branch tests the unzoomed outlines.
            for (i = 0; i < PathList.size(); i++) {
                RectF rectF = new RectF();
                Region region = new Region();
                Path path = PathList.get(i);
                path.computeBounds(rectF, true);
                region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                if (region.contains((int) Xpoint, (int) Ypoint)) {
                    Map<String, Object> map = DataList.get(i);
                    String fenbu_id = map.get("id").toString();
                    SharedPreferencesUtil.putString("position_id", fenbu_id);
                    Bundle bundle = new Bundle();
                    bundle.putString("whereFrom", whereFrom);
                    bundle.putString("roomName", map.get("name").toString());
                    bundle.putString("position_id", fenbu_id);
                    bundle.putInt("TaskStatus", check_task_status);
                    bundle.putString("batchId", map.get("batchId").toString());
                    bundle.putString("roomId", map.get("roomId").toString());
                    bundle.putInt("isDelivery", isDelivery);
                    bundle.putString("batchQuestionId", batchQuestionId);
                    bundle.putString("is_add_question", "1");
                    bundle.putLong("focusStartTime", focusStartTime);
                    bundle.putLong("focusEndTime", focusEndTime);
                    SharedPreferencesUtil.putString("position_id", fenbu_id);
                    SharedPreferencesUtil.putString("roomName", map.get("name").toString());
                    ActivityUtil.go2Activity(getContext(), CheckIssuesListActivity.class, bundle,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Asking the parent not to intercept on move and lift keeps scrolling containers
                // from taking over drags and pinches.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }

        // Every event reaches both detectors, so one stream drives panning, tapping and pinching;
        // returning true keeps the rest of the gesture coming to this view.
        mGestureDetector.onTouchEvent(event);
        mScaleGestureDetector.onTouchEvent(event);
        // ACTION_UP arrives only when the last finger lifts, so clamping waits for the whole
        // gesture to end.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            fixTranslate();
        }

        return true;
    }

    /**
     * Maps a position, so translation is applied.
     */
    private float[] mapPoint(float x, float y, Matrix matrix) {
        float[] pts = {x, y};
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * Maps a direction or size, so translation is ignored; fixTranslate uses it for the scaled
     * bitmap size.
     */
    private float[] mapVectors(float x, float y, Matrix matrix) {
        float[] pts = {x, y};
        matrix.mapVectors(pts);
        return pts;
    }

    private float[] matrixValues = new float[9];

    /**
     * Reuses matrixValues, so each call overwrites the array; the returned float is read out
     * before that can matter.
     */
    private float getMatrixValue(@MatrixName int matrixName, Matrix matrix) {
        matrix.getValues(matrixValues);
        return matrixValues[matrixName];
    }

    /**
     * Returns a factor that keeps the user scale within MIN_SCALE to MAX_SCALE. From 3 with 1.5,
     * the result would be 4.5, so it returns 4/3 and lands on 4. From 1.2 with 0.5, the result
     * would be 0.6, so it returns 1/1.2 and lands on 1. Factors that stay in range pass through
     * unchanged.
     */
    private float getRealScaleFactor(float scaleFactor) {
        float matrixValueCurrent = getMatrixValue(MSCALE_X, mUserMatrix);
        float matrixValueNew = matrixValueCurrent * scaleFactor;

        if (scaleFactor > 1 && matrixValueNew > MAX_SCALE) {
            scaleFactor = MAX_SCALE / matrixValueCurrent;
        }  else if (scaleFactor < 1 && matrixValueNew < MIN_SCALE) {
            scaleFactor = MIN_SCALE / matrixValueCurrent;
        }
        return scaleFactor;
    }
    private static final float MIN_SCALE = 1.0F;

    /**
     * Runs on lift: works out where the bitmap lands on screen and nudges mUserMatrix so the plan
     * stays in view. It relies on mBitmapWidth, mBitmapHeight and mRatio from setSrcImageSize.
     */
    private void fixTranslate() {
        Matrix m = getMatrix();
        m.preTranslate(0f, 0f);
        // After these steps m maps bitmap pixels through mRatio, then the user zoom and pan, to
        // view pixels.
        m.preScale(mRatio, mRatio);
        m.preConcat(mUserMatrix);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        float matrixValueCurrent = getMatrixValue(MSCALE_X, mUserMatrix);

        float scale = getMatrixValue(MSCALE_X, m);
        float[] center = mapPoint(mBitmapWidth / 2f, mBitmapHeight / 2f, m);
        // How far the mapped bitmap centre sits from the view centre on each axis.
        float dx = center[0] - getWidth() / 2f;
        float dy = center[1] - getHeight() / 2f;
        // 缩放后bitmap的宽高
        float[] size = mapVectors(mBitmapWidth, mBitmapHeight, m);
        // At user scale 1 or below, the plan is simply recentred on both axes.
        if (matrixValueCurrent <= 1) {
            // Offsets are divided by the combined scale because preTranslate applies before
            // scaling; at scale 2 with dx 60 it translates by -30, moving the image 60 pixels
            // left.
            mUserMatrix.preTranslate(-dx/scale, -dy/scale);
        } else {
            float[] start = mapPoint(0, 0, m);
            float[] end = mapPoint(mBitmapWidth, mBitmapHeight, m);
            // Each axis is handled separately: an image smaller than the view is centred;
            // otherwise a gap at the start edge is closed by pulling the start to 0, or a gap at
            // the far edge by pushing the end to the view edge. With width 1000 and the end at
            // 900, it shifts right 100 screen pixels.
            if (size[0] < getWidth()) {
                mUserMatrix.preTranslate(-dx/scale, 0);
            } else if (start[0] > 0)
                mUserMatrix.preTranslate(-start[0]/scale, 0);
            else if (end[0] < getWidth())
                mUserMatrix.preTranslate((getWidth() - end[0])/scale, 0);
            if (size[1] < getHeight()) {
                mUserMatrix.preTranslate(0, -dy/scale);
            } else if (start[1] > 0)
                mUserMatrix.preTranslate(0, -start[1]/scale);
            else if (end[1] < getHeight())
                mUserMatrix.preTranslate(0, (getHeight() - end[1])/scale);
        }
        // Rebuilds the hit-test outlines for the corrected matrix before redrawing.
        scalePoint();
        invalidate();
    }

    /**
     * Rebuilds scalePathList from DataList with the same 500 by 400 mapping as drawPath, passing
     * each point through getScalePoint. It has no try block, so a malformed entry throws into the
     * gesture or setter that called it.
     */
    private void scalePoint() {
        scalePathList.clear();
        for (int i = 0; i < DataList.size(); i++) {
            Path path = new Path();
            List<Map<String, Object>> DataList2 = (List<Map<String, Object>>) DataList.get(i).get("PonitList");
            path.reset();
            Map<String, Object> map0 = DataList2.get(0);
            float X = integerUtil.StringToInt((String) map0.get("X")) * getWidth() / 500;
            float Y = integerUtil.StringToInt((String) map0.get("Y")) * getHeight() / 400;
            float[] pointData0 = getScalePoint(X, Y);
            mX = pointData0[0];
            mY = pointData0[1];
            path.moveTo(mX, mY);
            for (int j = 1; j < DataList2.size(); j++) {
                Map<String, Object> map2 = DataList2.get(j);
                float X1 = integerUtil.StringToInt((String) map2.get("X")) * getWidth() / 500;
                float Y1 = integerUtil.StringToInt((String) map2.get("Y")) * getHeight() / 400;
                float[] pointData = getScalePoint(X1, Y1);
                path.lineTo(pointData[0], pointData[1]);
                mX = pointData[0];
                mY = pointData[1];
            }
            path.close();
            scalePathList.add(path);
        }
    }

    /**
     * Applies mUserMatrix's scale and translation, the only parts its preScale and preTranslate
     * calls set. With scale 2 and translation 30, x 100 maps to 230, where onDraw shows that point
     * inside this view.
     */
    public float[] getScalePoint(float pointX, float pointY) {
        float[] matrixValue = new float[9];
        mUserMatrix.getValues(matrixValue);
        float RealdeltaX = matrixValue[MTRANS_X] * 1;
        float RealdeltaY = matrixValue[MTRANS_Y] * 1;
        float[] values = new float[2];
        values[0] = pointX * matrixValue[MSCALE_X] + RealdeltaX;
        values[1] = pointY * matrixValue[MSCALE_Y] + RealdeltaY;
        return values;
    }

    /**
     * Stores the bitmap size and ratio for fixTranslate and drops any zoom and zoomed outlines, so
     * TouchEvent falls back to PathList. Then rebuilds the unzoomed outlines.
     */
    public void setSrcImageSize(int width, int height, float ratio) {
        mBitmapWidth = width;
        mBitmapHeight = height;
        mRatio = ratio;
        mUserMatrix.reset();
        scalePathList.clear();
        drawPath(DataList);
    }
}
