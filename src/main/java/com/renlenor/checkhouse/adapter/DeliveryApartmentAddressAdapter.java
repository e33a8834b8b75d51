/*
 * Shows a list of names taken from items that implement CityInterface and reports the tapped row's
 * position to an OnTabSelectedListener. The list is held as a raw ArrayList and can be replaced
 * with setCities, which rebinds all rows; a null list shows nothing. A tap also stores its
 * position in currentPosition, which callers can read.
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
import com.renlenor.checkhouse.view.buildingSelector.CityInterface;

import java.util.ArrayList;

public class DeliveryApartmentAddressAdapter extends RecyclerView.Adapter<DeliveryApartmentAddressAdapter.MyViewHolder> {

    private Context context;
    /**
     * Raw list: every element must implement CityInterface, because onBindViewHolder casts it and
     * any other type throws ClassCastException.
     */
    private ArrayList cities;
    public int currentPosition = 0;

    private OnTabSelectedListener onTabSelectedListener;

    public DeliveryApartmentAddressAdapter(Context context, ArrayList cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public DeliveryApartmentAddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryApartmentAddressAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_building, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeliveryApartmentAddressAdapter.MyViewHolder holder, final int position) {
        holder.tv.setText(((CityInterface)cities.get(position)).getCityName());
        // The row's tag holds the element itself, so a view can be traced back to its item.
        holder.itemView.setTag(cities.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布数据
                if (onTabSelectedListener != null) {
                    // currentPosition changes only when a listener is set; without one the tap is
                    // ignored and the previous value stays.
                    currentPosition = position;
                    onTabSelectedListener.onTabSelected(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, including one passed to setCities, is shown as empty rather than throwing.
        return cities == null?0:cities.size();
    }


    /**
     * Looks up the text and image views once per inflated row, so binding does not search the row
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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

    public void setCities(ArrayList cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }


    public interface OnTabSelectedListener {

        //城市选择回调方法
        void onTabSelected(int position);
    }
}
