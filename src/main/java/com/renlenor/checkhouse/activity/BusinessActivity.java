/*
 * Runs the approval-center screen: four tabs with counters, a pending-item list, up to three
 * shortcut menu buttons, and a QR scan entry. initVariable attaches the presenter and reads the
 * token. initViewAndListener builds the adapter and the loading dialog, and initNet then requests
 * the menu buttons and the counters. Each counter response triggers a list request built from the
 * current type/status pair, and the list response dismisses the dialog. Tab clicks only change
 * type/status and rerun that count-then-list chain. Scan results go through checkTask before
 * HouseImageActivity opens.
 */
package com.renlenor.checkhouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.BusinessListAdapter;
import com.renlenor.checkhouse.base.App;
import com.renlenor.checkhouse.base.BaseActivity;
import com.renlenor.checkhouse.bean.CheckTaskBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.event.CheckToMineEvent;
import com.renlenor.checkhouse.fragment.WorkH5Activity;
import com.renlenor.checkhouse.http.api.MenuButtonInfo;
import com.renlenor.checkhouse.http.api.MenuSave;
import com.renlenor.checkhouse.http.api.MsgInfo;
import com.renlenor.checkhouse.http.api.PendingDisposal;
import com.renlenor.checkhouse.presenter.BusinessPresenter;
import com.renlenor.checkhouse.ui.mvpview.BusinessView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.Logger;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.CommonDialog;
import com.renlenor.checkhouse.view.LoadingDialog;
import com.renlenor.checkhouse.view.Zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 审批中心列表
 */
public class BusinessActivity extends BaseActivity implements BusinessView {
    /**
     * 展示的数据
     */
    @BindView(R.id.tv_db_num)
    TextView tvDbNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_yb_num)
    TextView tvYbNum;
    @BindView(R.id.tv_yj_num)
    TextView tvYjNum;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    /**
     * 组件控件
     */
    @BindView(R.id.ll_db)
    LinearLayout layoutDb;
    @BindView(R.id.ll_yb)
    LinearLayout layoutYb;
    @BindView(R.id.ll_yj)
    LinearLayout layoutYj;
    //抽离出来的消息
    @BindView(R.id.ll_msg)
    LinearLayout layoutMsg;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menu0)
    TextView tvMenu0;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;


    //搜索控件
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    //adapter
    private BusinessListAdapter adapter;

    /**
     * type and status are the query pair for the list request; these defaults match the ll_db
     * (pending) tab.
     */
    private String type = "1";
    private String status = "already";
    //请求框
    private LoadingDialog loadingDialog;
    //  标记已读成功后，返回页面时需要刷新列表
    private boolean read;

    /**
     * Presenter callbacks come back to the BusinessView methods below (statisticalBacklogType,
     * selectPendingDisposalList and the rest).
     */
    private BusinessPresenter mPresenter = new BusinessPresenter();

    //接收登录后的token值
    private String token;

    /**
     * Identifies the scanner result in onActivityResult; the menu-settings screen uses request
     * code 20 instead.
     */
    private final int REQUEST_CODE = 1;

    @OnClick(R.id.iv_back)
    public void back() {
        //点击返回键
        finish();
    }

    @OnClick(R.id.iv_scan)
    public void scan() {
        // Only userType 0 may scan; any other stored value just shows a no-permission toast.
        if (SharedPreferencesUtil.getInteger("userType", 0) == 0) {
            //判断是否为离线状态
            boolean isOffline = SharedPreferencesUtil.getBoolean("IsOffline", false);
            // Offline mode blocks scanning and offers a dialog whose confirm button posts
            // CheckToMineEvent.
            if (isOffline) {
                showDialog(tipsTwo);
            } else {
                //判断相机权限有权限就打开
                if (SharedPreferencesUtil.getBoolean("permission", false)) {
                    Intent intent = new Intent(App.getContext(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(this, "该应用未被授权调用系统相机权限，暂时无法使用扫码功能", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            T.showShort("没有此权限");
        }
    }

    @OnClick({R.id.ll_db, R.id.ll_yb, R.id.ll_yj, R.id.ll_msg})
    public void selectType(View view) {
        // Tab mapping: ll_db gives type "1"/status "already", ll_yb gives "1"/"done", ll_yj gives
        // "2"/"", and ll_msg gives "3"/"". An unknown id keeps the previous pair.
        switch (view.getId()) {
            case R.id.ll_db:
                type = "1";
                status = "already";
                break;
            case R.id.ll_yb:
                type = "1";
                status = "done";
                break;
            case R.id.ll_yj:
                type = "2";
                status = "";
                break;
            case R.id.ll_msg:
                type="3";
                status="";
                break;
            default:
                break;
        }
        // Reloads the counters rather than the list directly; the list request follows from the
        // statisticalBacklogType callback, so both refresh.
        loadingDialog.show();
        mPresenter.statisticalBacklogType(token, SharedPreferencesUtil.getString("pk_project",""));
    }

    @OnClick(R.id.iv_search)
    public void search() {
        // The search reuses the current tab's type/status and sends the keyword as "polling". Only
        // an empty string is rejected, so whitespace-only input is sent as is.
        String serchContent = etSearch.getText().toString();
        //判断输入是否为空
        if (TextUtils.isEmpty(serchContent)) {
            Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_LONG).show();
            return;
        }
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("pkProject", SharedPreferencesUtil.getString("pk_project",""));
        map.put("type", type);
        map.put("status", status);
        map.put("polling", serchContent);
        mPresenter.selectPendingDisposalList(map);
    }


    private String tipsTwo = "亲爱的用户，离线模式下无法使用该功能，是否前往关闭离线模式？";


    /**
     * Builds a new two-button dialog on every call.
     */
    private void showDialog(String content) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
                // Subscribers to CheckToMineEvent decide what happens after confirm; this screen
                // only posts it.
                EventBus.getDefault().post(new CheckToMineEvent());
            }
        });
        dialog.setTitle("温馨提示");
        dialog.setTips(content);
        dialog.show();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_business;
    }

    @Override
    protected void initNet() {
        // The dialog shown here is dismissed by selectPendingDisposalList or onError, not by the
        // menu-button response.
        loadingDialog.show();
        //先去获取用户UI权限
        mPresenter.getUserButtonId(token);
        mPresenter.statisticalBacklogType(token, SharedPreferencesUtil.getString("pk_project",""));
    }

    /**
     * Left empty, so a reload request from the base class does nothing on this screen.
     */
    @Override
    protected void onNetReload(View v) {

    }


    @Override
    public void initVariable() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        //取出当前token
        token = SharedPreferencesUtil.getString("userToken", "");
    }

    @Override
    protected void initViewAndListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BusinessListAdapter(this);
        // Marking an item as read calls changeBacklog. Its success only sets the read flag, and
        // the list is refreshed in the next onResume.
        adapter.setOnReadListener(new BusinessListAdapter.OnReadListener() {
            @Override
            public void read(String id) {
                mPresenter.changeBacklog(token, id);
            }
        });
        recyclerView.setAdapter(adapter);
        // Must exist before any tab click, search or initNet shows it; setCancelable(false) means
        // only a response can dismiss it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setShowMessage(true)
                .setCancelable(false)
                .create();
    }


    @Override
    public void statisticalBacklogType(List<MsgInfo> data) {
        //拿到数据，遍历，显示到各个区域
        if (data.isEmpty()) {
            Toast.makeText(this,"获取待办消息数据为空",Toast.LENGTH_SHORT).show();
        } else {
            // Counters are taken by position: item 0 supplies the pending count, 1 the done count,
            // 2 the messages and 3 the warnings. With only two items, for example, just tvDbNum
            // and tvYbNum change and the other two keep their old text.
            for (int i = 0; i < data.size(); i++) {
                MsgInfo msgInfo = data.get(i);
                //根据索引展示
                if (i == 0) {
                    //待办
                    int needToBeDealt = msgInfo.getNeedToBeDealt();
                    tvDbNum.setText(String.valueOf(needToBeDealt));
                }
                if (i == 1) {
                    //已办
                    int alreadyDone = msgInfo.getAlreadyDone();
                    tvYbNum.setText(String.valueOf(alreadyDone));
                }
                if (i == 2) {
                    //消息
                    int news = msgInfo.getNews();
                    tvMsgNum.setText(String.valueOf(news));
                }
                if (i == 3) {
                    //预警
                    int earlyWarning = msgInfo.getEarlyWarning();
                    tvYjNum.setText(String.valueOf(earlyWarning));
                }
            }
        }
        //请求待办列表数据
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("pkProject", SharedPreferencesUtil.getString("pk_project",""));
        map.put("type", type);
        map.put("status", status);
        map.put("polling","");
        mPresenter.selectPendingDisposalList(map);
    }

    @Override
    public void selectPendingDisposalList(List<PendingDisposal> pendingDisposalList) {
        //拿到数据，刷新列表
        loadingDialog.dismiss();
        // The dialog is dismissed before the adapter gets the new rows.
        adapter.setData(pendingDisposalList);
    }

    @Override
    public void changeBacklog(MenuSave menuSave) {
        //已标记为已读，返回页面时刷新列表
        Logger.e("zard33", menuSave.getMsg());
        // Defers the refresh to onResume so that returning to this screen shows the updated read
        // state.
        read = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so each successful mark causes one refresh.
        if (read) {
            read = false;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("pkProject", SharedPreferencesUtil.getString("pk_project",""));
            map.put("type", type);
            map.put("status", status);
            map.put("polling", "");
            loadingDialog.show();
            mPresenter.selectPendingDisposalList(map);
        }
    }

    @Override
    public void getUserButtonId(List<MenuButtonInfo> data) {
        // With no menu data, all three slots are hidden and their stored preference values are
        // blanked.
        if (data.isEmpty()) {
            //暂时隐藏菜单
            tvMenu0.setVisibility(View.GONE);
            tvMenu1.setVisibility(View.GONE);
            tvMenu2.setVisibility(View.GONE);
            SharedPreferencesUtil.putString("menu0","");
            SharedPreferencesUtil.putString("menu1","");
            SharedPreferencesUtil.putString("menu2","");
        }else {
            //对数据进行遍历，每个buttonid中取出三个菜单
            String menu0 = "";
            String menu1 = "";
            String menu2 = "";
            for (MenuButtonInfo buttonInfo:
                 data ) {
                String buttonid = buttonInfo.getButtonid();
                Logger.e("zard","buttonid: "+buttonid);
                // Each buttonid is split on commas, and its first three parts fill slots 0 to 2.
                // For example, "life-app:daily,life-app:advice,custcomplaitcenter" shows 项目日报,
                // 咨询工单 and 客诉中心. With several entries the loop overwrites, so the last entry wins
                // both in preferences and on screen.
                String[] split = buttonid.split(",");
                menu0 = split[0];
                menu1 = split[1];
                menu2 = split[2];
                SharedPreferencesUtil.putString("menu0",menu0);
                SharedPreferencesUtil.putString("menu1",menu1);
                SharedPreferencesUtil.putString("menu2",menu2);
                setMenu(menu0,tvMenu0);
                setMenu(menu1,tvMenu1);
                setMenu(menu2,tvMenu2);
            }
        }
    }

    /**
     * Makes the slot visible first; an unrecognised code leaves it visible with whatever text and
     * icon it already had.
     */
    private void setMenu(String menu, TextView tvMenu) {
        tvMenu.setVisibility(View.VISIBLE);
        switch (menu){
            case "life-app:simulation":
                tvMenu.setText("模拟验房");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.menu_btn_mnyf),null,null);
                break;
            case "life-app:baoshixiu":
                tvMenu.setText("报事报修");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_bsbx),null,null);

                break;
            case "life-app:daily":
                tvMenu.setText("项目日报");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.menu_btn_xmrb),null,null);

                break;
            case "life-app:advice":
                tvMenu.setText("咨询工单");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.menu_btn_zxjy),null,null);

                break;
            case "life-app:construt":
                tvMenu.setText("工地开放");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.menu_btn_gdkf),null,null);

                break;
            case "custcomplaitcenter":
                tvMenu.setText("客诉中心");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.new_add_ks),null,null);

                break;
            case "life-app:jiaofu":
                tvMenu.setText("正式交付");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_zsjf),null,null);
                break;
            case "life-app:solution":
                tvMenu.setText("建议工单");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_jygd),null,null);
                break;
            case "life-app:chuanpai":
                tvMenu.setText("任务转派");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_rwzp),null,null);
                break;
            case "life-app:batchupdate":
                tvMenu.setText("批量核销");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_plhx),null,null);
                break;
            case "life-app:UnifiedSee":
                tvMenu.setText("统一查看");
                tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.drawable.index_tyck),null,null);

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, int code) {
        loadingDialog.dismiss();
        if (code==1001){
            T.show("账号已在另一台手机登录");
            //跳回登录页
            ActivityUtil.goLoginActivity();
        }else {
            T.showShort(message);
        }
    }
    //跳转到功能界面
    @OnClick(R.id.tv_menu2)
    public void setTvMenu2(){
        menuSkip(tvMenu2.getText().toString());
    }
    @OnClick(R.id.tv_menu1)
    public void setTvMenu1(){
        menuSkip(tvMenu1.getText().toString());
    }
    @OnClick(R.id.tv_menu0)
    public void menu0(){
        menuSkip(tvMenu0.getText().toString());
    }

    /**
     * Dispatches on the button's displayed label, so these cases must match the texts set in
     * setMenu; an unmatched label does nothing. Three labels open the native BatchActivity, and
     * the rest open WorkH5Activity with a relative route in "url".
     */
    private void menuSkip(String menu) {
        switch (menu){
            case "模拟验房":
                openCheck(SharedPreferencesUtil.getString("pk_project",""));
                break;
            case "报事报修":
                Intent intent = new Intent(this, WorkH5Activity.class);
                intent.putExtra("url","/Transaction/TransactList/1?fromLevelOne");
                startActivity(intent);
                break;
            case "项目日报":
                Intent intent_1 = new Intent(this, WorkH5Activity.class);
                intent_1.putExtra("url","/Transaction/projectDaily/?fromLevelOne");
                startActivity(intent_1);
                break;
            case "咨询工单":
                Intent intent_2 = new Intent(this, WorkH5Activity.class);
                intent_2.putExtra("url","/Transaction/TransactList/3?fromLevelOne");
                startActivity(intent_2);
                break;
            case "建议工单":
                Intent intent_3 = new Intent(this, WorkH5Activity.class);
                intent_3.putExtra("url","/Transaction/TransactList/2?fromLevelOne");
                startActivity(intent_3);
                break;
            case "工地开放":
                openSoil(SharedPreferencesUtil.getString("pk_project",""));
                break;
            case "客诉中心":
                Intent intent_4 = new Intent(this, WorkH5Activity.class);
                intent_4.putExtra("url","/Transaction/TransactList/66?fromLevelOne");
                startActivity(intent_4);
                break;
            case "正式交付":
                openDelivery(SharedPreferencesUtil.getString("pk_project",""));
                break;
            case "任务转派":
                Intent intent_5 = new Intent(this, WorkH5Activity.class);
                intent_5.putExtra("url","/Transaction/TaskTransfer/?fromLevelOne");
                startActivity(intent_5);
                break;
            case "批量核销":
                Intent intent_6 = new Intent(this, WorkH5Activity.class);
                intent_6.putExtra("url","/Transaction/BatchReview/?fromLevelOne");
                startActivity(intent_6);
                break;
            case "统一查看":
                Intent intent_7 = new Intent(this, WorkH5Activity.class);
                intent_7.putExtra("url","/Transaction/AllCheckover?fromLevelOne");
                startActivity(intent_7);
                break;
        }
    }

    /**
     * Writes TaskStatus "1", whereFrom and batch_type to preferences and also passes whereFrom and
     * projectId in the intent. openSoil and openDelivery do the same with TaskStatus "3" and "2".
     */
    public void openCheck(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "1");
        SharedPreferencesUtil.putString("whereFrom", Constant.MNYF);
        Intent intent = new Intent(this, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.MNYF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "模拟验房");
        startActivity(intent);
    }

    public void openSoil(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "3");
        SharedPreferencesUtil.putString("whereFrom", Constant.GDKF);
        Intent intent = new Intent(this, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.GDKF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "工地开放");
        startActivity(intent);
    }

    public void openDelivery(String projectId) {
        SharedPreferencesUtil.putString("TaskStatus", "2");
        SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
        Intent intent = new Intent(this, BatchActivity.class);
        intent.putExtra("whereFrom", Constant.ZSJF);
        intent.putExtra("projectId", projectId);
        SharedPreferencesUtil.putString("batch_type", "正式交付");
        startActivity(intent);
    }

    /**
     * Request code 20 pairs with the resultCode 22 check in onActivityResult, which reloads the
     * menu buttons.
     */
    public void settingsMenu() {
        //点击后跳转到菜单管理界面
        startActivityForResult(new Intent(this,SettingMenuActivity.class),20);
    }

    /**
     * 接收intent返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            String result = data == null ? null : data.getStringExtra("RESULT");
            // The scan text is read as "roomId,batchId", and a result with fewer than two comma
            // parts is ignored. For example, "R1,B7" gives roomId R1 and batchId B7, both stored
            // in fields and preferences for checkTaskSuccess to use.
            if (result != null && result.split(",").length >= 2) {
                HashMap<String, String> map = new HashMap<>();
                String[] split = result.split(",");
                // whereFrom is set to ZSJF for every scan, whichever menu opened this screen.
                SharedPreferencesUtil.putString("whereFrom", Constant.ZSJF);
                batchId = split[1];
                roomId = split[0];
                SharedPreferencesUtil.putString("batchId", split[1]);
                SharedPreferencesUtil.putString("roomId", split[0]);
                map.put("token", SharedPreferencesUtil.getString("userToken", ""));
                map.put("batchId", batchId);
                map.put("roomId", roomId);
                mPresenter.checkTask(map);
            }
        }else if(requestCode==20 && resultCode==22){
            //更新界面中的内容
            mPresenter.getUserButtonId(token);

        }
    }

    /**
     * Set by the scan handler and read by checkTaskSuccess, so they hold the values of the most
     * recent scan.
     */
    private String batchId;
    private String roomId;

    /**
     * 请求扫码后返回的数据
     */

    @Override
    public void checkTaskSuccess(CheckTaskBean checkTaskBean) {

        // Code 1000 is success. The room may be opened when its inspector name is empty or equals
        // the stored userName; otherwise the name of the inspector it is bound to is shown.
        if (checkTaskBean.getCode() == 1000) {
            // 说明该批次下的房间是自己的/公共的
            if (checkTaskBean.getData().getInspectorName().equals("") || checkTaskBean.getData().getInspectorName().equals(SharedPreferencesUtil.getString("userName", ""))) {
                // 跳入照片界面
                Bundle bundle = new Bundle();
                bundle.putString("isDelivery", "1");
                bundle.putString("batchId", batchId);
                bundle.putString("roomId", roomId);
                bundle.putString("whereFrom", Constant.ZSJF);
                bundle.putString("projectId", SharedPreferencesUtil.getString("pk_project",""));
                ActivityUtil.go2Activity(this, HouseImageActivity.class, bundle);
            } else {
                // 说明该房间已经被绑定了
                T.showShort("该房间已被" + checkTaskBean.getData().getInspectorName() + "绑定!");
            }
        }else{
            T.showShort("服务器异常");
        }
    }

    @Override
    public void checkError(String message, int code) {
        // Shows the same network message for every failure; message and code are not shown.
        T.showShort("扫码失败,请检查网络!");
    }

}
