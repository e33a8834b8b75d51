/*
 * Shows an input dialog that pairs a free-text field with a TextView used as a spinner, whose
 * value is picked from a popup menu. The constructor inflates the layout at once. Tapping the
 * spinner view builds a new CustomPopWindow from pop_menu, fills three entries and hides the
 * fourth. Clicking an entry dismisses the popup and copies its label into the spinner view. The
 * buttons forward clicks to the caller's listener without dismissing, and callers read the results
 * through getSpinnerValus and getEditValus.
 */
package com.renlenor.checkhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;

public class CustomDialog extends Dialog {
    private CustomPopWindow mCustomPopWindow;

    private Context myContext;
    private TextView tv_dialog_spinner;
    private TextView tv_left, tv_right;
    private RelativeLayout rl_right, rl_left;
    private View view;
    private EditText edt_dialog;

    public CustomDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.myContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.custom_dialog);
        tv_dialog_spinner = findViewById(R.id.tv_dialog_spinner);
        edt_dialog = findViewById(R.id.edt_dialog);
        rl_right = findViewById(R.id.rl_right);
        rl_left = findViewById(R.id.rl_left);
        tv_right = findViewById(R.id.tv_right);
        tv_left = findViewById(R.id.tv_left);
        view = findViewById(R.id.view);

        // The starting text equals the first menu entry's label, so getSpinnerValus returns it
        // when the popup is never used.
        tv_dialog_spinner.setText("默认测试");
        tv_dialog_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * 设置确定按钮
     */
    public void setRightButton(String right, final DialogInterface.OnClickListener onYesClickListener) {
        setRightButton(right, 0, onYesClickListener);
    }

    /**
     * 设置确定按钮
     */

    public void setRightButton(String right, int resId, final DialogInterface.OnClickListener onYesClickListener) {
        rl_right.setVisibility(View.VISIBLE);
        tv_right.setText(right);
        // With a nonzero resId the icon is loaded through App.mContext and given its minimum width
        // and height as bounds, which setCompoundDrawables needs to draw it.
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(App.mContext, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_right.setCompoundDrawables(drawable, null, null, null);
        }

        // Overwrites any previous listener; a null listener leaves the button visible but inert,
        // and the dialog stays open after a click.
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(CustomDialog.this, rl_right.getId());
                }
            }
        });
    }

    /**
     * 设置取消按钮
     */
    public void setLeftButton(String left, final DialogInterface.OnClickListener onNoClickListener) {
        setLeftButton(left, 0, onNoClickListener);
    }

    /**
     * 设置取消按钮
     */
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
                    onNoClickListener.onClick(CustomDialog.this, rl_left.getId());
                }
            }
        });

    }

    /**
     * Hides the view bound to R.id.view together with the left button container.
     */
    public void hideLeftButton() {
        view.setVisibility(View.GONE);
        rl_left.setVisibility(View.GONE);
    }

    public void setLeftTextColor(Context context, int id) {
        tv_left.setTextColor(context.getResources().getColor(id));
    }

    /**
     * Returns the label currently shown: the last popup choice, or the starting text if none was
     * made.
     */
    public String getSpinnerValus() {
        return tv_dialog_spinner.getText().toString();
    }

    /**
     * Returns the current content of the text field, which is an empty string if nothing was
     * typed.
     */
    public String getEditValus() {
        return edt_dialog.getText().toString();
    }

    private void showPopupWindow() {
        // A new popup is built on every tap and kept in mCustomPopWindow so the menu click handler
        // can dismiss it; it appears below the spinner view, offset 20 pixels down.
        View contentView = LayoutInflater.from(myContext).inflate(R.layout.pop_menu, null);
        //处理popWindow 显示内容
        handleListView(contentView);

        // 创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(myContext)
                .setView(contentView)
                .create()
                .showAsDropDown(tv_dialog_spinner, 0, 20);
    }

    private void handleListView(View contentView) {
        TextView menu1 = contentView.findViewById(R.id.menu1);
        menu1.setText("默认测试");
        TextView menu2 = contentView.findViewById(R.id.menu2);
        menu2.setText("测试1");
        TextView menu3 = contentView.findViewById(R.id.menu3);
        menu3.setText("测试2");
        // Only three entries are used, so the fourth item and the view_line4 view are hidden.
        contentView.findViewById(R.id.view_line4).setVisibility(View.GONE);
        TextView menu4 = contentView.findViewById(R.id.menu4);
        menu4.setVisibility(View.GONE);

        // One listener serves all three entries: it first dismisses the popup, then switches on
        // the clicked view's id to choose the label.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理弹出框列表点击事件
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    // Each label must match the text set in handleListView, so the spinner shows
                    // exactly what the user tapped.
                    case R.id.menu1:
                        tv_dialog_spinner.setText("默认测试");
                        break;
                    case R.id.menu2:
                        tv_dialog_spinner.setText("测试1");
                        break;
                    case R.id.menu3:
                        tv_dialog_spinner.setText("测试2");
                        break;
                }
            }
        };

        // menu4 gets no listener because it is hidden.
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);
    }
}
