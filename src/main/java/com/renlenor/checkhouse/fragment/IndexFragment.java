/*
 * Drives the home tab. It loads the user's current project, then fills one of two layouts: a
 * statistics table for users whose is_leading preference is true, or a backlog panel with four
 * counters and a pending-item list for everyone else. Every request goes through IndexPresenter,
 * which answers through the IndexView callbacks below. Most shared state lives in
 * SharedPreferencesUtil keys such as userToken, pk_project, is_leading and whereFrom, not in
 * fields, so call order matters: loadNet fetches the project id, its callback stores pk_project,
 * and only then are the statistics or backlog requests sent. Three shortcut buttons take their
 * labels from server button codes, and a QR scan opens the house image screen for a free room.
 */
package com.renlenor.checkhouse.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.activity.BatchActivity;
import com.renlenor.checkhouse.activity.BusinessActivity;
import com.renlenor.checkhouse.activity.HouseImageActivity;
import com.renlenor.checkhouse.activity.SettingMenuActivity;
import com.renlenor.checkhouse.adapter.AllProjectNameListAdapter;
import com.renlenor.checkhouse.adapter.BusinessListAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseTabFragment;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.CheckToMineEvent;
import com.renlenor.checkhouse.http.api.DailyComplaintDeliverBean;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;
import com.renlenor.checkhouse.http.api.PermissionBean;
import com.renlenor.checkhouse.http.api.ProjectBean;
import com.renlenor.checkhouse.presenter.IndexPresenter;
import com.renlenor.checkhouse.ui.mvpview.IndexView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.utils.Toaster;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Most presenter callbacks dismiss the shared loading dialog before touching views, because
 * requests are chained and any of them may be the last to return.
 */
public class IndexFragment extends BaseTabFragment implements IndexView {
    /**
     * View references read by initView and the callbacks; they must be bound before initView runs
     * or the visibility and adapter calls there fail.
     */
    ImageView ivLeft;
    ImageView ivScan;
    TextView tvMenu0;
    TextView tvMenu1;
    TextView tvMenu2;
    ImageView ivSearch;
    EditText etSearch;
    TextView tvRCWX;
    TextView tvRCTS;
    TextView tvJZJF;
    TextView tvMNYF;
    TextView tvGDKF;
    LinearLayout llTableContent;
    TextView tvDbNum;
    TextView tvYbNum;
    TextView tvMsgNum;
    TextView tvYjNum;
    DrawerLayout drawerLayout;
    LinearLayout layoutDb;
    LinearLayout layoutYb;
    LinearLayout layoutMsg;
    LinearLayout layoutYj;
    TextView tvMenu;
    RecyclerView recyclerView;
    RecyclerView leftRecyclerView;
    DrawerLayout leftDrawerLayout;
    LinearLayout layoutBusiness;
    LinearLayout layoutDaily;
    LinearLayout layoutComeDb;

    /**
     * Selected statistics type, "1" to "5", set by switchType. It picks the request sent, the
     * table columns in getDailyComplaintDeliverList and the page a row click opens in createTable.
     */
    private String type = "1";
    /**
     * msgType and status form the backlog filter sent to selectPendingDisposalList. selectType
     * always sets both together; for example the to-do block gives "1" with "already" and the done
     * block gives "1" with "done".
     */
    private String msgType = "1";
    private String status = "already";
    /**
     * Cached in loadNet, but the other methods reread userToken from preferences each time.
     */
    private String token;
    private IndexPresenter mPresenter = new IndexPresenter();
    /**
     * Request code for the scanner activity. Code 20 is used for the settings menu, and its result
     * code 22 triggers a reload of the shortcut buttons.
     */
    private final int REQUEST_CODE = 1;
    private LoadingDialog mDialog;
    /**
     * Set alongside the pk_project preference; requests read the preference, not this field.
     */
    private String mPkProject;
    private String projectName;
    private AllProjectNameListAdapter projectListAdapter;
    /**
     * batchId and roomId hold the last scan result and are read back in checkTaskSuccess to build
     * the next screen's bundle, so they are set before checkTask is sent.
     */
    private String batchId;
    private String roomId;
    private BusinessListAdapter adapter;
    /**
     * Dialog text that scan shows when offline mode is on.
     */
    private String tipsTwo = "亲爱的用户，离线模式下无法使用该功能，是否前往关闭离线模式？";

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_index1;
    }

    @Override
    protected void initView() {
        // The presenter is created and attached before any request, so its callbacks reach this
        // fragment through IndexView.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        // Not cancelable, so it stays on screen until a callback dismisses it.
        mDialog = new LoadingDialog.Builder(mContext)
                .setShowMessage(true)
                .setCancelable(false)
                .create();
        // is_leading chooses which layout is visible. Only the non-leading branch creates the
        // backlog list and its adapter.
        boolean isLeading = SharedPreferencesUtil.getBoolean("is_leading", false);
        if (isLeading) {
            layoutBusiness.setVisibility(View.GONE);
            layoutDaily.setVisibility(View.VISIBLE);
        } else {
            layoutBusiness.setVisibility(View.VISIBLE);
            layoutDaily.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new BusinessListAdapter(mContext);
            // Marking an item read sends changeBacklog with its id. That callback only hides the
            // dialog and does not reload the list.
            adapter.setOnReadListener(id -> {
                mPresenter.changeBacklog(SharedPreferencesUtil.getString("userToken", ""), id);
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void loadNet() {
        // With no network, nothing is requested and the dialog is never shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            Toaster.show("无法连接网络，请开启网络");
            return;
        }
        // Two chains start here in parallel: the project id (continuing in getProjectByUserId) and
        // the shortcut buttons (handled in getUserButtonId).
        mDialog.show();
        token = SharedPreferencesUtil.getString("userToken", "");
        mPresenter.getProjectByUserId(token);
        mPresenter.getUserButtonId(token);
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * The three shortcut handlers route by the label text that setMenu wrote, so the label strings
     * in setMenu and menuSkip must stay identical.
     */
    public void menu0() {
        String menuName = tvMenu0.getText().toString();
        menuSkip(menuName);
    }

    public void setTvMenu1() {
        String menuName = tvMenu1.getText().toString();
        menuSkip(menuName);
    }

    public void setTvMenu2() {
        String menuName = tvMenu2.getText().toString();
        menuSkip(menuName);
    }

    /**
     * Most labels open WorkH5Activity with a relative web path in the "url" extra. The three
     * inspection labels go to BatchActivity through the open methods, using the stored pk_project.
     * A label with no matching case, such as empty text, does nothing.
     */
    private void menuSkip(String menuName) {
        Intent intent;
        switch (menuName) {
            case "项目日报":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/projectDaily/?fromLevelOne");
                startActivity(intent);
                break;
            case "统一查看":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/AllCheckover?fromLevelOne");
                startActivity(intent);
                break;
            case "报事报修":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TransactList/1?fromLevelOne");
                startActivity(intent);
                break;
            case "咨询工单":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TransactList/3?fromLevelOne");
                startActivity(intent);
                break;
            case "建议工单":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TransactList/2?fromLevelOne");
                startActivity(intent);
                break;
            case "模拟验房":
                openCheck(SharedPreferencesUtil.getString("pk_project", ""));
                break;
            case "工地开放":
                openSoil(SharedPreferencesUtil.getString("pk_project", ""));
                break;
            case "正式交付":
                openDelivery(SharedPreferencesUtil.getString("pk_project", ""));
                break;
            case "批量核销":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/BatchReview/?fromLevelOne");
                startActivity(intent);
                break;
            case "任务转派":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TaskTransfer/?fromLevelOne");
                startActivity(intent);
                break;
            case "客诉中心":
                intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", "/Transaction/TransactList/66?fromLevelOne");
                startActivity(intent);
                break;
        }
    }

    /**
     * openCheck, openSoil and openDelivery differ only in the TaskStatus value (1, 3 and 2), the
     * Constant used as whereFrom, and batch_type. whereFrom is written both to preferences and to
     * the intent, and the project id travels as the "projectId" extra.
     */
    public void openCheck(String pkProject) {
        SharedPreferencesUtil.putString("TaskStatus", "1");
        SharedPreferencesUtil.putString("whereFrom", Constant.MNYF);
        Intent intent = new Intent(mContext, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.MNYF);
        intent.putExtra("projectId", pkProject);
        SharedPreferencesUtil.putString("batch_type", "模拟验房");
        startActivity(intent);
    }

    public void openSoil(String pkProject) {
        SharedPreferencesUtil.putString("TaskStatus", "3");
        SharedPreferencesUtil.putString("whereFrom", Constant.GDKF);
        Intent intent = new Intent(mContext, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.GDKF);
        intent.putExtra("projectId", pkProject);
        SharedPreferencesUtil.putString("batch_type", "工地开放");
        startActivity(intent);
    }

    public void openDelivery(String pkProject) {
        SharedPreferencesUtil.putString("TaskStatus", "2");
        SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
        Intent intent = new Intent(mContext, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.ZSJF);
        intent.putExtra("projectId", pkProject);
        SharedPreferencesUtil.putString("batch_type", "正式交付");
        startActivity(intent);
    }

    public void settingsMenu() {
        Intent intent = new Intent(mContext, SettingMenuActivity.class);
        // Request code 20 pairs with result code 22 in onActivityResult, which reloads the
        // shortcut buttons after the menu is edited.
        startActivityForResult(intent, 20);
    }

    /**
     * Open Project
     */
    public void openProject() {
        // Toggles the left drawer. The project list is requested only when the drawer opens, and
        // getBelongProject fills the list once it returns.
        if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
            mPresenter.getBelongProject(SharedPreferencesUtil.getString("userToken", ""));
        }
    }

    /***
     * qr scanner
     */
    public void scan() {
        // Scanning needs userType 0, offline mode off and the stored permission flag true. In
        // offline mode a dialog appears instead, and confirming it posts CheckToMineEvent.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
                showDialog(tipsTwo);
            } else {
                if (SharedPreferencesUtil.getBoolean("permission", false)) {
                    Intent intent = new Intent(App.getContext(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(getContext(), "该应用未被授权调用系统相机权限，暂时无法使用扫码功能", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            T.showShort("没有此权限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                String result = data.getStringExtra("RESULT");
                // A null RESULT becomes an empty array, so the length check below rejects it
                // instead of throwing.
                String[] split = result == null ? new String[0] : result.split(",");
                // scanned code must be "roomId,batchId"
                if (split.length < 2) {
                    return;
                }
                // A scan always uses the formal delivery flow, whatever menu was opened last.
                SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
                // For a result "R12,B7", roomId becomes "R12" and batchId "B7". Any fields after
                // the second are ignored.
                batchId = split[1];
                roomId = split[0];
                SharedPreferencesUtil.putString("batchId", split[1]);
                SharedPreferencesUtil.putString("roomId", split[0]);
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("batchId", batchId);
                map.put("roomId", roomId);
                // The dialog is dismissed in checkTaskSuccess or checkError.
                mDialog.show();
                mPresenter.checkTask(map);
            }
        } else if (requestCode == 20 && resultCode == 22) {
            mPresenter.getUserButtonId(SharedPreferencesUtil.getString("userToken", ""));
        }
    }

    private void showDialog(String tips) {
        final CommonDialog dialog = new CommonDialog(getContext());
        // Cancel only closes the dialog; confirm also posts the event that moves the user to the
        // mine tab.
        dialog.setLeftButton("取消", (dialog1, which) -> {
            dialog.dismiss();
        });
        dialog.setRightButton("确定", (dialog12, which) -> {
            dialog.dismiss();
            EventBus.getDefault().post(new CheckToMineEvent());
        });
        dialog.setTitle("温馨提示");
        dialog.setTips(tips);
        dialog.show();
    }

    @Override
    public void onError(String error, int code) {
        mDialog.dismiss();
        // Code 1001 is handled as a session ended on another device: a toast, then the login
        // screen. Any other code shows the server text as it is.
        if (code == 1001) {
            T.show("账号已在另一台手机登录");
            ActivityUtil.goLoginActivity();
        } else {
            T.showShort(error);
        }
    }

    /**
     * An empty id means no current project is stored on the server, so the full project list is
     * fetched and getBelongProject makes its first entry current. Otherwise the id becomes
     * pk_project and the request for the user's role follows. The dialog stays up until that next
     * callback dismisses it.
     */
    @Override
    public void getProjectByUserId(String okBean) {
        if (TextUtils.isEmpty(okBean)) {
            mPresenter.getBelongProject(SharedPreferencesUtil.getString("userToken", ""));
        } else {
            mPkProject = okBean;
            SharedPreferencesUtil.putString("pk_project", okBean);
            boolean isLeading = SharedPreferencesUtil.getBoolean("is_leading", false);
            if (isLeading) {
                // Reset to "1" so the request and the table layout built from its reply agree on
                // the first statistics type.
                type = "1";
                mPresenter.getDailyComplaintDeliverList(SharedPreferencesUtil.getString("userToken", ""), type, SharedPreferencesUtil.getString("pk_project", ""));
            } else {
                mPresenter.statisticalBacklogType(SharedPreferencesUtil.getString("userToken", ""), SharedPreferencesUtil.getString("pk_project", ""));
            }
        }
    }

    /**
     * Handles two cases by pk_project. With no stored project, it makes the first entry current;
     * that happens after getProjectByUserId returns empty. With a stored project, it fills the
     * drawer list, which is how openProject uses it.
     */
    @Override
    public void getBelongProject(List<ProjectBean> belongProj) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // An empty list stops here with a toast; the list itself must not be null.
        if (belongProj.size() == 0) {
            Toaster.show("没有项目");
            return;
        }
        String token = SharedPreferencesUtil.getString("userToken", "");
        String pkProject = SharedPreferencesUtil.getString("pk_project", "");
        if (TextUtils.isEmpty(pkProject)) {
            if (belongProj.get(0) == null || TextUtils.isEmpty(belongProj.get(0).getProjectId())) {
                Toaster.show("没有项目");
                return;
            }
            SharedPreferencesUtil.putString("pk_project", belongProj.get(0).getProjectId());
            projectName = belongProj.get(0).getProjectName();
            // Saves the choice on the server. Its callback toasts using projectName, so
            // projectName is set before the call.
            mPresenter.insertLifeUserProject(token, belongProj.get(0).getProjectId());
            boolean isLeading = SharedPreferencesUtil.getBoolean("is_leading", false);
            if (isLeading) {
                type = "1";
                mPresenter.getDailyComplaintDeliverList(token, type, SharedPreferencesUtil.getString("pk_project", ""));
            } else {
                mPresenter.statisticalBacklogType(token, SharedPreferencesUtil.getString("pk_project", ""));
            }

        } else {
            // A new layout manager and adapter are built each time the list returns.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            leftRecyclerView.setLayoutManager(layoutManager);
            projectListAdapter = new AllProjectNameListAdapter(belongProj, SharedPreferencesUtil.getString("pk_project", ""));
            // Selecting a project closes the drawer, saves it on the server and locally, then
            // reloads the role's data. Leading users keep the current type, so they stay on the
            // tab they selected.
            projectListAdapter.setClickListener(projectBean -> {
                if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                projectName = projectBean.getProjectName();
                mPresenter.insertLifeUserProject(SharedPreferencesUtil.getString("userToken", ""), projectBean.getProjectId());
                SharedPreferencesUtil.putString("pk_project", projectBean.getProjectId());
                mPkProject = projectBean.getProjectId();
                mDialog.show();
                boolean isLeading = SharedPreferencesUtil.getBoolean("is_leading", false);
                if (isLeading) {
                    mPresenter.getDailyComplaintDeliverList(SharedPreferencesUtil.getString("userToken", ""), type, projectBean.getProjectId());
                } else {
                    mPresenter.statisticalBacklogType(SharedPreferencesUtil.getString("userToken", ""), projectBean.getProjectId());
                }
            });
            leftRecyclerView.setAdapter(projectListAdapter);
        }

    }

    @Override
    public void insertLifeUserProject(String okBean) {
        // Confirms the switch with the projectName set just before the request.
        Toaster.show("切换" + projectName + "项目成功");
    }

    @Override
    public void getUserButtonId(List<MenuButtonInfo> menuButtonInfos) {
        // No buttons configured: all three slots are hidden and the menu0 to menu2 preferences are
        // cleared.
        if (menuButtonInfos.isEmpty()) {
            tvMenu0.setVisibility(View.GONE);
            tvMenu1.setVisibility(View.GONE);
            tvMenu2.setVisibility(View.GONE);
            SharedPreferencesUtil.putString("menu0", "");
            SharedPreferencesUtil.putString("menu1", "");
            SharedPreferencesUtil.putString("menu2", "");
            return;
        }
        for (MenuButtonInfo menuButtonInfo : menuButtonInfos) {
            String buttonid = menuButtonInfo.getButtonid();
            Logger.e("IndexFragment","buttonid11: "+buttonid);
            // Each buttonid must hold at least three comma-separated codes, one per slot in order;
            // "life-app:daily,life-app:advice,life-app:jiaofu" fills slots 0 to 2. Every entry
            // rewrites the same three preferences and buttons, so the last entry decides what is
            // shown.
            String[] split = buttonid.split(",");
            String code0 = split[0];
            String code1 = split[1];
            String code2 = split[2];
            SharedPreferencesUtil.putString("menu0", code0);
            SharedPreferencesUtil.putString("menu1", code1);
            SharedPreferencesUtil.putString("menu2", code2);
            setMenu(code0, tvMenu0);
            setMenu(code1, tvMenu1);
            setMenu(code2, tvMenu2);
        }
    }

    /**
     * Shows the slot first, then sets its label and top icon from the code. An unknown code leaves
     * the slot visible with whatever text and icon it had before.
     */
    private void setMenu(String aLong, TextView tvMenu) {
        tvMenu.setVisibility(View.VISIBLE);
        switch (aLong) {
            case "life-app:daily":
                tvMenu.setText("项目日报");
                Drawable xmrb = mContext.getDrawable(R.drawable.menu_btn_xmrb);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, xmrb, null, null);
                break;
            case "life-app:baoshixiu":
                tvMenu.setText("报事报修");
                Drawable bsbx = mContext.getDrawable(R.drawable.index_bsbx);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, bsbx, null, null);
                break;
            case "life-app:advice":
                tvMenu.setText("咨询工单");
                Drawable zxjy = mContext.getDrawable(R.drawable.menu_btn_zxjy);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, zxjy, null, null);
                break;
            case "life-app:simulation":
                tvMenu.setText("模拟验房");
                Drawable mnyf = mContext.getDrawable(R.drawable.menu_btn_mnyf);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, mnyf, null, null);
                break;
            case "life-app:construt":
                tvMenu.setText("工地开放");
                Drawable gdkf = mContext.getDrawable(R.drawable.menu_btn_gdkf);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, gdkf, null, null);
                break;
            case "life-app:jiaofu":
                tvMenu.setText("正式交付");
                Drawable index_zsjf = mContext.getDrawable(R.drawable.index_zsjf);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, index_zsjf, null, null);
                break;
            case "life-app:solution":
                tvMenu.setText("建议工单");
                Drawable index_jygd = mContext.getDrawable(R.drawable.index_jygd);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, index_jygd, null, null);
                break;
            case "life-app:chuanpai":
                tvMenu.setText("任务转派");
                Drawable index_rwzp = mContext.getDrawable(R.drawable.index_rwzp);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, index_rwzp, null, null);
                break;
            case "life-app:batchupdate":
                tvMenu.setText("批量核销");
                Drawable index_plhx = mContext.getDrawable(R.drawable.index_plhx);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, index_plhx, null, null);
                break;
            case "life-app:UnifiedSee":
                tvMenu.setText("统一查看");
                Drawable index_tyck = mContext.getDrawable(R.drawable.index_tyck);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, index_tyck, null, null);
                break;
            case "custcomplaitcenter":
                tvMenu.setText("客诉中心");
                Drawable new_add_ks = mContext.getDrawable(R.drawable.new_add_ks);
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, new_add_ks, null, null);
                break;
        }
    }

    @Override
    public void checkPermissions(List<PermissionBean> permissionList) {
    }

    /**
     * Builds a header row plus one row per item. The ids list runs parallel to the data rows, so
     * ids.get(i) belongs to table row i + 1. Types 1 and 2 are keyed by project id, and types 3 to
     * 5 by batch id.
     */
    @Override
    public void getDailyComplaintDeliverList(List<DailyComplaintDeliverBean> list) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // After this toast an empty list still falls through and draws a table with only the
        // header.
        if (list.size() == 0) {
            Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
        }
        if ("1".equals(type) || "2".equals(type)) {
            ArrayList<ArrayList<String>> strings = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> projectId = new ArrayList<>();
            titles.add("项目名称");
            titles.add("工单总量");
            titles.add("及时响应率");
            titles.add("完成率");
            titles.add("及时完成率");
            titles.add("满意度");
            strings.add(titles);
            for (DailyComplaintDeliverBean daily : list) {
                ArrayList<String> col = new ArrayList<>();
                col.add(daily.getProjectName());
                col.add(daily.getCount());
                // Rates arrive as bare numbers and get "%" appended here.
                col.add(daily.getResponseRectificationRate() + "%");
                col.add(daily.getQuestionRectificationRate() + "%");
                col.add(daily.getCloseRectificationRate() + "%");
                col.add(daily.getSatisfactionDegree() + "%");
                projectId.add(daily.getProjectId());
                strings.add(col);
            }
            createTable(strings, projectId);
        } else if ("3".equals(type)) {
            ArrayList<ArrayList<String>> strings = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> batchId = new ArrayList<>();
            titles.add("项目名称");
            titles.add("批次名称");
            titles.add("整体交付率");
            titles.add("问题完成率");
            titles.add("交付周期");
            strings.add(titles);
            for (DailyComplaintDeliverBean daily : list) {
                ArrayList<String> col = new ArrayList<>();
                col.add(daily.getProjectName());
                col.add(daily.getBatchName());
                col.add(daily.getDeliveryRate() + "%");
                col.add(daily.getRectificationRate() + "%");
                // The period is the begin and end times joined by a separator.
                col.add(daily.getBeginTime() + "至" + daily.getEndTime());
                batchId.add(daily.getBatchId() + "");
                strings.add(col);
            }
            createTable(strings, batchId);
        } else if ("4".equals(type) || "5".equals(type)) {
            ArrayList<ArrayList<String>> strings = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> batchId = new ArrayList<>();
            titles.add("项目名称");
            titles.add("批次名称");
            titles.add("计划摸验(套)");
            titles.add("已验户数(套)");
            titles.add("检查进度");
            // Types 4 and 5 share their columns; only the last header differs.
            if (type.equals("4")) {
                titles.add("模拟周期");
            } else {
                titles.add("工地开放周期");
            }
            strings.add(titles);
            for (DailyComplaintDeliverBean daily : list) {
                ArrayList<String> col = new ArrayList<>();
                col.add(daily.getProjectName());
                col.add(daily.getBatchName());
                col.add(daily.getTotalNumberOfTasks());
                col.add(daily.getCheckedNumber());
                col.add(daily.getCheckProgress() + "%");
                col.add(daily.getBeginTime() + "至" + daily.getEndTime());
                batchId.add(daily.getBatchId() + "");
                strings.add(col);
            }
            createTable(strings, batchId);
        }
    }

    /**
     * Reads only the first four entries, each for its own counter: index 0 gives to-do, 1 done, 2
     * messages and 3 warnings. Extra entries are ignored, and with fewer than four the remaining
     * counters keep their old text.
     */
    @Override
    public void statisticalBacklogType(List<MsgInfo> msgInfos) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (msgInfos.isEmpty()) {
            Toast.makeText(mContext, "获取待办消息数据为空", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < msgInfos.size(); i++) {
                MsgInfo msgInfo = msgInfos.get(i);
                if (i == 0) {
                    int needToBeDealt = msgInfo.getNeedToBeDealt();
                    tvDbNum.setText(String.valueOf(needToBeDealt));
                }
                if (i == 1) {
                    int alreadyDone = msgInfo.getAlreadyDone();
                    tvYbNum.setText(String.valueOf(alreadyDone));
                }
                if (i == 2) {
                    int news = msgInfo.getNews();
                    tvMsgNum.setText(String.valueOf(news));
                }
                if (i == 3) {
                    int earlyWarning = msgInfo.getEarlyWarning();
                    tvYjNum.setText(String.valueOf(earlyWarning));
                }
            }
        }
        // Whether or not counts came back, the pending list is then requested with the current
        // filter and an empty search term, so each counter refresh also reloads the list.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferencesUtil.getString("userToken", ""));
        map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
        map.put("type", msgType);
        map.put("status", status);
        map.put("polling", "");
        mPresenter.selectPendingDisposalList(map);
    }

    @Override
    public void selectPendingDisposalList(List<PendingDisposal> list) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Replaces the list contents with the reply.
        adapter.setData(list);
    }

    /**
     * Only hides the dialog; the list and counters are left as they are.
     */
    @Override
    public void changeBacklog(MenuSave list) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Renders rows into llTableContent, with the first row as the header. ids must follow the same
     * order as the data rows for clicks to resolve.
     */
    private void createTable(ArrayList<ArrayList<String>> strings, ArrayList<String> ids) {
        LockTableView mLockTableView = new LockTableView(mContext, llTableContent, strings);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(30) //列最小宽度
                .setMinRowHeight(60)//行最小高度
                .setMaxRowHeight(100)//行最大高度
                .setTextViewSize(14) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(5)//设置单元格内边距
                .setNullableString("N/A") //空值替换成自定义字符
                .setOnItemClickListenter((item, position) -> {
                    // 行号包含表头，所以 id 取 position - 1
                    if (type.equals("1") || type.equals("2")) {
                        Intent intent = new Intent(mContext, WorkH5Activity.class);
                        String id = ids.get(position - 1);
                        // For type 1, a click on position 2 (the second data row) reads ids.get(1)
                        // and opens StatisticsDetail/0 for that project; type 2 opens
                        // StatisticsDetail/1.
                        String url = type.equals("1") ? "/Statistics/StatisticsDetail/0?projectId=" + id : "/Statistics/StatisticsDetail/1?projectId=" + id;
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else if (type.equals("3")) {
                        Intent intent = new Intent(mContext, WorkH5Activity.class);
                        String id = ids.get(position - 1);
                        intent.putExtra("url", "/Transaction/MessageView?batchId=" + id + "&type=3");
                        startActivity(intent);
                    } else if (type.equals("4")) {
                        Intent intent = new Intent(mContext, WorkH5Activity.class);
                        String id = ids.get(position - 1);
                        intent.putExtra("url", "/Transaction/MessageView?batchId=" + id + "&type=4");
                        startActivity(intent);
                    } else if (type.equals("5")) {
                        Intent intent = new Intent(mContext, WorkH5Activity.class);
                        String id = ids.get(position - 1);
                        intent.putExtra("url", "/Transaction/MessageView?batchId=" + id + "&type=5");
                        startActivity(intent);
                    }
                })
                .setOnItemSeletor(R.color.white)//设置Item点击有效果(系统默认控件)
                .show();
        // Pull-to-refresh and load-more are turned off, so the table changes only when a new
        // request redraws it.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Highlights the tapped tab and sets its type. A view id with no case keeps the previous type
     * but still sends the request.
     */
    public void switchType(View v) {
        switch (v.getId()) {
            case R.id.tv_rcwx:
                type = "1";
                setTextColor(tvRCWX);
                break;
            case R.id.tv_rcts:
                type = "2";
                setTextColor(tvRCTS);
                break;
            case R.id.tv_jzjf:
                type = "3";
                setTextColor(tvJZJF);
                break;
            case R.id.tv_mnyf:
                type = "4";
                setTextColor(tvMNYF);
                break;
            case R.id.tv_gdkf:
                type = "5";
                setTextColor(tvGDKF);
                break;
        }
        // Shown only if not already up, since a project switch may have shown it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mPresenter.getDailyComplaintDeliverList(SharedPreferencesUtil.getString("userToken", ""), type, SharedPreferencesUtil.getString("pk_project", ""));
    }

    /**
     * Clears all five tabs first so only the passed tab, whatever its parameter name, stays
     * highlighted.
     */
    private void setTextColor(TextView tvRCWX) {
        resetTextColor();
        tvRCWX.setTextColor(Color.parseColor("#20a0ff"));
        Drawable drawable1 = mContext.getDrawable(R.drawable.shape_text_bottom);
        tvRCWX.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable1);
    }

    private void resetTextColor() {
        tvRCWX.setTextColor(Color.parseColor("#333333"));
        Drawable drawable0 = mContext.getDrawable(R.drawable.shape_text_bottom_nor);
        tvRCWX.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable0);
        tvRCTS.setTextColor(Color.parseColor("#333333"));
        Drawable drawable01 = mContext.getDrawable(R.drawable.shape_text_bottom_nor);
        tvRCTS.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable01);
        tvJZJF.setTextColor(Color.parseColor("#333333"));
        Drawable drawable02 = mContext.getDrawable(R.drawable.shape_text_bottom_nor);
        tvJZJF.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable02);
        tvMNYF.setTextColor(Color.parseColor("#333333"));
        Drawable drawable03 = mContext.getDrawable(R.drawable.shape_text_bottom_nor);
        tvMNYF.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable03);
        tvGDKF.setTextColor(Color.parseColor("#333333"));
        Drawable drawable04 = mContext.getDrawable(R.drawable.shape_text_bottom_nor);
        tvGDKF.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable04);
    }

    /**
     * Opens the full backlog screen.
     */
    public void goDb() {
        Intent intent = new Intent(mContext, BusinessActivity.class);
        startActivity(intent);
    }

    /**
     * Sets the backlog filter, then refreshes the counters. The list picks up the new filter only
     * through statisticalBacklogType's follow-up request.
     */
    public void selectType(View v) {
        switch (v.getId()) {
            case R.id.ll_db:
                msgType = "1";
                status = "already";
                break;
            case R.id.ll_msg:
                msgType = "3";
                status = "";
                break;
            case R.id.ll_yb:
                msgType = "1";
                status = "done";
                break;
            case R.id.ll_yj:
                msgType = "2";
                status = "";
                break;
        }
        mDialog.show();
        mPresenter.statisticalBacklogType(SharedPreferencesUtil.getString("userToken", ""), SharedPreferencesUtil.getString("pk_project", ""));
    }

    /**
     * Sends the same request as the list reload in statisticalBacklogType, with the typed text as
     * polling; an empty box only shows a prompt.
     */
    public void search() {
        String str = etSearch.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(mContext, "请输入要搜索的内容", Toast.LENGTH_LONG).show();
        } else {
            mDialog.show();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", SharedPreferencesUtil.getString("userToken", ""));
            map.put("pkProject", SharedPreferencesUtil.getString("pk_project", ""));
            map.put("type", msgType);
            map.put("status", status);
            map.put("polling", str);
            mPresenter.selectPendingDisposalList(map);
        }
    }

    @Override
    public void checkTaskSuccess(CheckTaskBean checkTaskBean) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Code 1000 is success. The room opens when no inspector is bound (empty name) or the
        // bound name equals the stored userName; otherwise a toast names the inspector who holds
        // it.
        if (checkTaskBean.getCode() == 1000) {
            if (checkTaskBean.getData().getInspectorName().equals("") || checkTaskBean.getData().getInspectorName().equals(SharedPreferencesUtil.getString("userName", ""))) {
                Bundle bundle = new Bundle();
                bundle.putString("isDelivery", "1");
                bundle.putString("batchId", batchId);
                bundle.putString("roomId", roomId);
                bundle.putString("whereFrom", Constant.ZSJF);
                // The project comes from pk_project, not from the scan, so the room opens under
                // the current project.
                bundle.putString("projectId", SharedPreferencesUtil.getString("pk_project", ""));
                ActivityUtil.go2Activity(getContext(), HouseImageActivity.class, bundle);
            } else {
                T.showShort("该房间已被" + checkTaskBean.getData().getInspectorName() + "绑定!");
            }

        } else {
            T.showShort("服务器异常");
        }
    }

    @Override
    public void checkError(String error, int code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Same 1001 handling as onError. Other failures show a fixed scan-failure message instead
        // of the server text.
        if (code == 1001) {
            T.show("账号已在另一台手机登录");
            ActivityUtil.goLoginActivity();
        } else {
            T.showShort("扫码失败,请检查网络!");
        }
    }
}
