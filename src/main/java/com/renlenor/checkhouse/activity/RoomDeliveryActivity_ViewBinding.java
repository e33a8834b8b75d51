/*
 * Looks up views by id, stores each in a field of RoomDeliveryActivity, and attaches debounced
 * click listeners to twelve of them, all forwarding to the activity's single onClick(View). The
 * constructor does all the binding in one pass. unbind reverses it: it nulls every view field and
 * then detaches the twelve listeners. It relies on private copies of the clickable views, because
 * by the time it reaches the listeners the activity's own fields are already null.
 */
package com.renlenor.checkhouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

public class RoomDeliveryActivity_ViewBinding implements Unbinder {
    private RoomDeliveryActivity target;

    /**
     * Same objects as the activity's clickable view fields, held here so unbind can still reach
     * them to remove listeners after nulling the activity fields.
     */
    private View ivBackClickView;
    private View tvKeyClickView;
    private View ivSignatClickView;
    private View tvDeliveryStateClickView;
    private View tvCommitClickView;
    private View imgCameraClickView;
    private View tvReject1ClickView;
    private View tvReject2ClickView;
    private View tvReject3ClickView;
    private View tvReject4ClickView;
    private View llHbxxClickView;
    private View tvSignClickView;

    public RoomDeliveryActivity_ViewBinding(RoomDeliveryActivity target) {
        // Searches the activity window's decor view, so the layout must already be set; otherwise
        // a required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it; each listener keeps a
     * reference to the activity until unbind removes it from its view.
     */
    public RoomDeliveryActivity_ViewBinding(final RoomDeliveryActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw, with the quoted field name in
        // the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // For clickable views the lookup and the cast are split: findRequiredView returns the
        // untyped View so it can also receive the listener, then castView checks its class and
        // throws under the 'ivBack' name if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before a re-enable step
        // it posts to the main thread has run, so a quick double tap reaches onClick once. The
        // flag is shared by all such listeners, so two bound views tapped in the same instant also
        // give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same onClick with the tapped view as p0,
                // so telling the twelve views apart is left entirely to that method.
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lyLine = Utils.findRequiredViewAsType(source, R.id.ly_line, "field 'lyLine'", LinearLayout.class);
        target.edtAmmdter = Utils.findRequiredViewAsType(source, R.id.edt_ammdter, "field 'edtAmmdter'", EditText.class);
        target.edtGas = Utils.findRequiredViewAsType(source, R.id.edt_gas, "field 'edtGas'", EditText.class);
        target.edtWater = Utils.findRequiredViewAsType(source, R.id.edt_water, "field 'edtWater'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_key, "field 'tvKey' and method 'onClick'");
        target.tvKey = Utils.castView(view, R.id.tv_key, "field 'tvKey'", TextView.class);
        tvKeyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_signat, "field 'ivSignat' and method 'onClick'");
        target.ivSignat = Utils.castView(view, R.id.iv_signat, "field 'ivSignat'", ImageView.class);
        ivSignatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four rating bars and the three meter edit boxes above get no listener from this
        // binder; only the views fetched with findRequiredView are clickable.
        target.rbDesign = Utils.findRequiredViewAsType(source, R.id.rb_design, "field 'rbDesign'", RatingBar.class);
        target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RatingBar.class);
        target.rbQuality = Utils.findRequiredViewAsType(source, R.id.rb_quality, "field 'rbQuality'", RatingBar.class);
        target.rbPayDegree = Utils.findRequiredViewAsType(source, R.id.rb_pay_degree, "field 'rbPayDegree'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_delivery_state, "field 'tvDeliveryState' and method 'onClick'");
        target.tvDeliveryState = Utils.castView(view, R.id.tv_delivery_state, "field 'tvDeliveryState'", TextView.class);
        tvDeliveryStateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast checks the real class of the inflated view, so rlTitle binds only if that view
        // is a LinearLayout, whatever its id prefix suggests.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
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
        target.deliveryInfo = Utils.findRequiredViewAsType(source, R.id.delivery_info, "field 'deliveryInfo'", LinearLayout.class);
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.frInput = Utils.findRequiredViewAsType(source, R.id.fr_input, "field 'frInput'", LinearLayout.class);
        target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
        // The four reject labels follow the same pattern. Adding a clickable view means adding a
        // lookup, a listener, a ClickView field and its pair of lines in unbind, all kept in step.
        view = Utils.findRequiredView(source, R.id.tv_reject_1, "field 'tvReject1' and method 'onClick'");
        target.tvReject1 = Utils.castView(view, R.id.tv_reject_1, "field 'tvReject1'", TextView.class);
        tvReject1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject_2, "field 'tvReject2' and method 'onClick'");
        target.tvReject2 = Utils.castView(view, R.id.tv_reject_2, "field 'tvReject2'", TextView.class);
        tvReject2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject_3, "field 'tvReject3' and method 'onClick'");
        target.tvReject3 = Utils.castView(view, R.id.tv_reject_3, "field 'tvReject3'", TextView.class);
        tvReject3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject_4, "field 'tvReject4' and method 'onClick'");
        target.tvReject4 = Utils.castView(view, R.id.tv_reject_4, "field 'tvReject4'", TextView.class);
        tvReject4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDushu = Utils.findRequiredViewAsType(source, R.id.ll_dushu, "field 'llDushu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_hbxx, "field 'llHbxx' and method 'onClick'");
        target.llHbxx = Utils.castView(view, R.id.ll_hbxx, "field 'llHbxx'", LinearLayout.class);
        llHbxxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // If any earlier lookup throws, the fields assigned before it stay set on the activity,
        // later ones are never assigned, and no binder is returned to unbind them.
        target.flSign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'flSign'", FrameLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    }

    @Override
    public void unbind() {
        RoomDeliveryActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the layout, so the views can
        // be collected even if the activity object lives on.
        target.tvTitle = null;
        target.ivBack = null;
        target.tvName = null;
        target.lyLine = null;
        target.edtAmmdter = null;
        target.edtGas = null;
        target.edtWater = null;
        target.tvKey = null;
        target.ivSignat = null;
        target.rbDesign = null;
        target.rbReceive = null;
        target.rbQuality = null;
        target.rbPayDegree = null;
        target.tvDeliveryState = null;
        target.tvCommit = null;
        target.rlTitle = null;
        target.edtInput = null;
        target.imgVoice = null;
        target.imgCamera = null;
        target.imgRecord = null;
        target.deliveryInfo = null;
        target.tvOwner = null;
        target.tvPhone = null;
        target.frInput = null;
        target.llReject = null;
        target.tvReject1 = null;
        target.tvReject2 = null;
        target.tvReject3 = null;
        target.tvReject4 = null;
        target.llDushu = null;
        target.llHbxx = null;
        target.ivJt = null;
        target.tvSign = null;
        target.flSign = null;
        target.gv = null;

        // Removing each listener breaks the link from the view to the anonymous listener and,
        // through it, to the captured activity. These fields are never null here because a binder
        // only exists if the constructor completed every assignment.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvKeyClickView.setOnClickListener(null);
        tvKeyClickView = null;
        ivSignatClickView.setOnClickListener(null);
        ivSignatClickView = null;
        tvDeliveryStateClickView.setOnClickListener(null);
        tvDeliveryStateClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
        imgCameraClickView.setOnClickListener(null);
        imgCameraClickView = null;
        tvReject1ClickView.setOnClickListener(null);
        tvReject1ClickView = null;
        tvReject2ClickView.setOnClickListener(null);
        tvReject2ClickView = null;
        tvReject3ClickView.setOnClickListener(null);
        tvReject3ClickView = null;
        tvReject4ClickView.setOnClickListener(null);
        tvReject4ClickView = null;
        llHbxxClickView.setOnClickListener(null);
        llHbxxClickView = null;
        tvSignClickView.setOnClickListener(null);
        tvSignClickView = null;
    }
}
