/*
 * Renders one group of positions as a title plus a grid of position cells backed by
 * PositionDataAdapter. Each bind replaces the grid's adapter and click listener with ones built
 * from the current bean, so a recycled holder does not report cells of an earlier bean. Tapping a
 * cell marks that cell view selected and posts the matching element of bean.getPosition() on the
 * default EventBus, where a subscriber can pick it up.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.adapter.PositionDataAdapter;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;
import com.renlenor.checkhouse.view.MyGridView;

import org.greenrobot.eventbus.EventBus;

public class PositionHolder extends BaseHolderRV<QuestionTwoLevelBean.DataBean> {


    private View oldView;
    private int index;
    private TextView tvTitle;
    private MyGridView gridView;
    private boolean isSelect;

    public PositionHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewHolderType) {
        super(context, parent, adapter, viewHolderType, R.layout.house_item);
    }

    @Override
    public void onFindViews(View itemView) {
        tvTitle = (TextView) itemView.findViewById(R.id.tv_index);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
    }


    @Override
    protected void onRefreshView(final QuestionTwoLevelBean.DataBean bean, int position) {
        tvTitle.setText(bean.getOneTypeName());
        // The click handler below indexes bean.getPosition() with the grid position, so it relies
        // on this adapter listing the same items in the same order.
        PositionDataAdapter baseAdapter = new PositionDataAdapter(context, bean.getPosition());
        gridView.setAdapter(baseAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                view.setSelected(true);
                EventBus.getDefault().post(bean.getPosition().get(index));
            }
        });
    }

}
