/*
 * ImageView that outlines a set of check positions as closed polygons and opens the issues list
 * for the one a point falls in. setDataList keeps the entry maps, and drawPath turns each entry's
 * "PonitList" of string X/Y points, given on a 500 by 400 grid, into a Path scaled to the view.
 * Each Path goes into PathList1 when "checkPositionQuestion" is "0" and into PathList2 otherwise,
 * and also into PathList in entry order. onDraw strokes the two lists in green and red. TouchEvent
 * takes coordinates from the caller and hit-tests PathList, so its index picks the matching entry
 * of DataList.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.CheckIssuesListActivity;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.IntegerUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTouchView extends ImageView {
    private String id1;
    private String id2;
    private String name1;
    private String name2;
    private float mX;
    private float mY;
    //用来把字符串转换成Int值
    private IntegerUtil integerUtil = new IntegerUtil();
    /**
     * onDraw reads it for colours, and TouchEvent relies on its order lining up with PathList;
     * setDataList replaces it as a whole.
     */
    private List<Map<String, Object>> DataList = new ArrayList<>();

    public MyTouchView(Context context) {
        this(context, null);
    }

    public MyTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs after the three-argument constructor, so the red colour replaces its green one;
        // onDraw sets the colour again before each draw anyway.
        mGesturePaint.setColor(context.getResources().getColor(R.color.ColorR));
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(8);
    }

    /**
     * Closed paths of entries flagged "0", drawn green.
     */
    private List<Path> PathList1 = new ArrayList<>();
    /**
     * Paths of all other entries, drawn red.
     */
    private List<Path> PathList2 = new ArrayList<>();
    private Map<String, String> nameMap1 = new HashMap<>();
    private Map<String, String> nameMap2 = new HashMap<>();
    /**
     * One path per entry in DataList order, read only by TouchEvent for hit-testing.
     */
    private List<Path> PathList = new ArrayList<>();

    private final Paint mGesturePaint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int g = 0; g < DataList.size(); g++) {
            // An entry's flag picks both the colour and the list stroked, so a list is drawn only
            // when an entry of its kind is present; every entry needs a "checkPositionQuestion"
            // value or toString throws.
            if (DataList.get(g).get("checkPositionQuestion").toString().equals("0")) {
                mGesturePaint.setColor(App.getContext().getResources().getColor(android.R.color.holo_green_dark));
                //这个避免之类库为空，造成空指针的异常
                if (PathList1 != null) {
                    if (PathList1.size() > 0) {
                        for (int k = 0; k < PathList1.size(); k++) {
                            canvas.drawPath(PathList1.get(k), mGesturePaint);
                        }
                    }
                }
            } else {
                mGesturePaint.setColor(App.getContext().getResources().getColor(R.color.ColorR));
                //这个避免之类库为空，造成空指针的异常
                if (PathList2 != null) {
                    if (PathList2.size() > 0) {
                        for (int h = 0; h < PathList2.size(); h++) {
                            canvas.drawPath(PathList2.get(h), mGesturePaint);
                        }
                    }
                }
            }
        }
    }

    private void drawPath(List<Map<String, Object>> dataList) {
        //清空所有的记录
        PathList1.clear();
        PathList2.clear();
        PathList.clear();
        Path maPath;
        float x;
        float y;
        // A missing key, a "PonitList" that is not a list, or an empty point list throws here; the
        // exception is printed, earlier entries keep their paths and invalidate is skipped.
        try {
            for (int i = 0; i < dataList.size(); i++) {
                // 同一个Path对象先记录到分类列表，再重建后记录到总列表
                maPath = new Path();
                List<Map<String, String>> PointList = null;
                Map<String, Object> mListMap = dataList.get(i);
                if (mListMap.get("checkPositionQuestion").toString().equals("0")) {
                    PointList = (List<Map<String, String>>) dataList.get(i).get("PonitList");
                    id1 = mListMap.get("id").toString();
                    name1 = mListMap.get("name").toString();
                    nameMap1.put("name", mListMap.get("name").toString());
                    maPath.reset();
                    // Scales from the 500 by 400 grid to the view's current size, e.g. X "250" on
                    // a 1000 px wide view gives 500; before layout the size is 0 and every point
                    // collapses to 0, so setDataList has to be called once the view is laid out.
                    x = integerUtil.StringToInt(PointList.get(0).get("X")) * getWidth() / 500;
                    y = integerUtil.StringToInt(PointList.get(0).get("Y")) * getHeight() / 400;
                    mX = x;
                    mY = y;
                    maPath.moveTo(x, y);
                    for (int j = 1; j < PointList.size(); j++) {
                        x = integerUtil.StringToInt(PointList.get(j).get("X")) * getWidth() / 500;
                        y = integerUtil.StringToInt(PointList.get(j).get("Y")) * getHeight() / 400;
                        maPath.lineTo(x, y);
                        mX = x;
                        mY = y;
                    }
                    //封闭图形
                    maPath.close();
                    PathList1.add(maPath);//记录下路径
                } else {
                    PointList = (List<Map<String, String>>) dataList.get(i).get("PonitList");
                    id2 = mListMap.get("id").toString();
                    name2 = mListMap.get("name").toString();
                    nameMap2.put("name", mListMap.get("name").toString());
                    maPath.reset();
                    x = integerUtil.StringToInt(PointList.get(0).get("X")) * getWidth() / 500;
                    y = integerUtil.StringToInt(PointList.get(0).get("Y")) * getHeight() / 400;
                    mX = x;
                    mY = y;
                    maPath.moveTo(x, y);
                    for (int j = 1; j < PointList.size(); j++) {
                        x = integerUtil.StringToInt(PointList.get(j).get("X")) * getWidth() / 500;
                        y = integerUtil.StringToInt(PointList.get(j).get("Y")) * getHeight() / 400;
                        maPath.lineTo(x, y);
                        mX = x;
                        mY = y;
                    }
                    //封闭图形
                    maPath.close();
                    PathList2.add(maPath);//记录下路径
                }
                PointList = (List<Map<String, String>>) dataList.get(i).get("PonitList");
                maPath.reset();
                x = integerUtil.StringToInt(PointList.get(0).get("X")) * getWidth() / 500;
                y = integerUtil.StringToInt(PointList.get(0).get("Y")) * getHeight() / 400;
                mX = x;
                mY = y;
                maPath.moveTo(x, y);
                for (int j = 1; j < PointList.size(); j++) {
                    x = integerUtil.StringToInt(PointList.get(j).get("X")) * getWidth() / 500;
                    y = integerUtil.StringToInt(PointList.get(j).get("Y")) * getHeight() / 400;
                    maPath.lineTo(x, y);
                    mX = x;
                    mY = y;
                }
                //封闭图形
                maPath.close();
                PathList.add(maPath);//记录下路径
            }
            // One redraw after all entries are built.
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataList(List<Map<String, Object>> mDataList) {
        // Kept by reference, not copied, so onDraw and TouchEvent see later changes to the
        // caller's list, while the paths stay as built here.
        DataList = mDataList;
        drawPath(mDataList);
    }

    /**
     * x and y must be in this view's coordinates; only the first entry whose polygon holds the
     * point is opened, so where areas overlap the earlier entry wins.
     */
    public void TouchEvent(float x, float y, int TaskStatus, String mWhereFrom, int isDelivery, String batchQuestionId) {
        for (int m = 0; m < PathList.size(); m++) {
            RectF rectF = new RectF();
            Region region = new Region();
            //取出路径
            Path path = PathList.get(m);
            //计算控制点的边界
            path.computeBounds(rectF, true);
            // Region.setPath needs a clip region, and the path's bounds, truncated to whole
            // pixels, serve as that clip.
            region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
            //判断是否点进对应的区域
            if (region.contains((int) x, (int) y)) {
                // Index m is valid in DataList because PathList holds one path per entry, built in
                // the same order.
                Map<String, Object> sMList = DataList.get(m);
                //保存当前的位置
                SharedPreferencesUtil.putString("position_id", sMList.get("id").toString());
                Bundle sBundle = new Bundle();
                sBundle.putString("whereFrom", mWhereFrom);
                sBundle.putString("roomName", sMList.get("name").toString());
                sBundle.putString("position_id", sMList.get("id").toString());
                sBundle.putInt("TaskStatus", TaskStatus);
                // An entry that reaches here also needs "batchId" and "roomId", which drawPath
                // never reads.
                sBundle.putString("batchId", sMList.get("batchId").toString());
                sBundle.putString("roomId", sMList.get("roomId").toString());
                sBundle.putInt("isDelivery", isDelivery);
                sBundle.putString("batchQuestionId", batchQuestionId);
                sBundle.putString("is_add_question", "1");
                SharedPreferencesUtil.putString("position_id", sMList.get("id").toString());
                SharedPreferencesUtil.putString("roomName", sMList.get("name").toString());
                ActivityUtil.go2Activity(getContext(), CheckIssuesListActivity.class, sBundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            }
        }
    }

    public MyTouchView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs for every constructor, since the other two chain into it; onDraw keeps this stroke
        // style and 8 px width and changes only the colour.
        mGesturePaint.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(8);
    }

}
