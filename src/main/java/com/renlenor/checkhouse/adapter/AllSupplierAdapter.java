/*
 * Supplies BaseAdapterRV with AllSupplierHolder rows. The base class keeps the context and list,
 * and this subclass only builds a holder for each layout id, passing itself along.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.holder.AllSupplierHolder;

import java.util.List;

public class AllSupplierAdapter extends BaseAdapterRV {
    public AllSupplierAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup viewGroup, int
            layoutId) {
        return new AllSupplierHolder(context,viewGroup,this, layoutId);
    }
}
