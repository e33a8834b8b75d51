/*
 * Shows one supplier row in a RecyclerView list and reports taps through the default EventBus. The
 * holder inflates R.layout.item_all_supplier and writes the supplier name on each bind. A tap
 * posts the bound bean, so any subscriber for that bean type receives the chosen supplier.
 */
package com.renlenor.checkhouse.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.bean.SupplierAndPersonBean;

import org.greenrobot.eventbus.EventBus;

public class AllSupplierHolder extends BaseHolderRV<SupplierAndPersonBean.SupplierNameAndIdBean> {

    private TextView tvSupplier;

    public AllSupplierHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewHolderType) {
        super(context, parent, adapter, viewHolderType, R.layout.item_all_supplier);
    }

    @Override
    public void onFindViews(View itemView) {
        // The cast is unchecked: tv_supplier in the layout must be a TextView, or a
        // ClassCastException follows.
        tvSupplier = (TextView) itemView.findViewById(R.id.tv_supplier);
    }

    @Override
    protected void onRefreshView(final SupplierAndPersonBean.SupplierNameAndIdBean bean, int position) {
        tvSupplier.setText(bean.getSupplierName());
    }

    /**
     * The bean posted is the one the row was last bound to, so after recycling a tap reports the
     * current supplier.
     */
    @Override
    protected void onItemClick(View item, int position, SupplierAndPersonBean.SupplierNameAndIdBean bean) {
        //发送数据
        EventBus.getDefault().post(bean);
    }
}
