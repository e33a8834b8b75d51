/*
 * Shows a dialog pinned to the bottom of the screen with a year wheel and, when a second list is
 * given, a month wheel. The constructors store the lists and the listener. onCreate inflates the
 * layout, binds the views with ButterKnife and configures the wheels, seeding the current year and
 * month from the first entry of each list. Each wheel selection overwrites the matching current
 * string. The confirm view passes those strings to the listener and dismisses; the cancel view
 * only dismisses.
 */
package com.renlenor.checkhouse.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renlenor.checkhouse.R;

import java.util.List;

public class BottomDateDialog extends Dialog implements WheelPicker.OnItemSelectedListener, View.OnClickListener  {
    @BindView(R.id.wheel_year)
    WheelPicker wheelYear;
    @BindView(R.id.wheel_month)
    WheelPicker wheelMonth;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.re)
    LinearLayout relativeLayout;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    private List<String> year;
    private List<String> month;
    private Context context;
    private String currentyear;
    private String currentMonth;
    private OnDateListener onDateListener=null;
    private int index;
    /**
     * 自定义主题及布局的构造方法
     *
     * @param context
     * @param theme
     */
    public BottomDateDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Two-list form, so the month wheel is shown; context itself must implement OnDateListener,
     * otherwise this cast throws ClassCastException.
     */
    public BottomDateDialog(Context context,List<String> date,List<String> date2) {
        this(context, R.style.Theme_Dialog_From_Bottom);
        year = date;
        month = date2;
        onDateListener=(OnDateListener)context;
    }

    /**
     * Year-only form: month stays null, so intview hides the month wheel and OnDate receives null
     * for month.
     */
    public BottomDateDialog(Context context,List<String> date,OnDateListener dateListener) {
        this(context, R.style.Theme_Dialog_From_Bottom);
        year = date;
        onDateListener=dateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_dialog_bottom);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and intview relies on the bound fields.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        // context must be an Activity or this cast throws; the window takes the full display width
        // and is anchored to the bottom.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = (int) (d.getWidth() * 1.0);
        getWindow().setAttributes(lp);
        wheelYear.setData(year);
        wheelYear.setVisibleItemCount(3); // 设置可见条目数
        wheelYear.setIndicator(true); // 设置指示器
        wheelYear.setIndicatorSize(2); // 设置指示器大小
        wheelYear.setOnItemSelectedListener(this); // 设置选择事件监听
        wheelYear.setSelectedItemPosition(0); // 当前选择的项
        wheelYear.setCyclic(true); // 启用、禁用循环
        // year must be non-empty, because get(0) throws on an empty list; the seed matches wheel
        // position 0, so confirming without scrolling returns the first entry.
        currentyear = year.get(0);
        if (month == null) {
            // Built without a month list: only the year wheel is offered.
            wheelMonth.setVisibility(View.GONE);
        } else {
            wheelMonth.setData(month);
            wheelMonth.setVisibleItemCount(3); // 设置可见条目数
            wheelMonth.setIndicator(true); // 设置指示器
            wheelMonth.setIndicatorSize(2); // 设置指示器大小
            wheelMonth.setOnItemSelectedListener(this); // 设置选择事件监听
            wheelMonth.setSelectedItemPosition(0); // 当前选择的项
            wheelMonth.setCyclic(true); // 启用、禁用循环
            currentMonth = month.get(0);
        }
        relativeLayout.setOnClickListener(this);
        tvQd.setOnClickListener(this);
        tvQx.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        // Both wheels share this listener, so the picker's view id decides which current value is
        // updated; other ids are ignored.
        switch (picker.getId()) {
            case R.id.wheel_month:
                currentMonth = data.toString();
                break;
            case R.id.wheel_year:
                currentyear = data.toString();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qx:
                dismiss();
                break;
            case R.id.tv_qd:
                // Sends the most recent selections; month is null when the dialog was built with
                // the year-only constructor.
                onDateListener.OnDate(currentyear,currentMonth,index);
                dismiss();
                break;
        }
    }

    public interface OnDateListener {
        void OnDate(String year,String month, int index);//选择日期回调

    }
}
