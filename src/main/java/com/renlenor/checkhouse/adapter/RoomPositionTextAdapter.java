/*
 * Shows a list of QuestionThreeLevelBean.DataBean items as tappable text rows, each inflated from
 * flow_item and labelled with the bean's type name. A caller builds the adapter with a list, then
 * may register an OnTextClick through setListener. A tap on a row passes that row's bean to the
 * listener. Taps are ignored while no listener is set.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.QuestionThreeLevelBean;

import java.util.List;

public class RoomPositionTextAdapter extends
        RecyclerView.Adapter<RoomPositionTextAdapter.TagTextHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied. A null list yields zero items, so onBindViewHolder only
     * dereferences it when the count is above zero.
     */
    private final List<QuestionThreeLevelBean.DataBean> mList;
    private OnTextClick mListener;

    public void setListener(OnTextClick listener) {
        mListener = listener;
    }

    public RoomPositionTextAdapter(Context context, List<QuestionThreeLevelBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public TagTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flow_item, parent, false);
        TagTextHolder holder = new TagTextHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(TagTextHolder holder, int position) {
        final QuestionThreeLevelBean.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getTypeName());
        // The lambda captures the bean, not the position, so a tap reports the item bound at that
        // moment. mListener is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class TagTextHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TagTextHolder(View inflate) {
            super(inflate);
            tvName = inflate.findViewById(R.id.tv_item);
        }
    }

    public interface OnTextClick {
        void onClick(QuestionThreeLevelBean.DataBean bean);
    }
}
