/*
 * Connects ProblemRouteActivity to its layout with ButterKnife. The constructor looks up each view
 * by id and stores it in a field of the activity. For the clickable views it also installs a
 * debouncing listener that passes every tap to the activity's single onClick(View). Those
 * clickable views are kept in this object's own fields as well, so that unbind() can later take
 * their listeners off. Binding must happen after the content view is set, and unbind() may be
 * called only once; a second call throws.
 */
package com.renlenor.checkhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.checkhouse.R;

/**
 * Assigns fields on ProblemRouteActivity directly, so those fields cannot be private for the
 * assignments below to compile.
 */
public class ProblemRouteActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind(); a null here means the bindings
     * were already released.
     */
    private ProblemRouteActivity target;

    /**
     * Each of these keeps one clickable view, even where the activity has no field for it, and is
     * used only so unbind() can call setOnClickListener(null) on it and then drop it.
     */
    private View viewImgCamera;
    private View viewTvReorganization;
    private View viewTvFollow;
    private View viewTvReturn;
    private View viewTvFinish;
    private View viewTvReassignment;
    private View viewIvBack;
    private View viewTvCommit;
    private View viewTvEdit;
    private View viewTvSupplier;
    private View viewTvPeople;
    private View viewTvShResult;
    private View viewTvResponsible;
    private View viewImgRecord;

    /**
     * Searches the window's decor view. It must therefore run after the activity's content view is
     * set; otherwise the required lookups find nothing and throw.
     */
    public ProblemRouteActivity_ViewBinding(ProblemRouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it. Each Utils lookup is
     * required: if the id is missing from source, or the view has another type, it throws and uses
     * the quoted description to name the field or method in the message.
     */
    public ProblemRouteActivity_ViewBinding(final ProblemRouteActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is found once as a plain View, cast into the
        // activity field, remembered in the matching field here, and then given a listener.
        View view;
        // Display-only views are found and type-checked in one call and get no listener.
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
        target.tvDesDetail = Utils.findRequiredViewAsType(source, R.id.tv_desDetail, "field 'tvDesDetail'", TextView.class);
        target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
        // A clickable binding; the description names both the field and the handler, so a failed
        // lookup points at either one.
        view = Utils.findRequiredView(source, R.id.img_camera, "field 'img_camera' and method 'onClick'");
        target.img_camera = Utils.castView(view, R.id.img_camera, "field 'img_camera'", ImageView.class);
        viewImgCamera = view;
        // The debouncing listener drops a tap that follows another before the main thread has
        // handled the first, so a quick double tap reaches onClick only once. Every view shares
        // that one onClick, so the activity must tell them apart by the View it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The EditText with id edt_input is stored in mTvDes, whose name does not follow the id;
        // search by edt_input when tracing it in the layout.
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mTvDes'", EditText.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
        // The action views that follow (reorganization, follow, return, finish, reassignment) all
        // use the same pattern: lookup, cast, keep for unbind, and forward the click.
        view = Utils.findRequiredView(source, R.id.tv_reorganization, "field 'tvReorganization' and method 'onClick'");
        target.tvReorganization = Utils.castView(view, R.id.tv_reorganization, "field 'tvReorganization'", TextView.class);
        viewTvReorganization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        viewTvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reassignment, "field 'tvReassignment' and method 'onClick'");
        target.tvReassignment = Utils.castView(view, R.id.tv_reassignment, "field 'tvReassignment'", TextView.class);
        viewTvReassignment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back arrow goes to the same onClick as the action buttons, so what happens when it
        // is tapped is decided there, not here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.frInput = Utils.findRequiredViewAsType(source, R.id.fr_input, "field 'frInput'", LinearLayout.class);
        target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvRepairPer = Utils.findRequiredViewAsType(source, R.id.tv_repairper, "field 'tvRepairPer'", TextView.class);
        target.tvFocusTime = Utils.findRequiredViewAsType(source, R.id.tv_focus_time, "field 'tvFocusTime'", TextView.class);
        // Commit and edit also go through the shared onClick, so the debounce applies to them as
        // well and a double tap on commit submits only once per handled tap.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llGaipai = Utils.findRequiredViewAsType(source, R.id.ll_gaipai, "field 'llGaipai'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onClick'");
        target.tvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        viewTvSupplier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onClick'");
        target.tvPeople = Utils.castView(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
        viewTvPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRecordList = Utils.findRequiredViewAsType(source, R.id.ll_record_list, "field 'llRecordList'", LinearLayout.class);
        target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
        target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
        target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
        // Bound from id tv_sh_result into tvCheckResult, while the listener field keeps the id's
        // name as viewTvShResult; neither name matches the other.
        view = Utils.findRequiredView(source, R.id.tv_sh_result, "field 'tvCheckResult' and method 'onClick'");
        target.tvCheckResult = Utils.castView(view, R.id.tv_sh_result, "field 'tvCheckResult'", TextView.class);
        viewTvShResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_responsible, "field 'tvResponsible' and method 'onClick'");
        target.tvResponsible = Utils.castView(view, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
        viewTvResponsible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvResponsiblePeople = Utils.findRequiredViewAsType(source, R.id.tv_responsible_people, "field 'tvResponsiblePeople'", TextView.class);
        // img_record is needed only for its click: the activity gets no field for it, and
        // viewImgRecord is the only reference to it held here.
        view = Utils.findRequiredView(source, R.id.img_record, "method 'onClick'");
        viewImgRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears the field before anything else, so a repeated call
        // hits the exception instead of touching the views again.
        ProblemRouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity view field so the activity no longer points at views from a
        // discarded layout; activity code that reads them after this gets null.
        target.tvTask = null;
        target.tvDetail = null;
        target.tvPart = null;
        target.tvDes = null;
        target.tvUnits = null;
        target.tvDesDetail = null;
        target.img_voice = null;
        target.img_camera = null;
        target.mTvDes = null;
        target.gv = null;
        target.layoutPhoto = null;
        target.tvReorganization = null;
        target.tvFollow = null;
        target.tvReturn = null;
        target.tvFinish = null;
        target.tvReassignment = null;
        target.layoutFunction = null;
        target.recycleView = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.frInput = null;
        target.tvClassification = null;
        target.tvCreateName = null;
        target.tvCreateTime = null;
        target.tvRepairPer = null;
        target.tvFocusTime = null;
        target.tvCommit = null;
        target.tvEdit = null;
        target.llGaipai = null;
        target.tvSupplier = null;
        target.tvPeople = null;
        target.llRecordList = null;
        target.tvCaseTitle = null;
        target.tvShenhe = null;
        target.llShenhe = null;
        target.tvCheckResult = null;
        target.tvResponsible = null;
        target.tvResponsiblePeople = null;

        // Each anonymous listener captures target, so a view that kept its listener would keep the
        // activity reachable; clearing the listener breaks that link, and the view itself is then
        // dropped from this object.
        viewImgCamera.setOnClickListener(null);
        viewImgCamera = null;
        viewTvReorganization.setOnClickListener(null);
        viewTvReorganization = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvReturn.setOnClickListener(null);
        viewTvReturn = null;
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewTvReassignment.setOnClickListener(null);
        viewTvReassignment = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvSupplier.setOnClickListener(null);
        viewTvSupplier = null;
        viewTvPeople.setOnClickListener(null);
        viewTvPeople = null;
        viewTvShResult.setOnClickListener(null);
        viewTvShResult = null;
        viewTvResponsible.setOnClickListener(null);
        viewTvResponsible = null;
        viewImgRecord.setOnClickListener(null);
        viewImgRecord = null;
    }
}
