/*
 * Connects PositionHolder to the BaseAdapterRV base class. The base receives the context and list.
 * createViewHolder builds a new PositionHolder, passing it the parent, this adapter and the view
 * type.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.holder.PositionHolder;

import java.util.List;

public class PositionAdapter extends BaseAdapterRV {

    public PositionAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup root, int viewType) {
        return new PositionHolder(mContext, root, this, viewType);
    }
}
