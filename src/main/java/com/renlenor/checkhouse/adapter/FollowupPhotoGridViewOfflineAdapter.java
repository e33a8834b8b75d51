/*
 * Fills a grid with one thumbnail per follow-up image from offline problem data. Each entry's
 * getImage value goes to PhotoShowUtil, which loads it into the cell's ImageView. A null list
 * yields zero cells. Every getView call inflates griditem_photo anew, ignoring convertView, and
 * the ViewHolder lives only for that call.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.OfflineProblemRouterBean;
import com.renlenor.checkhouse.utils.PhotoShowUtil;

import java.util.List;

public class FollowupPhotoGridViewOfflineAdapter extends BaseAdapter {
    private List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.ImageBean> mList;
    private Context mContext;
    /**
     * A single PhotoShowUtil is shared by every cell this adapter creates.
     */
    private PhotoShowUtil photoShowUtil = new PhotoShowUtil();

    public FollowupPhotoGridViewOfflineAdapter(Context context, List<OfflineProblemRouterBean.DataBean.FollowupInfoBean.ImageBean> list) {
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
        return mList != null ? i : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = new ViewHolder();
        convertView = View.inflate(mContext, R.layout.griditem_photo, null);
        mViewHolder.img_photo = (ImageView) convertView.findViewById(R.id.img_photo);

        // The offline image bean supplies its source through getImage, not getPath. No null check
        // is made here because the grid only asks for cells when getCount, which is zero for a
        // null list, is positive.
        photoShowUtil.showPhoto(mContext, mList.get(position).getImage(), mViewHolder.img_photo);

        return convertView;
    }

    class ViewHolder {
        ImageView img_photo;
    }
}
