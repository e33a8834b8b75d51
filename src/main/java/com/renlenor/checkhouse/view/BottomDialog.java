/*
 * Shows a dialog pinned to the bottom of the screen with a single non-cyclic wheel of strings and
 * reports the chosen entry, its position and a caller-supplied view id. onCreate inflates the
 * layout, binds the views and configures the wheel. Selections update currentdate and index, and
 * setWheelData can replace the list after creation. The confirm view reports the selection and
 * dismisses, the cancel view only dismisses, and tv_qb calls OnAllSupplier while leaving the
 * dialog open.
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

public class BottomDialog extends Dialog implements WheelPicker.OnItemSelectedListener, View.OnClickListener  {
    @BindView(R.id.wheel_date)
    WheelPicker wheelDate;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.re)
    LinearLayout relativeLayout;
    @BindView(R.id.tv_qx)
    TextView tvQx;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    @BindView(R.id.tv_qb)
    TextView tvQb;
    private List<String> data;
    private Context context;
    private String currentdate;
    private OnDateListener onDateListener=null;
    private int index;
    private int viewId;
    /**
     * 自定义主题及布局的构造方法
     *
     * @param context
     * @param theme
     */
    public BottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * context must implement OnDateListener or the cast throws; viewId is returned unchanged as
     * the second argument of OnDate.
     */
    public BottomDialog(Context context, List<String> date,int viewId) {
        this(context, R.style.Theme_Dialog_From_Bottom);
        data = date;
        onDateListener=(OnDateListener)context;
        this.viewId=viewId;
    }

    /**
     * Listener form: viewId is never set here, so OnDate reports 0.
     */
    public BottomDialog(Context context,List<String> date,OnDateListener dateListener) {
        this(context, R.style.Theme_Dialog_From_Bottom);
        data = date;
        onDateListener=dateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = (int) (d.getWidth() * 1.0);
        getWindow().setAttributes(lp);
        wheelDate.setVisibleItemCount(3); // 设置可见条目数
        wheelDate.setIndicator(true); // 设置指示器
        wheelDate.setIndicatorSize(2); // 设置指示器大小
        wheelDate.setOnItemSelectedListener(this); // 设置选择事件监听
        wheelDate.setData(data);
        // A null or empty list leaves currentdate null and index 0, so confirming in that state
        // reports null.
        if (data!=null&&data.size()>0){
            wheelDate.setSelectedItemPosition(0); // 当前选择的项
            currentdate=data.get(0);
        }
        relativeLayout.setOnClickListener(this);
        wheelDate.setCyclic(false); // 启用、禁用循环
        tvQd.setOnClickListener(this);
        tvQx.setOnClickListener(this);
        tvQb.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        // A null data keeps the previous string, but index still takes the new position.
        if (data!=null) this.currentdate=data.toString();
        index=position;
    }

    /**
     * Only usable after onCreate has bound the views; before that, tvQb is null.
     */
    public void setQbVisibility(boolean show){
        tvQb.setVisibility(show?View.VISIBLE:View.GONE);
    }
    /**
     * Does nothing before onCreate because wheelDate is still null. data must not be null. An
     * empty list sets currentdate to an empty string and leaves index unchanged; otherwise both
     * reset to the first entry.
     */
    public void setWheelData(List<String> data){
        if (wheelDate!=null){
            wheelDate.setData(data);
            currentdate="";
            if (data.size()>0){
                wheelDate.setSelectedItemPosition(0);
                currentdate=data.get(0);
                index=0;
            }
        }
    }

    @Override
    public void onClick(View view1) {
        switch (view1.getId()) {
            case R.id.tv_qx:
                dismiss();
                break;
            case R.id.tv_qd:
                onDateListener.OnDate(currentdate,viewId,index);
                dismiss();
                break;
            // Does not dismiss, so the dialog stays open after the listener returns.
            case R.id.tv_qb:
                onDateListener.OnAllSupplier();
                break;
        }
    }

    public interface OnDateListener {
        void OnDate(String date,int viewId, int index); //选择日期回调
        void OnAllSupplier();//选择全部供应商
    }
}
