/*
 * Shows a list of question items as text tags in a RecyclerView. Each row is inflated from
 * flow_item and shows the item's question description. A tapped row's DataBean goes to an optional
 * listener. The list is held by reference, so changes to it show only after the caller notifies
 * the adapter.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.QuestionFourLevelBean;

import java.util.List;

public class PostionTagTextAdapter extends RecyclerView.Adapter<PostionTagTextAdapter.TagTextHolder> {
    private final Context mContext;
    private final List<QuestionFourLevelBean.DataBean> mList;
    /**
     * This field is read at click time, not at bind time, so a listener set after rows are bound
     * still receives taps.
     */
    private OnClickItemListener mListener;

    public void setListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    public PostionTagTextAdapter(Context context, List<QuestionFourLevelBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public TagTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_item, parent, false);
        return new TagTextHolder(view);
    }

    @Override
    public void onBindViewHolder(TagTextHolder holder, int position) {
        QuestionFourLevelBean.DataBean data = mList.get(position);
        holder.tvName.setText(data.getQuestionDes());
        // Rebinding replaces this click listener, so a tap always reports the bean currently shown
        // in this holder.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClickItem(data);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    public interface OnClickItemListener {
        void onClickItem(QuestionFourLevelBean.DataBean bean);
    }

    class TagTextHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TagTextHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
