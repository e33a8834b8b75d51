/*
 * Lists contacts grouped by department and fetches them through a presenter each time the fragment
 * resumes. The request sends the stored user token and project key. A loading dialog that cannot
 * be cancelled is shown during the request, and both communicationList and onError dismiss it.
 * communicationList flattens the reply into one row per user and builds a new adapter from those
 * rows. Error code 1001 sends the user back to login, and any other error shows a toast.
 */
package com.renlenor.checkhouse.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.ContactsAdapter;
import com.renlenor.checkhouse.base.BaseTabFragment;
import com.renlenor.checkhouse.http.api.ContactsGroup;
import com.renlenor.checkhouse.http.api.ContactsInfo;
import com.renlenor.checkhouse.http.api.PkProject;
import com.renlenor.checkhouse.http.api.UserInfoBean;
import com.renlenor.checkhouse.presenter.ContactsPresenter;
import com.renlenor.checkhouse.ui.mvpview.ContactsListView;
import com.renlenor.checkhouse.utils.ActivityUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.utils.T;
import com.renlenor.checkhouse.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ContactsFragment extends BaseTabFragment implements ContactsListView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoadingDialog loadingDialog;
    private ContactsAdapter adapter;
    /**
     * Created at field initialization; initView calls onCreate and then attachView.
     */
    private ContactsPresenter mPresenter = new ContactsPresenter();

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initView() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        // Built once and reused for every request, with its message shown and cancelling turned
        // off.
        loadingDialog = new LoadingDialog.Builder(mContext)
                .setShowMessage(true)
                .setCancelable(false)
                .create();
    }

    @Override
    protected void loadNet() {
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadingDialog.show();
        // The fetch happens here rather than in loadNet, so it repeats on every resume.
        mPresenter.communicationList(SharedPreferencesUtil.getString("userToken", ""), SharedPreferencesUtil.getString("pk_project", ""));

    }


    @Override
    public void communicationList(List<ContactsInfo> contactsInfoList) {
        loadingDialog.dismiss();
        // An empty result clears any earlier list, shows a toast and returns.
        if (contactsInfoList.isEmpty()) {
            recyclerView.setAdapter(null);
            Toast.makeText(mContext, "没有数据", Toast.LENGTH_LONG).show();
            return;
        }
        // Worked cases: a department with users A and B adds two rows, each with the department
        // name. A named department with no users adds one row that carries only the name. A
        // department with no users and a null name adds nothing.
        ArrayList<ContactsGroup> list = new ArrayList<>();
        for (ContactsInfo info : contactsInfoList) {
            String departmentName = info.getDepartmentName();
            List<UserInfoBean> userInfo = info.getUserInfo();
            // getUserInfo must not return null, because both isEmpty and the loop use it.
            if (userInfo.isEmpty() && departmentName != null) {
                ContactsGroup group = new ContactsGroup();
                group.setDepartmentName(departmentName);
                list.add(group);
            }
            for (UserInfoBean user : userInfo) {
                ContactsGroup group = new ContactsGroup();
                group.setDepartmentName(departmentName);
                group.setInfo(user);
                list.add(group);
            }
        }
        // Every non-empty reply replaces the layout manager and the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactsAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getProjectByUserId(PkProject pkProject) {

    }

    @Override
    public void onError(String msg, int code) {
        loadingDialog.dismiss();
        // Code 1001 shows "account logged in on another phone" and goes to the login screen.
        if (code == 1001) {
            T.show("账号已在另一台手机登录");
            ActivityUtil.goLoginActivity();
        } else {
            T.showShort(msg);
        }

    }


}
