/*
 * Grid adapter for the rooms of one floor. Each cell is a delivery_choose_item view whose tv_tag
 * shows the room number in bold 15sp text, centred in a 200 by 100 pixel box. A null list gives
 * zero cells, getItem returns null and getItemId returns 0.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.BatchRoomListBean;

import java.util.List;

public class RoomListGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<BatchRoomListBean.DataBean.RoomListBean.RoomBean> mList;
    private int selectorPosition;

    public RoomListGridViewAdapter(Context context, List<BatchRoomListBean.DataBean.RoomListBean.RoomBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(mContext, R.layout.delivery_choose_item, null);
        TextView tv_tag = (TextView) inflate.findViewById(R.id.tv_tag);
        // Concatenating with "" turns getRoomNum's value into a String, so setText always receives
        // text whatever that value's type.
        tv_tag.setText("" + mList.get(position).getRoomNum());
        tv_tag.setGravity(Gravity.CENTER);
        tv_tag.setTextSize(15);
        tv_tag.setWidth(200);
        tv_tag.setHeight(100);
        tv_tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return inflate;
    }

    /**
     * Stores pos and calls notifyDataSetChanged, so the grid redraws all its cells.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }
}
