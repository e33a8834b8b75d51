/*
 * Shows pending work items as rows. Each row has a remark, an icon, a work-type label, an overdue
 * tag and a creation time, and tapping a row opens a web page for that item. setData replaces the
 * adapter's own list and redraws every row. onBindViewHolder derives all views from one
 * PendingDisposal. On a tap, an item with blstatus 1 is first reported to the OnReadListener by
 * its blid. A relative path is then built from the work type, status and id and passed to
 * WorkH5Activity as the "url" extra. Items that yield no path open nothing.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.fragment.WorkH5Activity;
import com.renlenor.checkhouse.http.api.PendingDisposal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.BusinessViewHolder>{

    /**
     * The adapter owns this list. setData copies the elements in, so later changes to the caller's
     * list show only after another setData call, and the argument must not be null.
     */
    private List<PendingDisposal> data = new ArrayList<>();
    private Context mContext;
    private OnReadListener mListener;
    /**
     * One formatter serves every row. createDate is read as epoch milliseconds and shown in the
     * device's default time zone as minutes precision, for example "2020-05-01 09:30".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public BusinessListAdapter(Context mContext){
        this.mContext = mContext;
    }
    public void setOnReadListener(OnReadListener listener){
        mListener = listener;
    }
    public void setData(List<PendingDisposal> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public BusinessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_list, parent, false);
        return new BusinessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessViewHolder holder, int position) {
        PendingDisposal item = data.get(position);
        holder.tvDesc.setText(item.getRemark());

        // Status 1 shows the unread dot and any other value hides it.
        int readCount = item.getBlstatus();
        if (readCount == 1) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }
        // For type 1 the icon depends on blstatus: 0 gives item_yb and any other value gives
        // item_db. Types 2 and 3 have fixed icons, and any other type sets no image here.
        int type = item.getType();
        if (type == 1){
            if (item.getBlstatus() == 0) {
                holder.ivImg.setImageResource(R.drawable.item_yb);
            }else {
                holder.ivImg.setImageResource(R.drawable.item_db);
            }
        }else if (type == 2){
            holder.ivImg.setImageResource(R.drawable.item_yj);
        }else if (type == 3){
            holder.ivImg.setImageResource(R.drawable.item_msg);
        }
        // Work type 0 is a complaint, 1 a repair report, 2 a suggestion and 3 a consultation, and
        // every other value falls through to centralized handover.
        int worktype = item.getWorkType();
        if (worktype == 0) {
            holder.tvWorkType.setText("客诉");
        } else if (worktype == 1) {
            holder.tvWorkType.setText("报事保修");
        } else if (worktype == 2) {
            holder.tvWorkType.setText("建议");
        } else if (worktype == 3) {
            holder.tvWorkType.setText("咨询");
        } else {
            holder.tvWorkType.setText("集中交付");
        }
        // A tag appears only for work types 0 to 2 with cqTime 1. Complaints use "超期" and types 1
        // and 2 use "超时", with the day count added when it is positive, so 3 days gives "超期3天".
        // The empty text in the other branches clears a tag left by a recycled row.
        int cqTime = item.getCqTime();
        if (worktype == 0) {
            if (cqTime == 1) {
                int overTimeDays = item.getOverTimeDays();
                if (overTimeDays > 0) {
                    holder.tvOverTime.setText("超期"+overTimeDays+"天");
                } else {
                    holder.tvOverTime.setText("超期");
                }
            }else {
                holder.tvOverTime.setText("");
            }
        } else if (worktype == 1 || worktype == 2) {
            if (cqTime == 1) {
                int overTimeDays = item.getOverTimeDays();
                if (overTimeDays > 0) {
                    holder.tvOverTime.setText("超时"+overTimeDays+"天");
                } else {
                    holder.tvOverTime.setText("超时");
                }
            }else {
                holder.tvOverTime.setText("");
            }
        } else {
            holder.tvOverTime.setText("");
        }
        long date = item.getCreateDate();
        holder.tvDate.setText(sdf.format(new Date(date)));
        // The listener captures item, type and worktype from this bind, so a tap always acts on
        // the item shown when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            // The adapter itself never changes blstatus or the dot here, so the dot stays until
            // new data is set.
            if (item.getBlstatus() == 1 && mListener != null) {
                mListener.read(item.getBlid()+"");
            }
            String url = null;
            // Complaint pages are chosen by rcstatus. For example, id 42 with status "2" gives
            // "/Transaction/TransactStatus/42/1?fromLevelOne". Statuses "4" and "7" both lead to
            // TransactDetails, and a null or unlisted status leaves url null.
            if (worktype == 0) {
                String status = item.getRcstatus();
                int id = item.getPkReceptionCenteId();
                if ("1".equals(status)) {
                    url = "/Transaction/TransactStatus/" + id + "/"+status + "?fromLevelOne";
                } else if ("2".equals(status)) {
                    url = "/Transaction/TransactStatus/" + id + "/" + "1" + "?fromLevelOne";
                } else if ("3".equals(status)) {
                    url = "/Transaction/TransactStatus/" + id + "/" + status + "?fromLevelOne";
                } else if ("4".equals(status)) {
                    url = "/Transaction/TransactDetails/" + id + "?fromLevelOne";
                } else if ("5".equals(status)) {
                    url =  "/Transaction/TransactReturn/" + id + "?fromLevelOne";
                } else if ("6".equals(status)) {
                    url = "/Transaction/ClosureGuest/" + id + "?fromLevelOne";
                } else if ("7".equals(status)) {
                    url = "/Transaction/TransactDetails/" + id + "?fromLevelOne";
                }
            } else {
                String status = item.getWorkStatus();
                int id = item.getPkWorkId();
                 // Other work types use pkWorkId. Type 3 gets the detail page, and every other
                 // type appends workStatus as it is, so id 7 with status "2" gives
                 // "/Transaction/WorkConduct/7/2?fromLevelOne".
                 if (type == 3) {
                    url = "/Transaction/WorkDetail/WorkDetail/" + id + "?fromLevelOne";
                } else {
                    url = "/Transaction/WorkConduct/"+ id+"/"+status + "?fromLevelOne";
                }
            }
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(mContext, WorkH5Activity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Called on a tap for items whose blstatus is 1, with blid turned into a String.
     */
    public interface OnReadListener {
        void read(String id);
    }

    class BusinessViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        View redDot;
        TextView tvDesc, tvWorkType, tvOverTime, tvDate;

        public BusinessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
