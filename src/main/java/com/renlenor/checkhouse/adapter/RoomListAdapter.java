/*
 * Shows one row per floor in house_item, labelled with the floor code plus "F", with that floor's
 * rooms in a nested grid filled by RoomListGridViewAdapter. A registered ClickListener receives
 * the row index and the tapped room's index within the grid. Each bind also writes the floor code
 * to shared preferences under Constant.FLOOR_NUM.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.BatchRoomListBean;
import com.renlenor.checkhouse.constant.Constant;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;
import com.renlenor.checkhouse.view.MyGridView;

import java.util.List;

public class RoomListAdapter extends BaseRvAdapter<BatchRoomListBean.DataBean.RoomListBean> {
    CheckAllGridViewAdapter adapter;
    private ClickListener mClickListener;

    public RoomListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new RoomListAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(final BaseRvAdapter.ViewHolder holder, final BatchRoomListBean.DataBean.RoomListBean bean, final int position) {
        RoomListAdapter.ViewHolder viewHolder = (RoomListAdapter.ViewHolder) holder;

        // A new grid adapter is created on each bind, so a reused holder always shows the rooms of
        // the floor bound now.
        RoomListGridViewAdapter adapter = new RoomListGridViewAdapter(context, bean.getRoom());
        viewHolder.mGridView.setAdapter(adapter);
        viewHolder.mGridView.setHorizontalSpacing(1);
        // Grid spacings are in pixels; the -10 vertical value pulls the rows of room cells
        // together.
        viewHolder.mGridView.setVerticalSpacing(-10);
        viewHolder.mTvIndex.setText(bean.getFloorCode() + "F");
        // Every bind overwrites this value, so the stored floor code is the one from the most
        // recently bound row, which need not be the tapped row.
        SharedPreferencesUtil.putString(Constant.FLOOR_NUM, bean.getFloorCode());
        // The listener is attached only if it was set before this row is bound. Example: tapping
        // the third room on row 1 calls click(1, 2).
        if (mClickListener != null) {
            viewHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position1, long id) {
                    mClickListener.click(position, position1);
                }
            });
        }


    }


    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    protected int getItemView() {
        return R.layout.house_item;
    }


    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        @BindView(R.id.tv_index)
        TextView mTvIndex;
        @BindView(R.id.gridView)
        MyGridView mGridView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void click(int row, int column);
    }
}
