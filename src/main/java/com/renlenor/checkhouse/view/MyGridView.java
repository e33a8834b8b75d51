/*
 * GridView that measures all of its rows so it can show every item inside a scrolling parent; only
 * the height spec is replaced, and the width passes through.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView,ScrollView都不能同时存在并滚动
 * 本类用于ScrollView里的GridView既能全部显示又能滚动，原理是通过重绘改变高度
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode, which a
        // MeasureSpec keeps in its top two bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
