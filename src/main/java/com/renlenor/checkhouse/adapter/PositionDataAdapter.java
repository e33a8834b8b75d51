/*
 * Feeds a list or grid with one text cell per position entry, showing that entry's position name.
 * The context and list are fixed at construction. A null list gives zero cells. getView inflates
 * item_all_house_data on every call and ignores convertView, so cells are never reused.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.QuestionTwoLevelBean;

import java.util.List;

public class PositionDataAdapter extends BaseAdapter {

    /**
     * Both fields are final, so to show different positions you must build a new adapter. The list
     * object itself can still change, and a refresh would then be needed.
     */
    private final List<QuestionTwoLevelBean.DataBean.PositionBean> mList;
    private final Context mContext;

    public PositionDataAdapter(Context context,List<QuestionTwoLevelBean.DataBean.PositionBean> list){
        mContext = context;
        mList = list;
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
        return mList != null ? mList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionDataAdapter.ViewHolder mViewHolder = new PositionDataAdapter.ViewHolder();
        convertView = View.inflate(mContext, R.layout.item_all_house_data, null);
        mViewHolder.tvHouseName = (TextView) convertView.findViewById(R.id.tv_item);

        // Unlike getCount, this line reads mList with no null check. It runs only when the count
        // is positive, and that requires a list.
        mViewHolder.tvHouseName.setText(mList.get(position).getPositionName());


        return convertView;
    }

    class ViewHolder {
        TextView tvHouseName;
    }

}
