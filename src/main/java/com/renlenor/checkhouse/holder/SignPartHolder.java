/*
 * Shows one room as a header plus a nested vertical list of its issues. onFindViews sets up the
 * inner RecyclerView's layout manager and divider. onRefreshView puts in the room name and a new
 * SignIssuesAdapter over that room's issue list, so its SignIssuesHolder rows are built afresh on
 * each bind.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.SignIssuesAdapter;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.SignIssuesBean;

/**
 * Description：  签字问题列表parentHolder
 */
public class SignPartHolder extends BaseHolderRV<SignIssuesBean.DataBean> {
    private TextView tvPart;
    private RecyclerView rv;

    public SignPartHolder(Context context, ViewGroup parent, BaseAdapterRV baseAdapterRV,
                          int layoutId) {
        super(context, parent, baseAdapterRV, layoutId, R.layout.item_sign_part);
    }

    @Override
    public void onFindViews(View itemView) {
        tvPart = (TextView) itemView.findViewById(R.id.tv_sign_part);
        rv = (RecyclerView) itemView.findViewById(R.id.rv_sign_issues);
        // Set here rather than in onRefreshView, which runs on each bind. Each addItemDecoration
        // call adds another divider.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onRefreshView(SignIssuesBean.DataBean bean, int position) {
        tvPart.setText(bean.getRoomName());
        // A new adapter is built on every bind, which rebuilds the issue holders, so their
        // selection lives in SignIssuesHolder's static set.
        SignIssuesAdapter signIssuesAdapter = new SignIssuesAdapter(context, bean.getRoomNameList());
        rv.setAdapter(signIssuesAdapter);
    }
}
