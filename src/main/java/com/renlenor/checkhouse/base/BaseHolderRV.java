package com.renlenor.checkhouse.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holder for BaseAdapterRV. The constructor inflates layoutId, binds the ButterKnife fields of
 * the subclass and calls onFindViews; refreshView, called by BaseAdapterRV.onBindViewHolder,
 * remembers the item and calls onRefreshView. A tap on the row goes to onItemClick with the item
 * last bound.
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {

    protected Context context;
    protected BaseAdapterRV<T> adapter;
    protected int viewType;
    protected T bean;
    protected int position;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int viewType, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        this.adapter = adapter;
        this.viewType = viewType;
        ButterKnife.bind(this, itemView);
        onFindViews(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, position, bean);
            }
        });
    }

    /**
     * 查找控件
     */
    public abstract void onFindViews(View itemView);

    /**
     * 刷新数据
     */
    public void refreshView(T item, int position) {
        this.bean = item;
        this.position = position;
        onRefreshView(item, position);
    }

    protected abstract void onRefreshView(T bean, int position);

    /**
     * 条目点击, does nothing unless a subclass overrides it
     */
    protected void onItemClick(View view, int position, T bean) {
    }
}
