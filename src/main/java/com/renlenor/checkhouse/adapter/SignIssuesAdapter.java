/*
 * Gives BaseAdapterRV a SignIssuesHolder for every row of the given list. The base class owns the
 * data, and each holder receives this adapter and the view type.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.holder.SignIssuesHolder;

import java.util.List;

public class SignIssuesAdapter extends BaseAdapterRV {

    public SignIssuesAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new SignIssuesHolder(context, parent, this, viewType);
    }
}
