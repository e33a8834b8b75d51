/*
 * A themed dialog with a voice icon, a row of four level bars, optional tip text and up to two
 * buttons built from the right and left layouts. The constructor inflates recode_dialog and caches
 * every view, so the setters work any time after construction. The button setters make their
 * layout visible and forward taps to a DialogInterface.OnClickListener. showLevel turns a numeric
 * level into a number of visible bars, and setTips swaps the icon and bars for plain text.
 */
package com.renlenor.checkhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.App;

public class RecodeDialog extends Dialog {


    private TextView tv_level_one;
    private TextView tv_level_two;
    private TextView tv_level_three;
    private TextView tv_level_four;
    private TextView tv_tips;
    private RelativeLayout rl_right;
    private RelativeLayout rl_left;
    private TextView tv_right;
    private TextView tv_left;
    private TextView tv_radio;
    private Context myContext;
    private ImageView mIvVoice;
    private View view;
    private LinearLayout mLlRadio;
    private CustomPopWindow mCustomPopWindow;

    public RecodeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.myContext = context;
        // All view lookups happen here, so each setter below depends on init having run;
        // findViewById returns null for any id the layout lacks.
        init();
    }


    //设置弹窗样式
    private void init() {

        //加载自定义布局
        setContentView(R.layout.recode_dialog);

        tv_radio = (TextView) findViewById(R.id.tv_radio);


        rl_right = (RelativeLayout) findViewById(R.id.rl_right);

        rl_left = (RelativeLayout) findViewById(R.id.rl_left);

        tv_right = (TextView) findViewById(R.id.tv_right);

        tv_left = (TextView) findViewById(R.id.tv_left);

        tv_level_one = (TextView) findViewById(R.id.tv_level_one);
        tv_level_two = (TextView) findViewById(R.id.tv_level_two);
        tv_level_three = (TextView) findViewById(R.id.tv_level_three);
        tv_level_four = (TextView) findViewById(R.id.tv_level_four);
        mIvVoice = (ImageView) findViewById(R.id.img_voice);
        tv_tips = (TextView) findViewById(R.id.tv_tips);

        mLlRadio = (LinearLayout) findViewById(R.id.ll_radio);
        view = findViewById(R.id.view);

    }

    public void setTitle(String title) {

    }


    /**
     * Shortcut that passes 0, so no icon is attached beside the text.
     */
    public void setRightButton(String text, DialogInterface.OnClickListener listener) {
        this.setRightButton(text, 0, listener);
    }

    /**
     * textColor is handed to ContextCompat.getDrawable, so it is read as a drawable resource id,
     * and 0 skips the icon. Calling again replaces the text, the icon and the click listener.
     */
    public void setRightButton(String textRight, int textColor,
                               final DialogInterface.OnClickListener onYesClickListener) {
        rl_right.setVisibility(View.VISIBLE);
        tv_right.setText(textRight);
        if (textColor != 0) {
            // setBounds to the minimum size is needed because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws nothing for a drawable whose bounds are empty.
            Drawable drawable = ContextCompat.getDrawable(App.mContext, textColor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_right.setCompoundDrawables(drawable, null, null, null);
        }
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets this dialog and rl_right's id as its which argument, so one
                // listener can tell the buttons apart by view id. Nothing here dismisses the
                // dialog; the listener has to.
                if (onYesClickListener != null)
                    onYesClickListener.onClick(RecodeDialog.this,
                            rl_right.getId());
            }
        });
    }

    public void setLeftButton(String text, DialogInterface.OnClickListener listener) {
        this.setLeftButton(text, 0, listener);
    }

    /**
     * Mirror of setRightButton for the left side, with the same drawable-id reading of textColor.
     */
    public void setLeftButton(String textLeft, int textColor,
                              final DialogInterface.OnClickListener onNoClickListener) {
        rl_left.setVisibility(View.VISIBLE);
        tv_left.setText(textLeft);
        if (textColor != 0) {
            Drawable drawable = ContextCompat.getDrawable(App.mContext, textColor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_left.setCompoundDrawables(drawable, null, null, null);
        }
        rl_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Passes rl_left's id, so a shared listener sees a different which value than for
                // the right button.
                if (onNoClickListener != null)
                    onNoClickListener.onClick(RecodeDialog.this,
                            rl_left.getId());

            }
        });
    }

    /**
     * Hides the view found as R.id.view together with the left layout; GONE frees their space.
     * setLeftButton shows rl_left again but leaves that view hidden.
     */
    public void hideLeftButton() {
        view.setVisibility(View.GONE);
        rl_left.setVisibility(View.GONE);
    }

    public void setLeftTextColor(Context mContext, int color) {

        // color is a color resource id, resolved through the caller's context rather than the
        // dialog's.
        tv_left.setTextColor(mContext.getResources().getColor(color));

    }

    /**
     * INVISIBLE keeps the space of the icon and level row, so the tip appears without the dialog
     * resizing; no method in this class shows them again.
     */
    public void setTips(String tips) {
        mIvVoice.setVisibility(View.INVISIBLE);
        mLlRadio.setVisibility(View.INVISIBLE);
        tv_tips.setVisibility(View.VISIBLE);
        tv_tips.setText(tips);
    }


    /**
     * Thresholds step by ten from the top bar down. Example: 50 hides bar four (below 65) and bar
     * three (below 55) but not bar two (not below 45), leaving bars one and two; 60 leaves three
     * bars; 65 or more shows all four.
     */
    public void showLevel(int level) {
        // Every bar is made visible first, so each call starts fresh and only the checks below
        // hide bars; a quiet level after a loud one hides them again.
        tv_level_four.setVisibility(View.VISIBLE);
        tv_level_three.setVisibility(View.VISIBLE);
        tv_level_two.setVisibility(View.VISIBLE);
        tv_level_one.setVisibility(View.VISIBLE);


        if (level < 65) {
            tv_level_four.setVisibility(View.INVISIBLE);
        }
        if (level < 55) {
            tv_level_three.setVisibility(View.INVISIBLE);
        }
        if (level < 45) {
            tv_level_two.setVisibility(View.INVISIBLE);
        }
        // Bar one is hidden when level is 40 or less. At 41 it stays visible.
        if (level <= 40) {
            tv_level_one.setVisibility(View.INVISIBLE);
        }

    }

}
