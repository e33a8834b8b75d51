/*
 * Lists the rooms of a house. Each row shows a room name and a badge counting questions that are
 * not drafts. BaseRvAdapter inflates item_part_list and creates holders through createViewHolder.
 * ButterKnife fills tvPosition and tvNumber, and bindHolder then fills them from each item. A
 * ClickListener can be stored through setClickListener.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.RoomInfoBean;
import com.renlenor.checkhouse.utils.Logger;

import java.util.List;

public class PartListAdapter extends BaseRvAdapter<RoomInfoBean.DataBean.RoomNameQuestionNumBean> {
    private ClickListener mClickListener;

    public PartListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new PartListAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(BaseRvAdapter.ViewHolder holder, RoomInfoBean.DataBean.RoomNameQuestionNumBean itemData, final int position) {
        PartListAdapter.ViewHolder viewHolder = (PartListAdapter.ViewHolder) holder;
        viewHolder.tvPosition.setText(itemData.getRoom_name());
        // Logs both counts under the tag "xyz" before the badge is decided.
        Logger.i("xyz", "问题数：" + itemData.getQuestionNum() + "       草稿数：" + itemData.getDraftNum());
        // The badge shows questions minus drafts, and only when that is positive. For example, 5
        // questions and 2 drafts show "3", while 2 and 2 hide the badge.
        if ((itemData.getQuestionNum() - itemData.getDraftNum()) > 0) {
            viewHolder.tvNumber.setText("" + (itemData.getQuestionNum() - itemData.getDraftNum()));
            viewHolder.tvNumber.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden explicitly so a recycled row does not keep a count from an
            // earlier item.
            viewHolder.tvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemView() {
        return R.layout.item_part_list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Its fields are filled by ButterKnife.bind through PartListAdapter$ViewHolder_ViewBinding, so
     * renaming them requires changing that class as well.
     */
    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView tvPosition;
        TextView tvNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void click(int position);
    }
}
