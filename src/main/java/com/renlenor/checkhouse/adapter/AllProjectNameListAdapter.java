/*
 * Lists projects by name, with a check icon on the currently chosen one, and reports taps to a
 * ClickListener. The chosen project is held as an id string. If none is given, binding row 0
 * adopts that row's project id and saves it under the "pk_project" preference key. A tap does not
 * change the stored id here; it shows the icon on the tapped row and hands the bean to the
 * listener.
 */
package com.renlenor.checkhouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.http.api.ProjectBean;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.List;

public class AllProjectNameListAdapter
        extends RecyclerView.Adapter<AllProjectNameListAdapter.ProjectNameViewHolder> {
    private List<ProjectBean> mData;
    /**
     * Project id of the selected row, compared with each bean's id during binding to decide icon
     * visibility.
     */
    private String selectPkPrject;

    private ClickListener mClickListener;

    public AllProjectNameListAdapter(List<ProjectBean> data, String pk_select) {
        mData = data;
        selectPkPrject = pk_select;
    }

    @Override public ProjectNameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_left_project, viewGroup, false);
        return new ProjectNameViewHolder(view);
    }

    @Override public void onBindViewHolder(ProjectNameViewHolder holder, int i) {
        ProjectBean bean = mData.get(i);
        holder.tvName.setText(bean.getProjectName());
        //默认选中第一个项目
        if (TextUtils.isEmpty(selectPkPrject) && i == 0) {
            selectPkPrject = bean.getProjectId();
            SharedPreferencesUtil.putString("pk_project", selectPkPrject);
        }
        // Visibility is set on both branches because holders are reused between rows.
        if (bean.getProjectId().equals(selectPkPrject)) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            holder.ivSelect.setVisibility(View.VISIBLE);
            if (mClickListener != null) {
                mClickListener.click(bean);
            }
        });
    }

    @Override public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    class ProjectNameViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView tvName;
        ImageView ivSelect;

        public ProjectNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void click(ProjectBean bean);
    }
}
