/*
 * Shows quick-check issue beans in a RecyclerView and, in any mode other than 1, lets the user
 * toggle rows in and out of a selection. setData swaps in the list and mode, then redraws all
 * rows. onBindViewHolder builds each row's path text, creator, time and status label and wires the
 * toggle. The select flag lives on the beans, so it survives rebinding, and after every toggle
 * getSelect rescans the list so the listener gets the whole current selection.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.QuickListBean;
import com.renlenor.checkhouse.utils.DateUtil;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AllListIssuesAdapter
        extends RecyclerView.Adapter<AllListIssuesAdapter.IssuesViewHolder> {

    private List<QuickListBean> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Mode from setData: 1 hides the selection icon and sets no toggle, while any other value
     * enables both.
     */
    private int mType;

    public AllListIssuesAdapter(Context context) {
        mContext = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so select flags set by taps appear on the caller's beans;
     * passing null yields zero rows.
     */
    public void setData(List<QuickListBean> data, int type) {
        mData = data;
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public IssuesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_list_issues, parent, false);
        return new IssuesViewHolder(view);
    }

    @Override public void onBindViewHolder(IssuesViewHolder holder, int position) {
        if (mData != null) {
            QuickListBean bean = mData.get(position);
            String roomName = bean.getRoomName();
            // Only the first two '-'-separated parts of the category are shown: for category
            // "A-B-C" and part "Wall" the text is "Wall/A/B". In every branch the room name is
            // prefixed only when it is non-null and the "isQuestion" preference is 0, its default.
            if (bean.getCategoryName().contains("-")){
                String[] s = bean.getCategoryName().split("-");
                if(s.length > 1){
                    if(roomName != null&&SharedPreferencesUtil.getInteger("isQuestion",0)==0){
                        holder.tvIssuess.setText(roomName + "/"+ bean.getPartName() +"/"+ s[0]+"/"+s[1]);
                    }else {
                        holder.tvIssuess.setText(bean.getPartName() +"/"+ s[0]+"/"+s[1]);
                    }
                }else{
                    // A category like "A-" splits to ["A"] because trailing empty pieces are
                    // dropped, so only one part is shown.
                    if(roomName != null&&SharedPreferencesUtil.getInteger("isQuestion",0)==0){
                        holder.tvIssuess.setText(roomName + "/" + bean.getPartName() +"/"+ s[0]);
                    }else {
                        holder.tvIssuess.setText(bean.getPartName() + "/" + s[0]);
                    }
                }
            }else
            if (roomName != null&&SharedPreferencesUtil.getInteger("isQuestion",0)==0) {
                holder.tvIssuess.setText(roomName + "/" + bean.getPartName() + "/"
                                         + bean.getCategoryName());
            } else {
                holder.tvIssuess.setText(bean.getPartName() + "/" + bean.getCategoryName());
            }

            holder.tvName.setText(bean.getCreateName());
            holder.tvTime.setText(DateUtil.stampToDate(bean.getCreateTime()));
            // Status codes 0 to 3 map to draft, pending, awaiting review and closed; other codes
            // leave the label unchanged.
            if (bean.getStatus() == 0) {
                holder.tvType.setText("草稿");
            } else if (bean.getStatus() == 1) {
                holder.tvType.setText("待处理");
            }else if(bean.getStatus()==2){
                holder.tvType.setText("待复核");
            }else if (bean.getStatus()==3){
                holder.tvType.setText("已关闭");
            }
            if (mType != 1) {
                holder.ivSelect.setVisibility(View.VISIBLE);
                boolean select = bean.isSelect();
                if (select) {
                    holder.ivSelect.setSelected(true);
                } else {
                    holder.ivSelect.setSelected(false);
                }
                // select is captured at bind time. notifyDataSetChanged rebinds every row so the
                // next tap reads the new flag; without it a second tap on this row would flip from
                // the stale value.
                holder.itemView.setOnClickListener(v -> {
                    holder.ivSelect.setSelected(!select);
                    bean.setSelect(!select);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(getSelect());
                    }
                });
            } else {
                holder.ivSelect.setVisibility(View.GONE);

            }
        }
    }

    @Override public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    class IssuesViewHolder extends RecyclerView.ViewHolder {
        TextView tvIssuess;
        TextView tvName;
        TextView tvTime;
        TextView tvType;
        ImageView ivSelect;

        public IssuesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns a fresh list of the beans whose select flag is set, in list order; it is empty when
     * none are set or the data is null.
     */
    public List<QuickListBean> getSelect() {
        List<QuickListBean> selectList = new ArrayList<>();
        if (mData != null) {
            for (QuickListBean bean : mData) {
                if (bean.isSelect()) {
                    selectList.add(bean);
                }
            }
        }

        return selectList;
    }

    public interface OnItemClickListener {
        void onItemClick(List<QuickListBean> selectList);
    }
}
