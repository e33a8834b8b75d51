/*
 * Builds one grid cell per room of a floor. Each cell shows the room number in bold. The
 * background and text color come from the deliver status, and an overlay icon comes from the task
 * status. A null room list gives zero cells. getView inflates a fresh cell on every call and
 * ignores convertView. changeState stores a position and refreshes the grid.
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
import com.renlenor.checkhouse.bean.RoomInfoByDeliverBean;

import java.util.List;

public class DeliveryRoomGridViewAdapter extends BaseAdapter {
    private List<RoomInfoByDeliverBean.DataBean.RoomBean> mList;
    private Context mContext;
    private int selectorPosition;

    public DeliveryRoomGridViewAdapter(Context context, List<RoomInfoByDeliverBean.DataBean.RoomBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, or 0 when there is no list.
        return mList != null ? i : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten, so recycled cells are never reused and each call costs a
        // full inflate.
        convertView = View.inflate(mContext, R.layout.tv, null);
        TextView btn = (TextView) convertView.findViewById(R.id.tv_tag);
        ImageView iv_state = (ImageView) convertView.findViewById(R.id.iv_issuess_state);
        // Appending an empty string turns the room number into text before it is shown.
        btn.setText(mList.get(position).getRoomNum() + "");
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(15);
        btn.setWidth(200);
        btn.setHeight(100);
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A deliver status of exactly 1 gives the uncheckbg background and red text. Any other
        // value goes to the else branch, with the chenckbg background and green text.
        if (mList.get(position).getDeliverStatus() == 1) {
            // The icon is hidden first, so in this branch a task status the switch does not match
            // (for example 4) leaves the icon hidden.
            iv_state.setVisibility(View.GONE);
            btn.setBackgroundResource(R.drawable.uncheckbg);
            btn.setTextColor(Color.parseColor("#FF435A"));
            int status = mList.get(position).getTaskStatus();
            // Status 1 hides the icon. Statuses 2, 3 and 5 show the unreview, unrectify and finish
            // icons.
            switch (status) {
                case 1:
                    iv_state.setVisibility(View.GONE);
                    break;
                case 2://未复查
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_unreview);
                    break;
                case 3://未整改
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_unrectify);
                    break;
                case 5:
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_finish);
                    break;
            }
        } else {
            btn.setBackgroundResource(R.drawable.chenckbg);
            btn.setTextColor(Color.parseColor("#26CF6B"));
            int status = mList.get(position).getTaskStatus();
            // This switch matches the same cases as the one above, but the icon was not hidden
            // beforehand. An unmatched status such as 4 therefore leaves the icon with the
            // visibility set in the layout.
            switch (status) {
                case 1:
                    iv_state.setVisibility(View.GONE);
                    break;
                case 2://未复查
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_unreview);
                    break;
                case 3://未整改
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_unrectify);
                    break;
                case 5:
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.drawable.iss_finish);
                    break;
            }
        }

        return convertView;
    }

    public void changeState(int position) {
        selectorPosition = position;
        // notifyDataSetChanged makes the grid ask for its visible cells again through getView.
        notifyDataSetChanged();
    }


}
