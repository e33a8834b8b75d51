/*
 * Lists upload and download records in rows of record_item, each showing the record's title, its
 * date and a direction icon. BaseRvAdapter drives createViewHolder, getItemView and bindHolder.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.base.BaseRvAdapter;
import com.renlenor.checkhouse.bean.UploadsDownloadsBean;

import java.util.List;

public class RecordAdapter extends BaseRvAdapter<UploadsDownloadsBean.DataBean.RecordListBean> {

    public RecordAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(BaseRvAdapter.ViewHolder holder, UploadsDownloadsBean.DataBean.RecordListBean bean, int position) {
        // The cast holds because createViewHolder returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRecord.setText(bean.getTitle());
        viewHolder.mTvTime.setText(bean.getDate());
        // Status 0 shows the download2 icon and every other status shows uploading2. Both branches
        // set the icon, so a reused holder never keeps the previous row's icon.
        if (bean.getStatus() == 0) {
            viewHolder.mIvIcon.setImageResource(R.drawable.download2);
        } else {
            viewHolder.mIvIcon.setImageResource(R.drawable.uploading2);
        }
    }

    @Override
    protected int getItemView() {
        return R.layout.record_item;
    }

    static class ViewHolder extends BaseRvAdapter.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_record)
        TextView mTvRecord;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
