/*
 * Shows one row per floor: a floor label plus a grid of that floor's rooms. Each row gets its own
 * DeliveryRoomGridViewAdapter. BaseRvAdapter inflates house_item for each row and calls
 * createViewHolder, where ButterKnife fills the holder's views. BaseRvAdapter then hands each item
 * to bindHolder. Taps on a room cell are passed to an optional ClickListener as the floor index
 * and the room index.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class DeliveryHouseAdapter extends BaseRvAdapter<RoomInfoByDeliverBean.DataBean> {
    CheckAllGridViewAdapter adapter;
    private ClickListener mClickListener;

    public DeliveryHouseAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new DeliveryHouseAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(BaseRvAdapter.ViewHolder holder, RoomInfoByDeliverBean.DataBean itemData, final int position) {
        DeliveryHouseAdapter.ViewHolder viewHolder = (DeliveryHouseAdapter.ViewHolder) holder;
        // A new grid adapter is built on every bind, so a recycled row always shows the rooms of
        // the floor now bound to it.
        DeliveryRoomGridViewAdapter adapter = new DeliveryRoomGridViewAdapter(context, itemData.getRoom());
        viewHolder.mGridView.setAdapter(adapter);
        viewHolder.mGridView.setHorizontalSpacing(1);
        viewHolder.mGridView.setVerticalSpacing(-10);
        // The floor code gets an "F" suffix, so a floor code of 3 shows as "3F".
        viewHolder.mTvIndex.setText(itemData.getFloorCode() + "F");
        // The listener is only attached while mClickListener is set. Rows bound before
        // setClickListener is called get no item listener until they are bound again.
        if (mClickListener != null) {
            viewHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // position is the floor row, captured as final when the row was bound.
                    // position1 is the tapped cell inside that floor's grid.
                    mClickListener.click(position, position1);
                }
            });
        }
    }

    @Override
    protected int getItemView() {
        return R.layout.house_item;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * DeliveryHouseAdapter$ViewHolder_ViewBinding. Renaming them means changing that binding class
     * as well.
     */
    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView mTvIndex;
        MyGridView mGridView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the outer row index first and the inner grid cell index second.
     */
    public interface ClickListener {
        void click(int position, int position1);
    }
}
