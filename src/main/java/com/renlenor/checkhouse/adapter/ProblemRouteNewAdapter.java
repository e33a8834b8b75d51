/*
 * Chooses the row holder for a BaseAdapterRV by the type fixed at construction. Type 1 builds
 * ProblemRouteHolder and any other value builds ProblemRouteHolderForOffline, each given this
 * adapter and the viewType.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.holder.ProblemRouteHolder;
import com.renlenor.checkhouse.holder.ProblemRouteHolderForOffline;

import java.util.List;

public class ProblemRouteNewAdapter extends BaseAdapterRV {
    private int type;

    public ProblemRouteNewAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
       // The choice ignores viewType, so every row of one adapter uses the same holder class.
       if(type == 1){
           return new ProblemRouteHolder(context, parent, this, viewType);
       }else{
           return new ProblemRouteHolderForOffline(context, parent, this, viewType);
       }
    }
}
