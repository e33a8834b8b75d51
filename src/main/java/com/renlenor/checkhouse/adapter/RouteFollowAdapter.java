/*
 * Creates route-follow rows through BaseAdapterRV, choosing one of two holder classes by a mode
 * flag fixed at construction. Each holder also receives the list size as it was when the adapter
 * was built.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renlenor.checkhouse.base.BaseAdapterRV;
import com.renlenor.checkhouse.base.BaseHolderRV;
import com.renlenor.checkhouse.holder.RouteFollowHolder;
import com.renlenor.checkhouse.holder.RouteFollowHolderForOffline;

import java.util.List;

public class RouteFollowAdapter extends BaseAdapterRV {

    private int type;
    private int dataSise;

    public RouteFollowAdapter(Context context, List datas, int type) {
        super(context, datas);
        this.type=type;
        // The size is read once here, so later additions or removals in the list do not reach new
        // holders. A null list throws at this point.
        this.dataSise=datas.size();
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Only type 1 selects RouteFollowHolder; every other value selects
        // RouteFollowHolderForOffline.
        if(type==1) {
            return new RouteFollowHolder(context, parent, this,viewType,dataSise);
        }
        else {
            return new RouteFollowHolderForOffline(context, parent, this,viewType,dataSise);
        }

    }
}
