/*
 * Finds views by id in the given root, stores each in a field of RoomDeliveryRecordActivity, and
 * hooks five of them to the activity's onClick(View) through debounced listeners. unbind reverses
 * this: it nulls all view fields, then removes the five listeners through private copies of the
 * clickable views. Several fields carry names that differ from their layout ids, so a search for
 * an id by field name can miss them.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class RoomDeliveryRecordActivity_ViewBinding implements Unbinder {
    private RoomDeliveryRecordActivity target;

    /**
     * Same objects as the activity's clickable fields, kept so unbind can detach listeners after
     * those fields are nulled; tvSignClickView holds the view stored in tvSize.
     */
    private View ivBackClickView;
    private View ivSignatClickView;
    private View tvCommitClickView;
    private View tvSignClickView;
    private View imgCameraClickView;

    public RoomDeliveryRecordActivity_ViewBinding(RoomDeliveryRecordActivity target) {
        // Searches the activity window's decor view, so the layout must already be set, or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so each anonymous listener can capture it; the view keeps that reference
     * until unbind clears its listener.
     */
    public RoomDeliveryRecordActivity_ViewBinding(final RoomDeliveryRecordActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lyLine = Utils.findRequiredViewAsType(source, R.id.ly_line, "field 'lyLine'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAmmdter = Utils.findRequiredViewAsType(source, R.id.tv_ammdter, "field 'tvAmmdter'", TextView.class);
        target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
        target.tvGas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'tvGas'", TextView.class);
        // Here tv_key is a plain lookup with no listener, unlike in RoomDeliveryActivity's
        // binding, where the same id is clickable.
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_signat, "field 'ivSignat' and method 'onClick'");
        target.ivSignat = Utils.castView(view, R.id.iv_signat, "field 'ivSignat'", ImageView.class);
        ivSignatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The id tv_des is cast to EditText; the check uses the view's runtime class, so it passes
        // for an EditText whatever the id prefix.
        target.etDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'etDes'", EditText.class);
        target.rbQuality = Utils.findRequiredViewAsType(source, R.id.rb_quality, "field 'rbQuality'", RatingBar.class);
        target.rbDesign = Utils.findRequiredViewAsType(source, R.id.rb_design, "field 'rbDesign'", RatingBar.class);
        target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RatingBar.class);
        target.rbPayDegree = Utils.findRequiredViewAsType(source, R.id.rb_pay_degree, "field 'rbPayDegree'", RatingBar.class);
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // The view with id tv_sign is stored in the field tvSize, and the error text names
        // 'tvSize', so a missing or mistyped tv_sign view is reported under that name.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSize' and method 'onClick'");
        target.tvSize = Utils.castView(view, R.id.tv_sign, "field 'tvSize'", TextView.class);
        tvSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.llSatisfied = Utils.findRequiredViewAsType(source, R.id.ll_satisfied, "field 'llSatisfied'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onClick'");
        target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
        imgCameraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
        // fr_input is bound to llInput, and edt_input to etInput further down, while
        // RoomDeliveryActivity's binding stores the same ids as frInput and edtInput.
        target.llInput = Utils.findRequiredViewAsType(source, R.id.fr_input, "field 'llInput'", LinearLayout.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        target.llMemo = Utils.findRequiredViewAsType(source, R.id.ll_memo, "field 'llMemo'", LinearLayout.class);
        // If any lookup above throws, fields assigned before it stay set, later ones are never
        // assigned, and no binder is returned to undo them.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        RoomDeliveryRecordActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvName = null;
        target.lyLine = null;
        target.tvPhone = null;
        target.tvAmmdter = null;
        target.tvWater = null;
        target.tvGas = null;
        target.tvKey = null;
        target.ivSignat = null;
        target.tvDate = null;
        target.tvState = null;
        target.etDes = null;
        target.rbQuality = null;
        target.rbDesign = null;
        target.rbReceive = null;
        target.rbPayDegree = null;
        target.tvOwner = null;
        target.tvCommit = null;
        target.tvEdit = null;
        target.tvSize = null;
        target.llSign = null;
        target.llSatisfied = null;
        target.llInfo = null;
        target.gv = null;
        target.imgVoice = null;
        target.imgCamera = null;
        target.imgRecord = null;
        target.llInput = null;
        target.llFunction = null;
        target.llMemo = null;
        target.etInput = null;

        // Removing each listener drops the view's path to the captured activity. The copies are
        // non-null here because the constructor must have finished for this binder to exist.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivSignatClickView.setOnClickListener(null);
        ivSignatClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
        tvSignClickView.setOnClickListener(null);
        tvSignClickView = null;
        imgCameraClickView.setOnClickListener(null);
        imgCameraClickView = null;
    }
}
