/*
 * Shows one issue row of the signing list: a title, the creation time, status text and a check
 * mark. A click toggles selection only for an item that is finished and unsigned. The toggle is
 * recorded in the static SELECTED set and the item's id is posted on the default EventBus; any
 * other item shows a toast. onRefreshView reads SELECTED back, so a row rebound for the same bean
 * shows the same check state.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.SignIssuesBean;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.T;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Description：  签字问题列表holder
 */
public class SignIssuesHolder extends BaseHolderRV<SignIssuesBean.DataBean.RoomNameListBean> {
    /**
     * Looked up by hand in onFindViews, not through a generated binding.
     */
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvStatus;
    private ImageView ivCheck;
    /**
     * Selection is held per item, so it outlives the holders: SignPartHolder builds a new adapter,
     * and so new holders, on every bind. It is flipped on each allowed click.
     */
    private boolean isSelect;
    /**
     * Shared by all instances. The keys are weak, so an entry goes away once its bean is no longer
     * reachable elsewhere. Membership uses the bean's equals and hashCode.
     */
    private static final Set<Object> SELECTED = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public SignIssuesHolder(Context context, ViewGroup parent, BaseAdapterRV baseAdapterRV,
                            int layoutId) {
        // The row layout is fixed to R.layout.item_sign_issues.
        super(context, parent, baseAdapterRV, layoutId, R.layout.item_sign_issues);
    }

    @Override
    public void onFindViews(View itemView) {
        tvTitle = (TextView) itemView.findViewById(R.id.tv_issues_detail);
        tvTime = (TextView) itemView.findViewById(R.id.tv_issues_time);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_issues_status);
        ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
    }

    @Override
    protected void onItemClick(View view, int position, SignIssuesBean.DataBean.RoomNameListBean bean) {
        // 0-草稿 1-整改中 2-待复核 3-已完成 0业主待签字1已签字
        // 是否已签字, 0否 1是
        //判断是否签字
        if (bean.getAutograph() != 1 && bean.getStatus() == 3) {
            // The field and the set change together, so the check mark and SELECTED agree.
            isSelect = !isSelect;
            if (isSelect) {
                SELECTED.add(bean);
            } else {
                SELECTED.remove(bean);
            }
            ivCheck.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
            // The id is posted on select and on deselect alike, with nothing to say which.
            EventBus.getDefault().post(bean.getId());
        } else {
            T.show("该状态不可签名！");
        }
    }

    @Override
    protected void onRefreshView(SignIssuesBean.DataBean.RoomNameListBean bean, int position) {
        isSelect = SELECTED.contains(bean);
        ivCheck.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        // categoryName needs at least one "-", or naming[1] is out of range. "A-B" gives a title
        // of partName>A>B.
        String[] naming = bean.getCategoryName().split("-");
        tvTitle.setText(bean.getPartName()+">"+naming[0]+">"+naming[1]);
        // A time holding "-" is shown as is, and any other value is treated as a stamp and
        // converted.
        if(bean.getCreateTime().contains("-"))
        {
            tvTime.setText(bean.getCreateTime());
        }
        else
        {
            tvTime.setText(DateUtil.stampToDate(bean.getCreateTime()));
        }
        //是否签字和状态
        if (bean.getAutograph() == 1) {
            tvStatus.setText("已签字");
        } else {
            // A status outside 0 to 3 sets no text here.
            switch (bean.getStatus()) {
                case 0: {
                    tvStatus.setText("草稿");
                    break;
                }
                case 1: {
                    tvStatus.setText("整改中");
                    break;
                }
                case 2: {
                    tvStatus.setText("待复核");
                    break;
                }
                case 3: {
                    tvStatus.setText("已完成");
                    break;
                }
            }
        }
    }
}
