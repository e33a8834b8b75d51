/*
 * Generic RecyclerView adapter over a list. Subclasses create BaseHolderRV holders, and binding
 * passes each item and its position to the holder's refreshView. The list is held by reference,
 * and both setDatas and remove redraw the whole list.
 */
package com.renlenor.checkhouse.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter {
    public List<T> listData;
    private Context context;

    public BaseAdapterRV(Context context, List<T> list_data) {
        this.context = context;
        this.listData = list_data;
    }

    abstract public BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolderRV<T>) holder).refreshView(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    /**
     * 刷新全部数据
     *
     * @param datas 新数据
     */
    public void setDatas(List<T> datas) {
        this.listData = datas;
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     *
     * @param elem 要移除的数据
     */
    public void remove(T elem) {
        // Removes the first equal element; the full redraw happens even when nothing matched.
        listData.remove(elem);
        notifyDataSetChanged();
    }

}
