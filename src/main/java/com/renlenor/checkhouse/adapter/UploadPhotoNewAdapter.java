/*
 * Feeds an upload photo grid with one cell per map in the list; each cell reads the map's "status"
 * and "url" keys. A cell whose status is "1" hides its image. Every other cell loads its url
 * through PhotoShowUtil, reports image taps to Action.setCheckPhotoAction, and shows a delete
 * button only when isShow is set. That button reports Action.setDeleteAction with the cell's
 * position. getView inflates a fresh view on every call.
 */
package com.renlenor.checkhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.utils.PhotoShowUtil;

import java.util.List;
import java.util.Map;

/**
 * Description: 照片上传
 */
public class UploadPhotoNewAdapter extends BaseAdapter {

    private Action action;
    private List<Map<String, String>> list;
    private Context context;
    private boolean isShow;

    private PhotoShowUtil mPhotoShowUtil;

    public UploadPhotoNewAdapter(Context context, List<Map<String, String>> list,
                                 Action action, boolean isShow) {
        mPhotoShowUtil = new PhotoShowUtil();
        this.context = context;
        this.list = list;
        this.action = action;
        this.isShow = isShow;

    }

    @Override
    public int getCount() {
        // The list must be non-null. An empty list gives an empty grid, and getView is then never
        // asked for a cell.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers that want the data must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is replaced by a new inflation every time, so no listener or visibility
        // state carries over from another cell.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.gridview_upload_photo, parent, false);
        final ViewHolder vh = new ViewHolder();
        vh.img_one = convertView.findViewById(R.id.img_one);
        vh.img_delete_one = convertView.findViewById(R.id.img_delete_one);
        if (list.size() > 0) {
            final Map<String, String> map = list.get(position);
            // Every map must hold a non-null "status". The comparison with "1" ignores case.
            if (map.get("status").equalsIgnoreCase("1")) {
                vh.img_one.setVisibility(View.GONE);
            } else {
                vh.img_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.setCheckPhotoAction(position);
                    }
                });
                mPhotoShowUtil.showPhoto(context, map.get("url"), vh.img_one);
                if (isShow) {
                    vh.img_delete_one.setVisibility(View.VISIBLE);
                } else {
                    vh.img_delete_one.setVisibility(View.GONE);
                }
                vh.img_delete_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.setDeleteAction(position);
                        // Hides the button at once. Any other change to the cell waits until the
                        // owner updates the list and the grid redraws.
                        vh.img_delete_one.setVisibility(View.GONE);
                    }
                });
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView img_one;
        ImageView img_delete_one;
    }

    public interface Action {
        public void setCheckPhotoAction(int position);

        public void setDeleteAction(int position);

        public void setChoosePhotoAction();
    }
}
