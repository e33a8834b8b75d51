/*
 * Builds a loading dialog entirely in code, with no layout file. Builder only records the message,
 * whether to show it and whether the dialog can be cancelled; create() reads those values once and
 * assembles a vertical panel: a semi-transparent black rounded background, a 40dp spinner and,
 * optionally, a white 14sp line of text. It then wraps the panel in a LoadingDialog with
 * R.style.DialogTheme. Setters return the builder so calls chain, and each create() makes a new
 * dialog, so changing the builder afterwards does not alter a dialog already built.
 */
package com.renlenor.checkhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlenor.checkhouse.R;

/**
 * 加载中弹窗: a spinner on a dark rounded panel, with an optional line of text below it. Built
 * only through {@link Builder}.
 */
public class LoadingDialog extends Dialog {

    /**
     * Builder always passes R.style.DialogTheme here.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private String message = "加载中...";
        private boolean isShowMessage = true;
        /**
         * Defaults to false, so unless the caller opts in, neither the back key nor an outside tap
         * closes the dialog.
         */
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示信息; without it the text is "加载中..."
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 是否显示提示信息
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 是否可以取消 (back key and taps outside)
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public LoadingDialog create() {
            // Converted once and reused for all four sides; at density 2.0 this is 40 px.
            int padding = dp(20);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // ARGB, with an alpha of 0xCC (204 of 255), so the panel is about 80% opaque and the
            // screen shows faintly through it.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(dp(8));
            layout.setBackground(background);

            ProgressBar progressBar = new ProgressBar(context);
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

            // When false, no TextView is created at all and any message set is ignored; the panel
            // holds only the spinner.
            if (isShowMessage) {
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextColor(Color.WHITE);
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 10dp gap separates the text from the spinner above it.
                lp.topMargin = dp(10);
                layout.addView(tvMessage, lp);
            }

            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.DialogTheme);
            loadingDialog.setContentView(layout);
            // Both cancel paths follow the same flag, so they are always allowed or blocked
            // together.
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelable);
            return loadingDialog;
        }

        /**
         * The cast truncates the density-scaled value: 25dp at density 1.5 gives 37.5, which
         * becomes 37 px.
         */
        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
