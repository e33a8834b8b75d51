package com.renlenor.checkhouse.utils;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采集图片的工具类: keeps the photo grid's list in the form the screens expect and asks for the
 * permissions that picking a photo needs.
 */
public class UploadPhotoUtil {

    /**
     * 初始化照片列表: empties photoList and leaves only the trailing add entry ("status" "1", empty
     * "url"), so photoList.size() - 1 is the photo count again. The screens themselves drop the
     * add entry once maxSelect photos are held.
     */
    public void initView(Activity activity, int maxSelect, List<Map<String, String>> photoList) {
        photoList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("url", "");
        map.put("status", "1");
        photoList.add(map);
    }

    /**
     * 获取拍照和存储权限, then runs choosePhoto. A refusal only shows a toast.
     */
    public void getPhototPermission(final Activity activity, final ChoosePhoto choosePhoto) {
        PermissionUtil.requestEach(activity, Manifest.permission.CAMERA, permission -> {
            if (permission.granted) {
                PermissionUtil.requestEach(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, storage -> {
                    if (storage.granted) {
                        choosePhoto.action();
                    } else {
                        showDenied(activity, storage.shouldShowRequestPermissionRationale);
                    }
                });
            } else {
                showDenied(activity, permission.shouldShowRequestPermissionRationale);
            }
        });
    }

    private void showDenied(Activity activity, boolean rationale) {
        if (rationale) {
            Toast.makeText(activity, "您拒绝了授权，无法正常使用", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "您禁止了授权，请在手机设置里面授权", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 权限获取后选择照片
     */
    public interface ChoosePhoto {
        void action();
    }
}
