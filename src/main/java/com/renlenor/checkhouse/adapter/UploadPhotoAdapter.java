package com.renlenor.checkhouse.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 照片上传: UploadPhotoNewAdapter with the delete buttons always shown. UploadPhotoAdapter.Action
 * is UploadPhotoNewAdapter.Action.
 */
public class UploadPhotoAdapter extends UploadPhotoNewAdapter {

    public UploadPhotoAdapter(Context context, List<Map<String, String>> list, Action action) {
        super(context, list, action, true);
    }
}
