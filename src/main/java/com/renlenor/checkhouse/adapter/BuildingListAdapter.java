/*
 * Lists buildings by name and tints the row at the chosen position grey, leaving the other rows
 * white. The chosen index is plain state set through setThisPosition and read on every bind. The
 * base class supplies the layout from getItemView and routes each row to bindHolder.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.BuildingAndFloorInfoBean;

import java.util.List;

public class BuildingListAdapter extends BaseRvAdapter<BuildingAndFloorInfoBean.DataBean> {
    private ClickListener mClickListener;
    //标识哪里选中
    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; rows are repainted the next time the adapter is notified to rebind.
     */
    public void setThisPosition(int select) {
        this.thisPosition = select;
    }
    /**
     * Highlighted row index. As an int field it starts at 0, so row 0 is tinted until
     * setThisPosition is called.
     */
    private int thisPosition;

    public BuildingListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override protected int getItemView() {
        return R.layout.item_floor_group;
    }

    @Override protected void bindHolder(BaseRvAdapter.ViewHolder holder, BuildingAndFloorInfoBean.DataBean s,
                                        int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvPosition.setText(s.getBuildingName());
        //当前背景颜色
        if(position==getthisPosition()){
            viewHolder.title.setBackgroundColor(Color.parseColor("#eff0f0"));
        }else {
            viewHolder.title.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public interface ClickListener {
        void click(int posiiton);
    }

    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView tvPosition;
        ImageView ivArrow;
        LinearLayout lyLine;
        RelativeLayout title;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
