/*
 * Stand-in for TwinklingRefreshLayout's com.lcodecore.tkrefreshlayout.footer.LoadingView (the
 * library is served by no registry). A pull-up footer built in code: a spinner and a line of
 * text that follows the pull ("上拉加载更多" / "释放加载" / "正在加载").
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends LinearLayout implements IBottomView {
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (20 * density);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setPadding((int) (8 * density), 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        textView.setText(fraction >= 1f ? "释放加载" : "上拉加载更多");
    }

    @Override
    public void startAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载");
    }

    @Override
    public void reset() {
        progressBar.setVisibility(View.GONE);
        textView.setText("上拉加载更多");
    }
}
