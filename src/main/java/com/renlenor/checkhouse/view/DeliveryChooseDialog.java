/*
 * Dialog that shows a room's name, owner and phone numbers and lets the user correct one phone
 * number in place. The edit icon makes the EditText focusable, raises the keyboard and swaps
 * itself for the save icon. The save icon accepts the trimmed text only when BaseUtil.isPhoneNum
 * approves it; it then locks the field, hides the keyboard and copies the text into phone.
 * setRoomInfo fills the views and seeds phone, and the two button setters hand the confirm and
 * cancel clicks to the caller, which can read isEdit and phone.
 */
package com.renlenor.checkhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.DeliveryRoomInfoBean;
import com.renlenor.checkhouse.utils.BaseUtil;
import com.renlenor.checkhouse.utils.T;

public class DeliveryChooseDialog extends Dialog {
    private CustomPopWindow mCustomPopWindow;
    private Context myContext;
    private TextView tvRoomName;
    private TextView tvOwner;
    private TextView tvPhone;
    private EditText etPhone;
    private Button btnCheck;
    private Button btnCancel;
    /**
     * True from an edit-icon tap until a save that passes validation; a failed save leaves it
     * true.
     */
    public boolean isEdit;
    private ImageView ivBianji;
    private ImageView ivBaocun;
    /**
     * Last accepted number, set only by setRoomInfo and by a valid save, so text that was typed
     * but not saved is not in it.
     */
    public String phone;

    public DeliveryChooseDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.myContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.delivery_choose_dialog);
        tvRoomName = (TextView) findViewById(R.id.tv_room_name);
        tvOwner = (TextView) findViewById(R.id.tv_owner);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etPhone = (EditText) findViewById(R.id.ed_phone);
        btnCheck = (Button) findViewById(R.id.btn_check);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        ivBianji = (ImageView) findViewById(R.id.iv_bianji);
        ivBaocun = (ImageView) findViewById(R.id.iv_baocun);
        ivBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = true;
                // Both flags are set because the save step clears both, and requestFocus only
                // takes effect once the field is focusable.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                InputMethodManager imm = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPhone, 0);
                // Puts the cursor after the trimmed text, e.g. at index 11 for an 11-digit number.
                etPhone.setSelection(etPhone.getText().toString().trim().length());

                ivBianji.setVisibility(View.GONE);
                ivBaocun.setVisibility(View.VISIBLE);
            }
        });
        ivBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseUtil.isPhoneNum(etPhone.getText().toString().trim())) {
                    isEdit = false;
                    etPhone.setFocusable(false);
                    etPhone.setFocusableInTouchMode(false);
                    InputMethodManager imm = (InputMethodManager) etPhone.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS skips hiding when the keyboard was shown with the forced
                    // flag.
                    imm.hideSoftInputFromWindow(etPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    ivBianji.setVisibility(View.VISIBLE);
                    ivBaocun.setVisibility(View.GONE);

                    phone = etPhone.getText().toString().trim();
                } else {
                    // On failure, edit mode, the icons and phone stay as they were.
                    T.show("手机号码格式有误！");
                }


            }
        });
    }

    public void setRoomInfo(DeliveryRoomInfoBean.DataBean dataBean) {
        tvRoomName.setText(dataBean.getRoomName());
        tvOwner.setText(dataBean.getName());
        tvPhone.setText(dataBean.getMobile());
        etPhone.setText(dataBean.getMobilePhone());
        phone = etPhone.getText().toString().trim();
    }

    public void setCheckListener(View.OnClickListener onClickListener){
        // Replaces any earlier listener; nothing here dismisses the dialog, so the handler must do
        // that if it is wanted.
        btnCheck.setOnClickListener(onClickListener);
    }
    public void setCancel(View.OnClickListener onClickListener){
        btnCancel.setOnClickListener(onClickListener);
    }
}
