/*
 * Shows one thumbnail per problem image in a grid. Each image's path goes to PhotoShowUtil, which
 * loads it into the cell's ImageView. getCount reports zero for a null list. getView inflates
 * griditem_photo fresh on each call and ignores convertView, and the ViewHolder is used only
 * inside that call.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.bean.GetProblemRouteBean;
import com.renlenor.checkhouse.utils.PhotoShowUtil;

import java.util.List;

public class PhotoGridViewAdapter extends BaseAdapter {
    private List<GetProblemRouteBean.DataBean.ImageBean> mList;
    private Context mContext;
    /**
     * All cells share this one PhotoShowUtil.
     */
    private PhotoShowUtil photoShowUtil = new PhotoShowUtil();

    public PhotoGridViewAdapter(Context context, List<GetProblemRouteBean.DataBean.ImageBean> list) {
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

        // mList is not null-checked here. getView is only reached when getCount is positive, and
        // that requires a list.
        photoShowUtil.showPhoto(mContext, mList.get(position).getPath(), mViewHolder.img_photo);

        return convertView;
    }

    class ViewHolder {
        ImageView img_photo;
    }
}
