/*
 * Renders CurrentTaskBean.DataBean items into item_task rows on top of BaseRvAdaper. Each row
 * shows a slash-joined room/part/category path, the creator, the formatted creation time, and a
 * label, icon and action text chosen by status. Quick mode, toggled by showSelect, reveals a
 * selector image on status-1 rows only. Selected rows are kept as positions in Livelist, and each
 * toggle posts the row's bean on the default EventBus. A whereFrom of "3" always hides the action
 * row.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdaper;
import com.renlenor.checkhouse.bean.CurrentTaskBean;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskListAdapter extends BaseRvAdaper<CurrentTaskBean.DataBean> {
    /**
     * Read on every bind. showSelect flips it and rebinds all rows.
     */
    public boolean isQuick;
    private Context context;
    private boolean isLegacy;
    /**
     * Holds the positions, not the beans, of selected rows. They are not shifted when the list
     * changes, and nothing here clears them.
     */
    private List<Integer> Livelist = new ArrayList<>();
    private String whereFrom;

    public TaskListAdapter(Context context, List<CurrentTaskBean.DataBean> list, boolean isLegacy, String whereFrom) {
        super(context, list);
        this.context = context;
        this.isLegacy = isLegacy;
        this.whereFrom = whereFrom;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(BaseRvAdaper.ViewHolder baseHolder, CurrentTaskBean.DataBean item, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        final CurrentTaskBean.DataBean bean = item;
        // Storing the position on the view lets the selection check and the click handler below
        // key on the row currently bound to this recycled holder.
        holder.ivSelect.setTag(position);
        String roomName = bean.getRoomName();
        // The category name must be non-null. For "A-B-C" the split gives three parts but only two
        // are shown: room/part/A/B. "A-" splits to just ["A"] because trailing empty parts are
        // dropped, so it takes the one-part branch.
        if (bean.getCategoryName().contains("-")) {
            String[] strings = bean.getCategoryName().split("-");
            if (strings.length > 1) {
                // The room name leads the path only when it is non-null and the isQuestion
                // preference is not -1. A missing preference reads as 0, so the room name is shown
                // by default.
                if (roomName != null && SharedPreferencesUtil.getInteger("isQuestion", 0) != -1) {
                    holder.tvIssuess.setText(roomName + "/" + bean.getPartName() + "/" + strings[0] + "/" + strings[1]);
                } else {
                    holder.tvIssuess.setText(bean.getPartName() + "/" + strings[0] + "/" + strings[1]);
                }
            } else {
                if (roomName != null && SharedPreferencesUtil.getInteger("isQuestion", 0) != -1) {
                    holder.tvIssuess.setText(roomName + "/" + bean.getPartName() + "/" + strings[0]);
                } else {
                    holder.tvIssuess.setText(bean.getPartName() + "/" + strings[0]);
                }
            }
        } else {
            if (roomName != null&&SharedPreferencesUtil.getInteger("isQuestion",0)!=-1) {
                holder.tvIssuess.setText(roomName + "/" + bean.getPartName() + "/" + bean.getCategoryName());
            } else {
                holder.tvIssuess.setText(bean.getPartName() + "/" + bean.getCategoryName());
            }

        }
        holder.tvName.setText(bean.getCreateName());
        holder.tvTime.setText(DateUtil.stampToDate(bean.getCreateTime()));
        // Reset on every bind because a recycled holder may have had the action row hidden by a
        // status-3 row or by whereFrom "3".
        holder.rLAction.setVisibility(View.VISIBLE);
        // Statuses 0, 1 and 2 each set a label, an icon and an action text. Status 3 sets a label
        // and hides the action row. Any other value leaves the label, icon and text from the
        // holder's previous row.
        if (bean.getStatus() == 0) {
            holder.tvBatchType.setText("草稿");
            holder.ivState.setImageResource(R.drawable.tijiao);
            holder.tvAction.setText("提交");
        } else if (bean.getStatus() == 1) {
            holder.tvBatchType.setText("待处理");
            holder.ivState.setImageResource(R.drawable.chuli);
            holder.tvAction.setText("处理");
        } else if (bean.getStatus() == 2) {
            holder.tvBatchType.setText("待复核");
            holder.ivState.setImageResource(R.drawable.shenghe);
            holder.tvAction.setText("复核");
        } else if (bean.getStatus() == 3) {
            holder.tvBatchType.setText("已关闭");
            holder.rLAction.setVisibility(View.GONE);
        }
        // Only status-1 rows can be selected, and only while quick mode is on.
        if (isQuick && bean.getStatus() == 1) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // Selection is restored from Livelist, not from the view's own state, because this
        // ImageView may last have been selected for another position.
        if (Livelist.contains(holder.ivSelect.getTag())) {
            holder.ivSelect.setSelected(true);
        } else {
            holder.ivSelect.setSelected(false);
        }

        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is passed as an Object, so remove deletes that value rather than
                // treating it as an index. For example, tapping row 4 twice adds 4 and then
                // removes 4.
                if (!Livelist.contains(holder.ivSelect.getTag())) {
                    Livelist.add((Integer) v.getTag());
                } else {
                    Livelist.remove(holder.ivSelect.getTag());
                }
                holder.ivSelect.setSelected(!holder.ivSelect.isSelected());
                // The bean is posted on both select and deselect, so the event alone does not say
                // which one happened.
                EventBus.getDefault().post(bean);
            }
        });
        // This check comes last so it overrides the status branch, which may just have made the
        // action row visible.
        if ("3".equals(whereFrom)) {
            holder.rLAction.setVisibility(View.GONE);
        }

    }

    /**
     * Flips quick mode and rebinds every row. Positions already in Livelist are kept, so they show
     * as selected again when quick mode returns.
     */
    public void showSelect() {
        isQuick = !isQuick;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemView() {
        return R.layout.item_task;
    }

    static class ViewHolder extends BaseRvAdaper.ViewHolder {
        TextView tvIssuess;
        TextView tvName;
        TextView tvTime;
        TextView tvBatchType;
        ImageView ivState;
        TextView tvAction;
        LinearLayout rLAction;
        Button btnEdit;
        ImageView ivSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
