/*
 * Shows one floor's rooms as bold number tiles, coloured red or green and badged by inspection
 * status. The status-to-look mapping depends on the userType stored in SharedPreferences. A null
 * room list behaves as an empty grid.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.FloorAndRoomInfoRoomBean;
import com.renlenor.checkhouse.utils.SharedPreferencesUtil;

import java.util.List;

public class CheckAllGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<FloorAndRoomInfoRoomBean.DataBean.RoomBean> mList;

    public CheckAllGridViewAdapter(Context context, List<FloorAndRoomInfoRoomBean.DataBean.RoomBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mList != null){
            count =  mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;
        if (mList != null){
            obj = mList.get(position);
        }
        return obj;
    }

    /**
     * With a list present the id is simply the position, and without one it is 0.
     */
    @Override
    public long getItemId(int position) {
        long index = 0L;
        if (mList != null){
            index = position;
        }
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused. Every call inflates a fresh tile, so the badge keeps the
        // layout's default look for any status not handled below.
        convertView =  View.inflate(mContext, R.layout.tv, null);
        TextView mTv = convertView.findViewById(R.id.tv_tag);
        ImageView tvState = convertView.findViewById(R.id.iv_issuess_state);

        // String concatenation turns the room number into text.
        mTv.setText(mList.get(position).getRoomNum()+"");
        mTv.setGravity(Gravity.CENTER);
        mTv.setTextSize(15);
        // setWidth and setHeight take pixels, while setTextSize(15) is in scaled pixels.
        mTv.setWidth(200);
        mTv.setHeight(100);
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // If no userType has been stored, it is read as 0.
        int userType = SharedPreferencesUtil.getInteger("userType", 0);
        // For userType 0, status 1 shows a red tile with no badge, and statuses 2, 3 and 5 show
        // green tiles with review, rectify and finish badges. For other users, status 3 is red
        // with no badge, 2 is green with no badge and 5 is green with the finish badge.
        if (userType == 0) {
            if (mList.get(position).getInspectStatus() == 1) {
                tvState.setVisibility(View.GONE);
                mTv.setBackgroundResource(R.drawable.uncheckbg);
                mTv.setTextColor(Color.parseColor("#FF435A"));
            }else if (mList.get(position).getInspectStatus() == 2) {
                tvState.setImageResource(R.drawable.iss_unreview);
                mTv.setBackgroundResource(R.drawable.chenckbg);
                mTv.setTextColor(Color.parseColor("#26CF6B"));
            }else if (mList.get(position).getInspectStatus() == 3) {
                tvState.setImageResource(R.drawable.iss_unrectify);
                mTv.setBackgroundResource(R.drawable.chenckbg);
                mTv.setTextColor(Color.parseColor("#26CF6B"));
            }else if (mList.get(position).getInspectStatus() == 5) {
                tvState.setImageResource(R.drawable.iss_finish);
                mTv.setBackgroundResource(R.drawable.chenckbg);
                mTv.setTextColor(Color.parseColor("#26CF6B"));
            }
        } else {
            if (mList.get(position).getInspectStatus() == 3) {
                tvState.setVisibility(View.GONE);
                mTv.setBackgroundResource(R.drawable.uncheckbg);
                mTv.setTextColor(Color.parseColor("#FF435A"));
            }else if (mList.get(position).getInspectStatus() == 2) {
                tvState.setVisibility(View.GONE);
                mTv.setBackgroundResource(R.drawable.chenckbg);
                mTv.setTextColor(Color.parseColor("#26CF6B"));
            }else if (mList.get(position).getInspectStatus() == 5) {
                tvState.setImageResource(R.drawable.iss_finish);
                mTv.setBackgroundResource(R.drawable.chenckbg);
                mTv.setTextColor(Color.parseColor("#26CF6B"));
            }
        }
        return convertView;
    }
    private int selectorPosition;
    /**
     * Records the position and asks the grid to redraw all tiles.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
