/*
 * A settings row that inflates view_setting_item into itself and shows a title from XML attributes
 * plus an optional toggle icon. Two separate flags drive the same icon. toggle, setToggle and
 * getToggle use isToggle, while setOpen, setClose, setToggle2 and getA use isOpen. The icon shows
 * whichever pair was called last, and the two flags can disagree.
 */
package com.renlenor.checkhouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlenor.checkhouse.R;

public class SettingItemView extends RelativeLayout {

    private TextView mTvTitle;
    private ImageView mIvToggle;
    boolean isToggle = true;
    boolean isOpen = true;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_setting_item, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvToggle = (ImageView) findViewById(R.id.iv_toggle);

        // Attributes are read by index into the SettingItemView styleable array: 2 is the title, 0
        // is a drawable that is read and dropped, and 1 is the toggle visibility, which defaults
        // to true when absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        String title = array.getString(2);
        array.getDrawable(0);
        boolean showToggle = array.getBoolean(1, true);
        // Recycled only after the values are copied out; a missing title sets null text.
        array.recycle();
        if (showToggle) {
            mIvToggle.setVisibility(View.VISIBLE);
        } else {
            mIvToggle.setVisibility(View.GONE);
        }
        mTvTitle.setText(title);
    }

    public boolean getA() {
        return isOpen;
    }

    public void setClose() {
        isOpen = false;
        mIvToggle.setImageResource(R.drawable.close);
    }

    public void setOpen() {
        isOpen = true;
        mIvToggle.setImageResource(R.drawable.open);
    }

    public void setToggle2(boolean b) {
        if (b == true) {
            isOpen = b;
            mIvToggle.setImageResource(R.drawable.open);
        } else {
            isOpen = b;
            mIvToggle.setImageResource(R.drawable.close);
        }

    }

    /**
     * Flips isToggle only, leaving isOpen unchanged even though the icon changes.
     */
    public void toggle() {
        setToggle(!isToggle);
    }

    public boolean getToggle() {
        return isToggle;
    }

    public void setToggle(boolean b) {
        isToggle = b;
        if (isToggle == true) {
            mIvToggle.setImageResource(R.drawable.open);
        } else {
            mIvToggle.setImageResource(R.drawable.close);
        }
    }
}
