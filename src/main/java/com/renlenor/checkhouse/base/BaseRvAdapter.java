package com.renlenor.checkhouse.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses give the row layout (getItemView), make the
 * holder (createViewHolder) and fill it (bindHolder); a tap on a row goes to the
 * OnItemClickListener with that row's item and position. The list may be null, which shows no
 * rows.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvAdapter.ViewHolder> {

    protected Context context;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRvAdapter(Context context, List<T> list) {
        this.context = context;
        this.mDatas = list;
    }

    /**
     * 条目布局
     */
    protected abstract int getItemView();

    protected abstract ViewHolder createViewHolder(View view);

    protected abstract void bindHolder(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemView(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T item = mDatas.get(position);
        // Set before bindHolder, so a subclass may still put its own listener on the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item, position);
                }
            }
        });
        bindHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 重置数据: the adapter keeps the given list itself and redraws.
     */
    public void setData(List<T> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据 (下一页) to the end of the current list and redraw.
     */
    public void addData(List<T> list) {
        if (mDatas == null) {
            mDatas = list;
        } else {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
