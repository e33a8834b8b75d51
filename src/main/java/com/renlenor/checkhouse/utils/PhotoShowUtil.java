/*
 * Loads images into views and saves remote images to disk, using Glide. A value that contains the
 * external storage root is treated as a local file and loaded as given. Any other value is treated
 * as a file name on the file server and gets the server's upload base URL as a prefix. showPhoto2
 * adds placeholders and, when the "IsOffline" preference is set, loads the value directly.
 * savePhoto fetches the image as bytes asynchronously and writes them under
 * Constant.CHECK_HOUSE_PATH.
 */
package com.renlenor.checkhouse.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renlenor.checkhouse.R;
import com.renlenor.checkhouse.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoShowUtil {
    /**
     * 加载图片，本地路径直接加载，否则从文件服务器加载
     */
    public void showPhoto(Context context, String url, ImageView imageView) {
        if(url == null){
            return;
        }
        Logger.e("图片地址："+url);
        // This is a substring test: a path under the storage root loads from disk, while a bare
        // name such as "abc.jpg" becomes a server URL.
        if (url.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            Glide.with(context).load(url).into(imageView);
        }else {
            Glide.with(context).load("http://server.example:8082/file-service/uploadfile/"+url).into(imageView);
        }
    }

    /**
     * 加载图片，有占位图
     */
    public void showPhoto2(Context context, String url, ImageView imageView) {
        // Offline mode never adds the server prefix, so stored values must already be loadable
        // paths.
        if (SharedPreferencesUtil.getBoolean("IsOffline", false)) {
            Glide.with(context).load(url).placeholder(R.drawable.zhanwei).into(imageView);
        } else {
            // A null url is passed to Glide unchanged rather than getting the prefix.
            if (url == null || url.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                Glide.with(context).load(url).placeholder(R.drawable.normal_image).into(imageView);
            }else {
                Glide.with(context).load("http://server.example:8082/file-service/uploadfile/"+url).placeholder(R.drawable.normal_image).into(imageView);
            }
        }
    }

    public void savePhoto(Context context,String url,String imgName){
        // The bytes arrive in onResourceReady once Glide finishes loading; a failed load never
        // reaches savaBitmap.
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    savaBitmap(context,imgName,resource);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    private void savaBitmap(Context context,String imgName,byte[] array){
        FileOutputStream fos = null;
        // The file is written only when external storage is mounted; otherwise the user is asked
        // to check the SD card.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            try {
                String path = Constant.CHECK_HOUSE_PATH;
                File file = new File(path);
                if(!file.exists()){
                    file.mkdirs();
                }
                // The name is appended directly, so the path constant must end with a separator
                // for the file to land inside the folder.
                String imgPath = path+imgName;
                fos = new FileOutputStream(imgPath);
                fos.write(array);
                Toast.makeText(context,"图片已保存到"+path,Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                // close runs in finally so the stream is released even when write throws.
                if(fos!=null){
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            Toast.makeText(context,"请检查SD卡是否可用",Toast.LENGTH_SHORT).show();
        }
    }
}
