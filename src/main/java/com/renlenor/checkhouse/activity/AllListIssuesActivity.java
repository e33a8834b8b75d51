/*
 * Lets the user review the locally stored records of one room in a batch, grouped into three tabs,
 * mark which to submit, and hand off to the upload screen. onCreate reads the room, batch, task
 * and project extras, loads every record from DbApiUtil and sorts them by isQuick into newAddData
 * (-1), issuesData (0) and quickData (1), showing the first group. The type field tracks the
 * current tab with the same three values, and switchIssuesList, allOrNotSelect and commit branch
 * on it. Selection lives on the beans themselves, so it survives tab switches. commit writes the
 * selected records' status to the database, then opens UpLoadActivity and finishes this screen
 * when it returns.
 */
package com.renlenor.checkhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.AllListIssuesAdapter;
import com.renlenor.checkhouse.bean.QuickListBean;
import com.renlenor.checkhouse.bean.UpdateQuickBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.presenter.AllIssuesListPresenter;
import com.renlenor.checkhouse.ui.mvpview.AllIssuesView;
import com.renlenor.checkhouse.utils.DbApiUtil;
import com.renlenor.checkhouse.utils.NetWorkUtils;
import com.renlenor.checkhouse.utils.T;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class AllListIssuesActivity extends AppCompatActivity implements AllListIssuesAdapter.OnItemClickListener , AllIssuesView {

    TextView tvAdd;
    TextView tvIssues;
    TextView tvRepair;
    RecyclerView recyclerView;
    TextView tvNum;
    Button mBtnSure;
    TextView tvSelect;
    private AllListIssuesAdapter adapter;
    private String roomId;
    private String batchId;
    private Unbinder unbinder;
    private DbApiUtil dbApiUtil = new DbApiUtil();
    private List<QuickListBean> newAddData=new ArrayList<>();
    private List<QuickListBean> issuesData=new ArrayList<>();
    private List<QuickListBean> quickData=new ArrayList<>();
    /**
     * Current tab: -1 for new additions, 0 for issues, 1 for the repair tab. It starts at -1 to
     * match the tab shown first.
     */
    private int type = -1;
    private String taskId;
    private String batchName;
    private String projectId;
    private boolean isRoomUpload;
    private AllIssuesListPresenter presenter = new AllIssuesListPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list_issues);
        unbinder = ButterKnife.bind(this);
        presenter.onCreate();
        presenter.attachView(this);
        roomId = getIntent().getStringExtra("roomId");
        batchId = getIntent().getStringExtra("batchId");
        isRoomUpload = getIntent().getBooleanExtra(Constant.IS_ROOM_UPLOAD, false);
        taskId = getIntent().getStringExtra(Constant.TASK_ID);
        batchName = getIntent().getStringExtra("BatchName");
        projectId = getIntent().getStringExtra("projectId");
        adapter = new AllListIssuesAdapter(this);
        // A null or empty result leaves all three lists empty, so the first tab shows nothing.
        List<QuickListBean> allQuicks = dbApiUtil.getAllQuestion(batchId, roomId);
        if (allQuicks != null && allQuicks.size() > 0) {
            newAddData.clear();
            issuesData.clear();
            quickData.clear();
            for (QuickListBean listBean : allQuicks) {
                String isQuick = listBean.getIsQuick();
                if ("-1".equals(isQuick)) {
                    newAddData.add(listBean);
                } else if ("0".equals(isQuick)) {
                    issuesData.add(listBean);
                } else if ("1".equals(isQuick)) {
                    quickData.add(listBean);
                } else {
                    // Any other isQuick value is placed in no list; it is shown in a toast and
                    // reported to Bugly as a caught exception.
                    T.show("isQuick 数据为有问题: " + isQuick);
                    CrashReport.postCatchedException(new Throwable("isQuick Value:"+isQuick));
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The adapter only gets data when the new-additions list is non-empty; type is still -1
        // here.
        if(newAddData.size()>0){
            adapter.setData(newAddData,type);
        }
    }

    public void back() {
        finish();
    }

    public void switchIssuesList(View view) {
        // All three tabs are first reset to grey with no underline, so only the tapped one ends up
        // highlighted.
        resetIndicatorBar();
        switch (view.getId()) {
            case R.id.tv_add: {
                //默认值
                type = -1;
                tvAdd.setTextColor(Color.parseColor("#ff1974d6"));
                tvAdd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.indicator_bar));
                if (newAddData != null) {
                    adapter.setData(newAddData, type);
                    // The count is taken from the adapter's selection after setData, so flags set
                    // earlier on these beans are counted again when the user returns to this tab.
                    tvNum.setText(String.valueOf(adapter.getSelect().size()));
                } else {
                    tvNum.setText("0");
                }
                break;
            }
            case R.id.tv_issues: {
                type = 0;
                tvIssues.setTextColor(Color.parseColor("#ff1974d6"));
                tvIssues.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.indicator_bar));
                if (issuesData != null) {
                    adapter.setData(issuesData, type);
                    tvNum.setText(String.valueOf(adapter.getSelect().size()));
                } else {
                    tvNum.setText("0");
                }
                break;
            }
            case R.id.tv_repair_issues: {
                type = 1;
                tvRepair.setTextColor(Color.parseColor("#ff1974d6"));
                tvRepair.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.indicator_bar));
                if (quickData != null) {
                    adapter.setData(quickData, type);
                }
                // The repair tab always shows 0 because allOrNotSelect refuses to select its
                // records.
                tvNum.setText("0");
                break;
            }
            default:
                break;
        }
    }

    /**
     * 恢复下划线,将Drawable恢复至初始状态
     */
    private void resetIndicatorBar() {
        tvAdd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvIssues.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRepair.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvAdd.setTextColor(Color.parseColor("#ff999999"));
        tvIssues.setTextColor(Color.parseColor("#ff999999"));
        tvRepair.setTextColor(Color.parseColor("#ff999999"));
    }

    public void allOrNotSelect() {
        if (type != 1) {
            // The button's own label holds the toggle state. Pressing it while it reads the
            // select-all text marks every bean in the current list and swaps the label; pressing
            // again clears them. switchIssuesList does not reset the label, so its state carries
            // from one tab to the next.
            switch (tvSelect.getText().toString()) {
                case "全选":
                    tvSelect.setText("全不选");
                    switch (type) {
                        case 0:
                            if (issuesData != null) {
                                for (QuickListBean data : issuesData) {
                                    data.setSelect(true);
                                }
                                tvNum.setText(String.valueOf(issuesData.size()));
                                adapter.setData(issuesData, type);
                            }
                            break;
                        case -1:
                            if (newAddData != null) {
                                for (QuickListBean data : newAddData) {
                                    data.setSelect(true);
                                }
                                tvNum.setText(String.valueOf(newAddData.size()));
                                adapter.setData(newAddData, type);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "全不选":
                    tvSelect.setText("全选");
                    switch (type) {
                        case 0:
                            if (issuesData != null) {
                                for (QuickListBean data : issuesData) {
                                    data.setSelect(false);
                                }
                                tvNum.setText("0");
                                adapter.setData(issuesData, type);
                            }
                            break;
                        case -1:
                            if (newAddData != null) {
                                for (QuickListBean data : newAddData) {
                                    data.setSelect(false);
                                }
                                tvNum.setText("0");
                                adapter.setData(newAddData, type);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            T.show("快修单不能操作");
        }
    }

    public void commit() {
        // commit stops at once without a network connection, before any database update.
        if (!NetWorkUtils.isNetworkConnected(AllListIssuesActivity.this)) {
            T.showShort("请检查网络是否连接！");
            return;
        }
        // Both lists are scanned whatever the current tab, since selections persist on the beans.
        // Selected new additions go to updateQuickStatus with true, and selected issues go with
        // false.
        if (newAddData != null && newAddData.size() > 0) {
            ArrayList<QuickListBean> ids = new ArrayList<>();
            for (QuickListBean bean : newAddData) {
                if (bean.isSelect()) {
                    ids.add(bean);
                }
            }
            if (ids.size() > 0) {
                dbApiUtil.updateQuickStatus(ids, true);
            }
        }
        if (issuesData != null && issuesData.size() > 0) {
            ArrayList<QuickListBean> ids = new ArrayList<>();
            for (QuickListBean bean : issuesData) {
                if (bean.isSelect()) {
                    ids.add(bean);
                }
            }
            if (ids.size() > 0) {
                dbApiUtil.updateQuickStatus(ids,false);
            }
        }
        // sync runs even when nothing was selected, so the upload screen opens whenever the
        // network check passes.
        sync();
    }

    /**
     * 同步到服务器
     */
    private void sync() {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("batchId", batchId);
        // The room-upload flag is sent as true whatever value this screen received.
        bundle.putBoolean(Constant.IS_ROOM_UPLOAD, true);
        bundle.putString(Constant.TASK_ID, taskId);
        bundle.putString("BatchName", batchName);
        bundle.putString("projectId", projectId);
        Intent intent = new Intent(AllListIssuesActivity.this, UpLoadActivity.class);
        intent.putExtras(bundle);
        // The same bundle is set as extras and also passed as the options argument. Request code 1
        // is the value onActivityResult waits for.
        startActivityForResult(intent, 1, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1 closes this screen, whatever the resultCode.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unbinder after unbinding keeps a repeated call from reaching the binding's
        // second-unbind exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onItemClick(List<QuickListBean> data) {
        // The adapter passes its current selection, so the count shown is that list's size.
        tvNum.setText(String.valueOf(data.size()));
    }

    @Override
    public void onSuccess(UpdateQuickBean bean) {
        // A 1000 code shows a success toast and starts the same upload flow as commit; any other
        // code only shows an error toast.
        if (bean.getCode() == 1000) {
            T.show("修改成功");
            sync();
        } else {
            T.showShort("网络开小差了");
        }
    }

    @Override
    public void onError(String error) {
        T.show(error);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
