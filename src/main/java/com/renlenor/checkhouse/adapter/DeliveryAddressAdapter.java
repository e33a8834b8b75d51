/*
 * Shows a list of group names, one text row per GroupListBean, and reports taps by position to a
 * single OnTabSelectedListener. setCities swaps the list and setSelected records the chosen
 * position; both rebind every row through notifyDataSetChanged. setItemSize maps a position to an
 * offset and refreshes the list for positions outside 0 to 3.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.GroupListBean;

import java.util.ArrayList;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<GroupListBean> cities;
    /**
     * Selected row index, set by setSelected and compared in onBindViewHolder; it starts at the
     * first row.
     */
    public int currentPositon = 0;

    private DeliveryAddressAdapter.OnTabSelectedListener onTabSelectedListener;

    public DeliveryAddressAdapter(Context context, ArrayList<GroupListBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public DeliveryAddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryAddressAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_building, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeliveryAddressAdapter.MyViewHolder holder, final int position) {
        holder.tv.setText(cities.get(position).getGroupName());
        // Each row carries its bean as a tag, so code that holds only the view can get the item
        // back.
        holder.itemView.setTag(cities.get(position));
        if (currentPositon == position) {
            // Both branches use R.color.white, so the selected row is drawn the same as the
            // others.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The position captured here comes from this bind, and a tap reports it until the row is
        // bound again. With no listener set, taps are ignored.
        holder.itemView.setOnClickListener(view -> {
            // 发布数据
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    // 获取位置的偏移量
    public int setItemSize(int positon) {
        int offectPosition = 0;
        switch (positon) {
            case 0:
                offectPosition = 0;
                break;
            case 1:
                offectPosition = 1;
                break;
            case 2:
                offectPosition = 2;
                break;
            case 3:
                offectPosition = 3;
                break;
            default:
                this.notifyDataSetChanged();
                break;
        }
        return offectPosition;
    }

    /**
     * Rebinds all rows rather than just the old and new ones, so the background choice in
     * onBindViewHolder is applied again everywhere.
     */
    public void setSelected(int position) {
        currentPositon = position;
        // 更新postion的视图
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * This public field holds the same view as RecyclerView.ViewHolder.itemView and hides it
         * by name.
         */
        public View itemView;
        public TextView tv;
        public ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tv = (TextView) itemView.findViewById(R.id.item_address_tv);
            this.img = (ImageView) itemView.findViewById(R.id.item_address_img);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Raw ArrayList, so the elements are not checked here. onBindViewHolder calls getGroupName on
     * each one, so each must be a GroupListBean.
     */
    public void setCities(ArrayList cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    public interface OnTabSelectedListener {

        //城市选择回调方法
        void onTabSelected(int position);
    }
}
