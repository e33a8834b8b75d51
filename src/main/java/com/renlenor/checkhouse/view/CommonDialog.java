/*
 * Shows a confirmation dialog with a title, tip text and optional left and right buttons. The
 * constructor applies the theme and inflates the layout at once, so every setter can be called
 * before show(). Each button setter makes its button visible, sets its label and an optional left
 * icon, and forwards clicks to a DialogInterface listener with this dialog and the clicked
 * container's id. The dialog never dismisses itself on a click.
 */
package com.renlenor.checkhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;

public class CommonDialog extends Dialog {
    private Context myContext;
    private TextView tv_title;
    private TextView tv_tips, tv_left, tv_right;

    private RelativeLayout rl_right, rl_left;
    private View view;
    private CustomPopWindow mCustomPopWindow;

    public CommonDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.myContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.common_dialog);
        tv_tips = findViewById(R.id.tv_tips);
        tv_title = findViewById(R.id.tv_title);
        rl_right = findViewById(R.id.rl_right);
        rl_left = findViewById(R.id.rl_left);
        tv_right = findViewById(R.id.tv_right);
        tv_left = findViewById(R.id.tv_left);
        view = findViewById(R.id.view);

    }

    /** 设置确定按钮 */
    public void setRightButton(String right, final DialogInterface.OnClickListener onYesClickListener) {
        setRightButton(right, 0, onYesClickListener);
    }

    /** 设置确定按钮 */

    public void setRightButton(String right, int resId, final DialogInterface.OnClickListener onYesClickListener) {
        rl_right.setVisibility(View.VISIBLE);
        tv_right.setText(right);
        // resId 0 means no icon; otherwise the drawable is sized to its minimum dimensions,
        // because setCompoundDrawables uses existing bounds and does not measure the drawable
        // itself.
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(App.mContext, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_right.setCompoundDrawables(drawable, null, null, null);
        }

        // Replaces any earlier listener on this button; with a null listener the button stays
        // visible but does nothing, and the dialog remains open unless the listener dismisses it.
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(CommonDialog.this, rl_right.getId());
                }
            }
        });
    }

    /** 设置取消按钮 */
    public void setLeftButton(String left, final DialogInterface.OnClickListener onNoClickListener) {
        setLeftButton(left, 0, onNoClickListener);
    }

    /** 设置取消按钮 */
    public void setLeftButton(String left, int resId, final DialogInterface.OnClickListener onNoClickListener) {
        rl_left.setVisibility(View.VISIBLE);
        tv_left.setText(left);
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(App.mContext, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_left.setCompoundDrawables(drawable, null, null, null);
        }

        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(CommonDialog.this, rl_left.getId());
                }
            }
        });

    }

    /**
     * Also hides the separate view bound to R.id.view, not just the left button container.
     */
    public void hideLeftButton() {
        view.setVisibility(View.GONE);
        rl_left.setVisibility(View.GONE);
    }

    public void setLeftTextColor(Context context, int id) {
        // id is a color resource id, resolved through the supplied context rather than the
        // dialog's own.
        tv_left.setTextColor(context.getResources().getColor(id));
    }

    /**
     * This String overload writes into the layout's title TextView; Dialog's inherited
     * setTitle(CharSequence) still targets the window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTips(String tips) {
        tv_tips.setText(tips);
    }
}
