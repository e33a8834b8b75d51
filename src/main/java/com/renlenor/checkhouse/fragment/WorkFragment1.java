/*
 * Builds the work tab's menu grid from the user's permissions and sends each tapped entry to an H5
 * page, a batch screen or an external pad page. With a network connection, loadNet asks
 * WorkPresenter for the permissions of a fixed list of element keys, and the answer comes back
 * through checkPermissions or onError. setMenu turns each granted key into a display label in one
 * of three group lists and saves a matching boolean in SharedPreferencesUtil. In offline mode with
 * no network, loadNet and onResume rebuild the offline section from those saved flags instead.
 * Because labels are moved into whichever slot is free, every click handler chooses its
 * destination from the label text the slot shows, not from which view was tapped.
 */
package com.renlenor.checkhouse.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.CloudDeliverActivity;
import com.renlenor.checkhouse.base.BaseTabFragment;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.presenter.WorkPresenter;
import com.renlenor.checkhouse.ui.mvpview.WorkView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.Toaster;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment1 extends BaseTabFragment implements WorkView {

    LinearLayout layoutProjectDaily;
    TextView tvXmrb;
    TextView tvTycy;
    LinearLayout llRoot;
    View line1;
    LinearLayout layoutKeSu;
    TextView tvKszx;
    View line2;
    TextView tvBsbx;
    View line3;
    TextView tvZxgd;
    LinearLayout layoutOffline;
    TextView tvMnyf;
    View line4;
    TextView tvGdkf;
    View line5;
    TextView tvZsjf;
    LinearLayout layoutRwzpPlhx;
    TextView tvRwzp;
    View line6;
    TextView tvPlhx;
    View line7;
    LinearLayout layoutKu1;
    TextView tvJygd;
    LinearLayout layoutOnLine;

    /**
     * Created with the fragment; initView starts it and attaches this fragment as its WorkView,
     * which must happen before loadNet calls checkPermissions on it.
     */
    private WorkPresenter mPresenter = new WorkPresenter();
    /**
     * Built in initView, shown just before the permission request and dismissed in both
     * checkPermissions and onError, so it stays up until one of those callbacks runs.
     */
    private LoadingDialog loadingDialog;
    /**
     * The three label lists are cleared and refilled on every checkPermissions call; their order
     * follows the order of granted beans, and that order decides which slot shows which label.
     */
    private List<String> mProject = new ArrayList<>();
    private List<String> mCustom  = new ArrayList<>();
    private List<String> mCheckHouse  = new ArrayList<>();

    /**
     * Must run before loadNet, which uses loadingDialog without a null check; the dialog cannot be
     * cancelled, so only the presenter callbacks close it.
     */
    @Override
    protected void initView() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setShowMessage(true)
                .setCancelable(false)
                .create();
    }

    @Override
    protected void loadNet() {
        // 如果离线开关打开，且没有网络，隐藏线上，其他离线的按权限开关
        if (SharedPreferencesUtil.getBoolean("IsOffline", false) && !NetWorkUtils.isNetworkConnected(mContext)) {

            // In offline mode with no connection the whole online section is hidden, and only the
            // offline inspection section can be shown, driven by flags stored on an earlier online
            // load.
            layoutOnLine.setVisibility(View.GONE);

            // These flags are written true by setMenu when a permission check grants the matching
            // key; the default false means a user who has never loaded permissions online sees
            // nothing here.
            boolean mnyf = SharedPreferencesUtil.getBoolean("mnyf", false);
            boolean gdkf = SharedPreferencesUtil.getBoolean("gdkf", false);
            boolean zsjf = SharedPreferencesUtil.getBoolean("zsjf", false);
            boolean rwzp = SharedPreferencesUtil.getBoolean("rwzp", false);
            boolean plhx = SharedPreferencesUtil.getBoolean("plhx", false);

            // With none of the five flags set, the offline section is hidden too and a notice is
            // shown, so the tab has no entries at all.
            if (!mnyf && !gdkf && !zsjf && !rwzp && !plhx) {
                layoutOffline.setVisibility(View.GONE);
                Toaster.show("后台配置没有开启相关的权限");
            } else {
                layoutOffline.setVisibility(View.VISIBLE);

                // The second row holds only the transfer and batch write-off entries, so it is
                // collapsed when neither is permitted.
                if (!rwzp && !plhx) {
                    layoutRwzpPlhx.setVisibility(View.GONE);
                } else {
                    layoutRwzpPlhx.setVisibility(View.VISIBLE);

                    // When both are permitted each keeps its own slot, with the divider lines
                    // shown between them.
                    if (rwzp && plhx) {
                        tvRwzp.setVisibility(View.VISIBLE);
                        line6.setVisibility(View.VISIBLE);
                        tvRwzp.setText("任务转派");
                        tvRwzp.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.rwzp), null, null);
                        tvPlhx.setVisibility(View.VISIBLE);
                        line7.setVisibility(View.VISIBLE);
                        tvPlhx.setText("批量核销");
                        tvPlhx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.plhx), null, null);
                    } else if (rwzp) {
                        tvRwzp.setVisibility(View.VISIBLE);
                        line6.setVisibility(View.VISIBLE);
                        tvRwzp.setText("任务转派");
                        tvRwzp.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.rwzp), null, null);
                        tvPlhx.setVisibility(View.GONE);
                    } else {
                        // With only plhx granted, its label and icon are put into the tvRwzp slot
                        // so the row starts from the left; tapping it still opens the batch
                        // write-off page, because goRwzp dispatches on the label text.
                        tvRwzp.setVisibility(View.VISIBLE);
                        line6.setVisibility(View.VISIBLE);
                        tvRwzp.setText("批量核销");
                        tvRwzp.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.plhx), null, null);
                        tvPlhx.setVisibility(View.GONE);
                    }
                }

                // INVISIBLE, not GONE, keeps the slot's space so the other entries stay in their
                // grid positions; for example with mnyf false and gdkf true, the gdkf entry stays
                // in the second column.
                tvMnyf.setVisibility(mnyf ? View.VISIBLE : View.INVISIBLE);
                line4.setVisibility(mnyf ? View.VISIBLE : View.INVISIBLE);
                tvMnyf.setText("模拟验房");
                tvMnyf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.mnyf), null, null);

                tvGdkf.setVisibility(gdkf ? View.VISIBLE : View.INVISIBLE);
                line5.setVisibility(gdkf ? View.VISIBLE : View.INVISIBLE);
                tvGdkf.setText("工地开放");
                tvGdkf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.gdkf), null, null);

                tvZsjf.setVisibility(zsjf ? View.VISIBLE : View.INVISIBLE);
                tvZsjf.setText("正式交付");
                tvZsjf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zsjf), null, null);
            }
        } else {
            // Reached when offline mode is off, or when it is on but a connection exists; without
            // a connection only a notice is shown and the menus stay as they are.
            if (NetWorkUtils.isNetworkConnected(mContext)) {
                loadingDialog.show();
                String token = SharedPreferencesUtil.getString("userToken", "");
                // The token may be the empty default if none is stored; the second argument names
                // every element key that setMenu knows how to map, joined by commas.
                mPresenter.checkPermissions(token, "custcomplaitcenter,life-app:daily,life-app:baoshixiu,life-app:advice,life-app:simulation,life-app:construt,life-app:jiaofu,life-app:chuanpai,life-app:batchupdate,life-app:UnifiedSee,life-app:solution");
            } else {
                Toaster.show("无法连接网络，请开启网络");
            }
        }
    }

    /**
     * Runs on every resume, so returning from another screen reapplies section visibility but does
     * not change slot labels, which only loadNet or checkPermissions set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 如果离线开关打开，隐藏线上，其他离线的按权限开关
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {

            // Unlike loadNet, this checks only the offline switch and not the connection, so with
            // offline mode on the online section stays hidden even when a network exists.
            layoutOnLine.setVisibility(View.GONE);

            boolean mnyf = SharedPreferencesUtil.getBoolean("mnyf", false);
            boolean gdkf = SharedPreferencesUtil.getBoolean("gdkf", false);
            boolean zsjf = SharedPreferencesUtil.getBoolean("zsjf", false);
            boolean rwzp = SharedPreferencesUtil.getBoolean("rwzp", false);
            boolean plhx = SharedPreferencesUtil.getBoolean("plhx", false);

            if (!mnyf && !gdkf && !zsjf && !rwzp && !plhx) {
                layoutOffline.setVisibility(View.GONE);
            } else {
                layoutOffline.setVisibility(View.VISIBLE);

                if (!rwzp && !plhx) {
                    layoutRwzpPlhx.setVisibility(View.GONE);
                } else {
                    layoutRwzpPlhx.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Outside offline mode both sections are set visible; which entries inside them show
            // is left to what checkPermissions last set.
            layoutOnLine.setVisibility(View.VISIBLE);
            layoutOffline.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_work;
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Closes the loading dialog first so the UI is not left blocked whatever the error.
     */
    @Override
    public void onError(String msg, int errorCode) {
        loadingDialog.dismiss();
        // Code 1001 alone leads to ActivityUtil.goLoginActivity after a message; every other code
        // only shows the message text passed in.
        if (errorCode == 1001) {
            T.show("账号已在另一台手机登录");
            // 返回登录界面
            ActivityUtil.goLoginActivity();
        } else {
            T.showShort(msg);
        }
    }

    /**
     * Rebuilds the three menu groups from scratch: beans with isCheck equal to 1 are mapped by
     * setMenu into label lists, then each group's size picks a layout that fills slots from the
     * left.
     */
    @Override
    public void checkPermissions(List<PermissionBean> beans) {
        loadingDialog.dismiss();
        // Clearing first keeps labels from a previous load from adding up, since setMenu appends
        // without checking for duplicates.
        mProject.clear();
        mCustom.clear();
        mCheckHouse.clear();

        for (PermissionBean bean : beans) {
            Logger.e("WorkFragment1", bean.getElements() + "---" + bean.getIsCheck());
            // Only an isCheck of exactly 1 counts as granted; any other value skips the bean, and
            // keys setMenu does not know are ignored.
            if (bean.getIsCheck() == 1) {
                setMenu(bean.getElements());
            }
        }

        // If no group received a label, the whole root layout is hidden and the method returns
        // before any group is laid out.
        if (mProject.size() == 0 && mCustom.size() == 0 && mCheckHouse.size() == 0) {
            llRoot.setVisibility(View.GONE);
            Toast.makeText(mContext, "后台配置没有开启相关的权限", Toast.LENGTH_LONG).show();
            return;
        }

        // The project group has two possible labels; with both, each gets its own slot, and with
        // one, that label goes into tvXmrb and the second slot is made invisible.
        if (mProject.size() > 0) {
            layoutProjectDaily.setVisibility(View.VISIBLE);
            if (mProject.size() > 1) {
                tvXmrb.setVisibility(View.VISIBLE);
                tvXmrb.setText("项目日报");
                tvXmrb.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.xmrb), null, null);
                tvTycy.setVisibility(View.VISIBLE);
                tvTycy.setText("统一查看");
                tvTycy.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.tycy), null, null);
                line1.setVisibility(View.VISIBLE);
            } else { // 只有一条时显示在tvXmrb

                // goXmrb reads tvXmrb's text, so putting "统一查看" into tvXmrb here makes that slot
                // open the unified view page.
                if (mProject.contains("项目日报")) {
                    tvTycy.setVisibility(View.INVISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    tvXmrb.setVisibility(View.VISIBLE);
                    tvXmrb.setText("项目日报");
                    tvXmrb.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.xmrb), null, null);
                } else {
                    tvTycy.setVisibility(View.INVISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    tvXmrb.setVisibility(View.VISIBLE);
                    tvXmrb.setText("统一查看");
                    tvXmrb.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.tycy), null, null);

                }
            }

        } else {
            layoutProjectDaily.setVisibility(View.GONE);
        }

        // setMenu can add four distinct custom labels, so a size above 3 means all four: the fixed
        // labels go into their own slots, including the second row layoutKu1.
        if (mCustom.size() > 0) {
            layoutKeSu.setVisibility(View.VISIBLE);
            if (mCustom.size() > 3) {
                layoutKu1.setVisibility(View.VISIBLE);
                tvKszx.setVisibility(View.VISIBLE);
                tvKszx.setText("客诉中心");
                tvKszx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.xzks), null, null);
                line2.setVisibility(View.VISIBLE);
                tvBsbx.setVisibility(View.VISIBLE);
                tvBsbx.setText("报事报修");
                tvBsbx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.bsbx), null, null);
                line3.setVisibility(View.VISIBLE);
                tvZxgd.setVisibility(View.VISIBLE);
                tvZxgd.setText("咨询工单");
                tvZxgd.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zxjy), null, null);
                layoutKu1.setVisibility(View.VISIBLE);
                tvJygd.setVisibility(View.VISIBLE);
                tvJygd.setText("建议工单");
                tvJygd.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zclx), null, null);
            } else {
                // With three or fewer custom labels the second row is collapsed and labels fill
                // tvKszx, tvBsbx and tvZxgd in list order.
                layoutKu1.setVisibility(View.GONE);
                // With one label only tvKszx is shown; for example mCustom of just "咨询工单" falls
                // through the first two checks, and tvKszx gets that label and the zxjy icon.
                if (mCustom.size() == 1) {

                    tvBsbx.setVisibility(View.INVISIBLE);
                    line3.setVisibility(View.INVISIBLE);
                    tvZxgd.setVisibility(View.INVISIBLE);

                    if (mCustom.contains("客诉中心")) {
                        tvKszx.setVisibility(View.VISIBLE);
                        tvKszx.setText("客诉中心");
                        tvKszx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.xzks), null, null);
                        line2.setVisibility(View.VISIBLE);
                    } else if (mCustom.contains("报事报修")) {
                        tvKszx.setVisibility(View.VISIBLE);
                        tvKszx.setText("报事报修");
                        tvKszx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.bsbx), null, null);
                        line2.setVisibility(View.VISIBLE);
                    } else if (mCustom.contains("咨询工单")) {
                        tvKszx.setVisibility(View.VISIBLE);
                        tvKszx.setText("咨询工单");
                        tvKszx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zxjy), null, null);
                        line2.setVisibility(View.VISIBLE);
                    } else {
                        tvKszx.setVisibility(View.VISIBLE);
                        tvKszx.setText("建议工单");
                        tvKszx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zclx), null, null);
                        line2.setVisibility(View.VISIBLE);
                    }
                } else if (mCustom.size() == 2) {

                    // Example: mCustom of "报事报修" then "建议工单" puts the first into tvKszx and the
                    // second into tvBsbx, while tvZxgd is made invisible to keep its column.
                    tvZxgd.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < mCustom.size(); i++) {
                        String s = mCustom.get(i);
                        if (i == 0) {  // 显示到kszx
                            tvKszx.setVisibility(View.VISIBLE);
                            setCustomMenu(s, tvKszx);
                            line2.setVisibility(View.VISIBLE);
                        } else {   // 显示到bsbx
                            tvBsbx.setVisibility(View.VISIBLE);
                            setCustomMenu(s, tvBsbx);
                            line3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Three labels fill the three first-row slots in list order; the third slot
                    // has no divider after it, so line3 is the last one set.
                    for (int i = 0; i < mCustom.size(); i++) {
                        String s = mCustom.get(i);
                        if (i == 0) {  // 显示到kszx
                            tvKszx.setVisibility(View.VISIBLE);
                            setCustomMenu(s, tvKszx);
                            line2.setVisibility(View.VISIBLE);
                        } else if (i == 1){   // 显示到bsbx
                            tvBsbx.setVisibility(View.VISIBLE);
                            setCustomMenu(s, tvBsbx);
                            line3.setVisibility(View.VISIBLE);
                        } else {
                            tvZxgd.setVisibility(View.VISIBLE);
                            setCustomMenu(s, tvZxgd);
                        }
                    }
                }
            }
        } else {
            layoutKeSu.setVisibility(View.GONE);
        }

        // The inspection group reuses layoutOffline, the same section that loadNet and onResume
        // show in offline mode, so these slots serve both modes.
        if (mCheckHouse.size() > 0) {
            layoutOffline.setVisibility(View.VISIBLE);
            // More than three labels opens the second row; with the five distinct labels setMenu
            // can add, a size of 5 gets the fixed label in every slot.
            if (mCheckHouse.size() > 3) {
                layoutRwzpPlhx.setVisibility(View.VISIBLE);
                // With exactly four labels they go, in list order, into the tvMnyf, tvGdkf, tvZsjf
                // and tvRwzp slots; for example, without "工地开放" the list is filled in bean order
                // and tvGdkf may show "正式交付".
                if (mCheckHouse.size() == 4) {

                    for (int i = 0; i < mCheckHouse.size(); i++) {
                        String s = mCheckHouse.get(i);
                        if (i == 0) {
                            tvMnyf.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvMnyf);
                        } else if (i == 1) {
                            tvGdkf.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvGdkf);
                        } else if (i == 2) {
                            tvZsjf.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvZsjf);
                        } else {
                            tvRwzp.setVisibility(View.VISIBLE);
                            line6.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvRwzp);
                        }
                    }
                } else {
                    tvMnyf.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    tvMnyf.setText("模拟验房");
                    tvMnyf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.mnyf), null, null);
                    tvGdkf.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    tvGdkf.setText("工地开放");
                    tvGdkf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.gdkf), null, null);
                    tvZsjf.setVisibility(View.VISIBLE);
                    tvZsjf.setText("正式交付");
                    tvZsjf.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zsjf), null, null);
                    tvRwzp.setVisibility(View.VISIBLE);
                    line6.setVisibility(View.VISIBLE);
                    tvRwzp.setText("任务转派");
                    tvRwzp.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.rwzp), null, null);
                    tvPlhx.setVisibility(View.VISIBLE);
                    line7.setVisibility(View.VISIBLE);
                    tvPlhx.setText("批量核销");
                    tvPlhx.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.plhx), null, null);
                }
            } else {
                // Three or fewer labels fit the first row, so the row with the transfer and
                // write-off slots is collapsed and any of those labels is placed in a first-row
                // slot.
                layoutRwzpPlhx.setVisibility(View.GONE);
                // A single label goes into tvMnyf; for example, only "批量核销" shows in the tvMnyf
                // slot, and goMnyf still opens the batch write-off page because setCheckHouseUrl
                // matches on text.
                if (mCheckHouse.size() == 1) {
                    tvGdkf.setVisibility(View.INVISIBLE);
                    line5.setVisibility(View.INVISIBLE);
                    tvZsjf.setVisibility(View.INVISIBLE);
                    tvMnyf.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    setCheckHouse(mCheckHouse.get(0), tvMnyf);
                } else if (mCheckHouse.size() == 2) {
                    tvZsjf.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < mCheckHouse.size(); i++) {
                        String s = mCheckHouse.get(i);
                        if (i == 0) {
                            tvMnyf.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvMnyf);
                        } else {
                            tvGdkf.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvGdkf);
                        }
                    }
                } else {
                    for (int i = 0; i < mCheckHouse.size(); i++) {
                        String s = mCheckHouse.get(i);
                        if (i == 0) {
                            tvMnyf.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvMnyf);
                        } else if (i == 1) {
                            tvGdkf.setVisibility(View.VISIBLE);
                            line5.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvGdkf);
                        } else {
                            tvZsjf.setVisibility(View.VISIBLE);
                            setCheckHouse(s, tvZsjf);
                        }
                    }
                }
            }
        } else {
            layoutOffline.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label and the top icon matching it; a label outside the four cases keeps the text
     * but gets no icon change.
     */
    private void setCustomMenu(String s, TextView textView) {
        textView.setText(s);
        switch (s) {
            case "客诉中心":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.xzks), null, null);
                break;
            case "报事报修":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.bsbx), null, null);
                break;
            case "咨询工单":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zxjy), null, null);
                break;
            case "建议工单":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zclx), null, null);
                break;
        }
    }

    /**
     * Same as setCustomMenu for the five inspection labels; the icon is chosen by the label, not
     * by the slot, so any slot can carry any of them.
     */
    private void setCheckHouse(String s, TextView textView) {
        textView.setText(s);
        switch (s) {
            case "模拟验房":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.mnyf), null, null);
                break;
            case "工地开放":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.gdkf), null, null);
                break;
            case "正式交付":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.zsjf), null, null);
                break;
            case "任务转派":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.rwzp), null, null);
                break;
            case "批量核销":
                textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.drawable.plhx), null, null);
                break;
        }
    }

    /**
     * Maps one permission element key to a group list and a display label, and stores a boolean
     * flag under a short key; the mnyf, gdkf, zsjf, rwzp and plhx flags are what the offline
     * branches of loadNet and onResume read back.
     */
    private void setMenu(String elements) {
        switch (elements) {
            case "custcomplaitcenter": // 客诉中心
                mCustom.add("客诉中心");
                SharedPreferencesUtil.putBoolean("kszx", true);
                break;
            case "life-app:baoshixiu":  // 报事报修
                mCustom.add("报事报修");
                SharedPreferencesUtil.putBoolean("bsbx", true);
                break;
            case "life-app:advice":  // 咨询工单
                mCustom.add("咨询工单");
                SharedPreferencesUtil.putBoolean("zxgd", true);
                break;
            case "life-app:solution":  // 建议工单
                mCustom.add("建议工单");
                SharedPreferencesUtil.putBoolean("jygd", true);
                break;
            case "life-app:simulation":  // 模拟验房
                mCheckHouse.add("模拟验房");
                SharedPreferencesUtil.putBoolean("mnyf", true);
                break;
            case "life-app:construt":  // 工地开放
                mCheckHouse.add("工地开放");
                SharedPreferencesUtil.putBoolean("gdkf", true);
                break;
            case "life-app:jiaofu":  // 正式交付
                mCheckHouse.add("正式交付");
                SharedPreferencesUtil.putBoolean("zsjf", true);
                break;
            case "life-app:chuanpai":  // 任务转派
                mCheckHouse.add("任务转派");
                SharedPreferencesUtil.putBoolean("rwzp", true);
                break;
            case "life-app:batchupdate":  // 批量核销
                mCheckHouse.add("批量核销");
                SharedPreferencesUtil.putBoolean("plhx", true);
                break;
            case "life-app:daily":  // 项目日报
                mProject.add("项目日报");
                SharedPreferencesUtil.putBoolean("xmrb", true);
                break;
            case "life-app:UnifiedSee":  // 统一查看
                mProject.add("统一查看");
                SharedPreferencesUtil.putBoolean("tyck", true);
                break;
            default:
                break;
        }
    }

    /**
     * tvXmrb may hold either project label, so the destination is picked from its text; any other
     * text is shown as a toast instead of opening a page.
     */
    public void goXmrb() {

        String s = tvXmrb.getText().toString();
        Intent intent = new Intent(mContext, WorkH5Activity.class);
        if ("项目日报".equals(s)) {
            intent.putExtra("url", "/Transaction/projectDaily/?fromLevelOne?fromLevelOne");
            startActivity(intent);
        } else if ("统一查看".equals(s)) {
            intent.putExtra("url", "/Transaction/AllCheckover?fromLevelOne?fromLevelOne");
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "项目日报:" + s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * tvTycy only ever shows "统一查看" in checkPermissions, so this opens that page without checking
     * the text.
     */
    public void goTyck() {

        Intent intent = new Intent(mContext, WorkH5Activity.class);
        intent.putExtra("url", "/Transaction/AllCheckover?fromLevelOne?fromLevelOne");
        startActivity(intent);

    }

    /**
     * Hands the pad page to whichever app handles an ACTION_VIEW of that address, outside this
     * app.
     */
    public void goYjf() {
        Uri uri = Uri.parse("https://pad.example/yzfPadPage/pages/pad_page/index.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Opens the same pad page inside CloudDeliverActivity, passing the address as the url extra
     * instead of leaving the app.
     */
    public void goYjfApp() {
        Intent intent = new Intent(mContext, CloudDeliverActivity.class);
        intent.putExtra("url", "https://pad.example/yzfPadPage/pages/pad_page/index.html");
        startActivity(intent);
    }

    /**
     * Each custom slot can show any of the four custom labels, so the four handlers all pass their
     * slot's current text to setKgksUrl.
     */
    public void goKszx() {
        String s = tvKszx.getText().toString();
        setKgksUrl(s);

    }

    public void goBsbx() {
        String s = tvBsbx.getText().toString();
        setKgksUrl(s);
    }

    public void goZxgd() {
        String s = tvZxgd.getText().toString();
        setKgksUrl(s);
    }


    public void goJygd() {
        String s = tvJygd.getText().toString();
        setKgksUrl(s);
    }



    /**
     * Maps a custom label to a relative H5 path given to WorkH5Activity as the url extra; the
     * paths differ only in the numeric list segment, and an unknown label is shown as a long
     * toast.
     */
    private void setKgksUrl(String s) {
        Intent intent = new Intent(mContext, WorkH5Activity.class);
        switch (s) {
            case "客诉中心":
                intent.putExtra("url", "/Transaction/TransactList/66?fromLevelOne?fromLevelOne?fromLevelOne");
                startActivity(intent);
                break;
            case "报事报修":
                intent.putExtra("url", "/Transaction/TransactList/1?fromLevelOne?fromLevelOne");
                startActivity(intent);
                break;
            case "咨询工单":
                intent.putExtra("url", "/Transaction/TransactList/3?fromLevelOne?fromLevelOne");
                startActivity(intent);
                break;
            case "建议工单":
                intent.putExtra("url", "/Transaction/TransactList/2?fromLevelOne?fromLevelOne");
                startActivity(intent);
                break;
            default:
                Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The five inspection handlers pass their slot's current text, so a slot reused for another
     * label still opens that label's screen.
     */
    public void goMnyf() {
        String s = tvMnyf.getText().toString();
        setCheckHouseUrl(s);
    }

    public void goGdkf() {

        String s = tvGdkf.getText().toString();
        setCheckHouseUrl(s);
    }

    public void goZsjf() {

        String s = tvZsjf.getText().toString();
        setCheckHouseUrl(s);
    }

    public void goRwzp() {

        String s = tvRwzp.getText().toString();
        setCheckHouseUrl(s);
    }

    public void goPlhx() {

        String s = tvPlhx.getText().toString();
        setCheckHouseUrl(s);
    }

    /**
     * The three inspection flows open BatchActivity for the project id stored under pk_project,
     * with an empty string if none is stored; transfer and batch write-off open H5 pages.
     */
    private void setCheckHouseUrl(String s) {
        switch (s) {
            case "模拟验房":
                openCheck(SharedPreferencesUtil.getString("pk_project", ""));
                break;
            case "工地开放":
                openSoil((SharedPreferencesUtil.getString("pk_project", "")));
                break;
            case "正式交付":
                openDelivery(SharedPreferencesUtil.getString("pk_project", ""));
                break;
            case "任务转派":
                Intent intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TaskTransfer/?fromLevelOne?fromLevelOne");
                startActivity(intent);
                break;
            case "批量核销":
                Intent intent2 = new Intent(mContext, WorkH5Activity.class);
                intent2.putExtra("url", "/Transaction/BatchReview/?fromLevelOne?fromLevelOne");
                startActivity(intent2);
                break;
            default:
                Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The flow markers are written to preferences and also put into the intent before
     * startActivity, so BatchActivity can read them either way; TaskStatus is "1" here, "3" in
     * openSoil and "2" in openDelivery.
     */
    public void openCheck(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "1"); //1模拟验房
        SharedPreferencesUtil.putString("whereFrom", Constant.MNYF); //0模拟验房
        Intent intent = new Intent(getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.MNYF);// 0模拟验房   获取任务的标识
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "模拟验房");
        startActivity(intent);
    }

    /**
     * Same sequence as openCheck, with Constant.GDKF as the whereFrom value and its own TaskStatus
     * and batch_type.
     */
    public void openSoil(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "3");//3工地开放
        SharedPreferencesUtil.putString("whereFrom", Constant.GDKF); //1工地开放
        Intent intent = new Intent(getContext(), BatchActivity.class);
        //1工地开放
        intent.putExtra("whereFrom", Constant.GDKF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "工地开放");
        startActivity(intent);
    }

    /**
     * Same sequence as openCheck, with Constant.ZSJF as the whereFrom value and its own TaskStatus
     * and batch_type.
     */
    public void openDelivery(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "2");  // 2正式交付
        SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);//2正式交付
        Intent intent = new Intent(getContext(), BatchActivity.class);
        intent.putExtra("whereFrom", Constant.ZSJF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "正式交付");
        startActivity(intent);
    }

}
