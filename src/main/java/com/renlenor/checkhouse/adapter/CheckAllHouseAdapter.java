/*
 * Lists floors as rows, each with a floor label and a nested grid of that floor's rooms driven by
 * CheckAllGridViewAdapter. BaseRvAdapter gets the row layout and holder from getItemView and
 * createViewHolder and calls bindHolder for each floor. A tap on a room reports both the floor row
 * and the room index to ClickListener. The listener must be set before rows are bound, because the
 * grid handler is attached only if one exists at bind time.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class CheckAllHouseAdapter extends BaseRvAdapter<FloorAndRoomInfoRoomBean.DataBean> {
    private ClickListener mClickListener;
    public CheckAllHouseAdapter(Context context, List<FloorAndRoomInfoRoomBean.DataBean> dataBeans) {
        super(context, dataBeans);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
    @Override
    protected int getItemView() {
        return R.layout.house_item;
    }

    @Override
    protected CheckAllHouseAdapter.ViewHolder createViewHolder(View view) {
        return new CheckAllHouseAdapter.ViewHolder(view);
    }
    CheckAllGridViewAdapter adapter;
    @Override
    protected void bindHolder(BaseRvAdapter.ViewHolder holder, final FloorAndRoomInfoRoomBean.DataBean data, final int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        // Each bind builds a new grid adapter over the floor's own room list, which is held by
        // reference rather than copied.
        CheckAllGridViewAdapter adapter = new CheckAllGridViewAdapter(context, data.getRoom());
        mViewHolder.mGridView.setAdapter(adapter);
        mViewHolder.mGridView.setHorizontalSpacing(1);
        mViewHolder.mGridView.setVerticalSpacing(-10);


        // A floorCode of "3" is labelled "3F".
        mViewHolder.mTvIndex.setText(data.getFloorCode()+"F");
        // Every bind overwrites FLOOR_NUM, so the stored value is the floor of whichever row was
        // bound most recently.
        SharedPreferencesUtil.putString(Constant.FLOOR_NUM, data.getFloorCode());

        if (mClickListener != null){
            mViewHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // position is the floor row captured at bind time, and pos is the room's index
                    // within that floor's grid.
                    mClickListener.click(position, pos);
                }
            });
        }
    }


    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        TextView mTvIndex;
        MyGridView mGridView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener{
        void click(int position, int pos);
    }

}
