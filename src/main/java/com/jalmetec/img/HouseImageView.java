/*
 * Draws room outlines over a zoomable PhotoView image and reports which room a tap falls in.
 * setData stores the room list and requests a redraw. Each onDraw reads the PhotoView display
 * matrix into rectMatrix, rebuilds drawInfo from mDrawInfos as closed paths scaled from the 500 by
 * 400 reference space to the view size, and draws them through that matrix after the image. The
 * tap listener maps each stored path with the same rectMatrix and shows a toast for the first room
 * containing the tap, so taps are tested against the state of the last draw. setDrawColor changes
 * a room's checkPositionQuestion, which decides its outline color on the next draw.
 */
package com.jalmetec.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型图
 */

public class HouseImageView extends PhotoView {

    /**
     * Display matrix captured at each draw and shared with the tap listener, which must see the
     * same zoom and pan the outlines were drawn with.
     */
    private final Matrix rectMatrix = new Matrix();
    private Paint mPaint;
    /**
     * Paths built by the latest drawRect, in unzoomed view coordinates; it is empty until the
     * first draw with data, so taps before then find no room.
     */
    private final List<MyRectInfo> drawInfo = new ArrayList<>();
    /**
     * Holds the caller's list by reference, so setDrawColor changes the caller's DrawInfo objects
     * too.
     */
    private List<DrawInfo> mDrawInfos;

    public HouseImageView(Context context) {
        // Delegates to the two-argument constructor so the paint and tap listener are set up here
        // as well.
        this(context, null);
    }

    public HouseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public HouseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 初始化画笔，并设置点击监听
     *
     * @param context
     */
    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GREEN);
        mPaint.setStrokeWidth(5);
        mPaint.setDither(true);//防抖动
        //设置OnViewTapListener
        getAttacher().setOnViewTapListener(new OnViewTapListener() {
            // x and y arrive in view coordinates, the same space as the transformed path copies
            // below.
            @Override
            public void onViewTap(View view, float x, float y) {
                //判断点击区域
                for (MyRectInfo info : drawInfo) {
                    // A copy is transformed into on-screen coordinates, so the stored path stays
                    // in view coordinates for the next tap and draw.
                    Path rectF = new Path(info.getPath());
                    rectF.transform(rectMatrix);

                    RectF rectF1 = new RectF();

                    Region region = new Region();

                    rectF.computeBounds(rectF1, true);

                    // The clip region is the path's bounds truncated to ints, so setPath turns the
                    // polygon into a pixel region that contains() can test.
                    region.setPath(rectF, new Region((int) rectF1.left, (int) rectF1.top, (int) rectF1.right, (int) rectF1.bottom));

                    if (region.contains((int) x, (int) y)) {

                        Toast.makeText(getContext(), "区域内点击了: " + info.getRoomTypeName(), Toast.LENGTH_SHORT).show();
                        // When outlines overlap, only the first match in mDrawInfos order is
                        // reported.
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
    }

    /**
     * Reads the values of a freshly created Matrix, which is identity (scale 1, translation 0), so
     * the point comes back unchanged; for example, (138,296) returns (138,296).
     */
    public float[] getScalePoint(float x, float y) {
        Matrix matrix = new Matrix();
        float[] values = new float[9];
        matrix.getValues(values);

        //取值X轴缩放比例，再转码计算
        float scalePointX = x * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_X] * 1;

        //取值Y轴缩放比例，再转码计算
        float scalePointY = y * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y] * 1;

        return new float[]{scalePointX, scalePointY};
    }

    /**
     * 按当前显示矩阵绘制各房间区域
     *
     * @param canvas
     */
    private void drawRect(Canvas canvas) {
        //获取显示Matrix
        getAttacher().getDisplayMatrix(rectMatrix);

        // Without data nothing is drawn, and drawInfo keeps whatever the last draw with data left
        // in it.
        if (mDrawInfos != null) {

            //依次生成区域
            this.drawInfo.clear();
            // Rebuilding on every draw picks up setDrawColor changes and the current view size.
            for (DrawInfo d : mDrawInfos) {
                Path T = null;
                //设置区域坐标值
                if (d.getRoomPointList() != null) {
                    T = new Path();
                    for (int i = 0; i < d.getRoomPointList().size(); i++) {
                        RoomPoint p = d.getRoomPointList().get(i);
                        // Maps reference units to view pixels by width/500 and height/400, so
                        // kitchen corner (69,148) in a 1000 by 800 view becomes (138,296).
                        float[] scalePoint = getScalePoint(p.getX() * getWidth() / 500.0F, p.getY() * getHeight() / 400.0F);
                        // The path takes these values before any mapping, so it stays in view
                        // coordinates; zoom and pan are applied later through canvas.concat and,
                        // for taps, Path.transform.
                        float tX = scalePoint[0];
                        float tY = scalePoint[1];

                        rectMatrix.mapPoints(scalePoint);

                        // The first point starts the outline and each further point adds an edge;
                        // close() then joins the last corner back to the first.
                        if (i == 0) {
                            T.reset();
                            T.moveTo(tX, tY);
                        } else {
                            T.lineTo(tX, tY);
                        }
                    }

                    //封闭区域
                    T.close();
                }
                // checkPositionQuestion "0" is drawn green and any other value red, as MyTouchView does.
                MyRectInfo info = new MyRectInfo("0".equals(d.getCheckPositionQuestion()) ? Color.GREEN : Color.RED, T, d.getRoomTypeName(), d.getRoomTypeId(), d.getCheckPositionQuestion());
                drawInfo.add(info);
            }

            // Applying the display matrix to the canvas makes the outlines zoom and pan with the
            // image, and the stroke width scales with it too.
            canvas.concat(rectMatrix);
            //设置颜色并绘制
            for (MyRectInfo info : drawInfo) {
                // One shared Paint is recolored for each room before its path is drawn.
                mPaint.setColor(info.getPaintColor());
                canvas.drawPath(info.getPath(), mPaint);
            }
        }
    }

    /**
     * 设置显示的数据
     *
     * @param drawInfo
     */
    public void setData(List<DrawInfo> drawInfo) {
        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        mDrawInfos = drawInfo;
        //刷新界面
        postInvalidate();
    }

    /**
     * 设置指定房间类型的checkPositionQuestion值
     *
     * @param drawType 房间类型id
     * @param color    checkPositionQuestion值
     */
    public void setDrawColor(String drawType, String color) {
        // With the sample data, setDrawColor("13", "0") turns the second room green on the next
        // draw.
        for (DrawInfo d : mDrawInfos) {
            if (d.getRoomTypeId().equals(drawType)) {
                d.setCheckPositionQuestion(color);
                // Only the first room whose type id matches is changed.
                break;
            }
        }

        //重新绘制
        postInvalidate();
    }

    /**
     * 区域对象(可修改)
     */
    static class MyRectInfo {

        /**
         * The color is chosen from checkPositionQuestion when the object is built; the other
         * fields copy the source DrawInfo so a tap can name the room.
         */
        private int paintColor;
        private Path path;
        private String roomTypeName;
        private String roomTypeId;
        private String checkPositionQuestion;

        public MyRectInfo(int paintColor, Path path, String roomTypeName, String roomTypeId, String checkPositionQuestion) {
            this.paintColor = paintColor;
            this.path = path;
            this.roomTypeName = roomTypeName;
            this.roomTypeId = roomTypeId;
            this.checkPositionQuestion = checkPositionQuestion;
        }

        public int getPaintColor() {
            return paintColor;
        }

        public void setPaintColor(int paintColor) {
            this.paintColor = paintColor;
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public String getCheckPositionQuestion() {
            return checkPositionQuestion;
        }

        public void setCheckPositionQuestion(String checkPositionQuestion) {
            this.checkPositionQuestion = checkPositionQuestion;
        }
    }

}
