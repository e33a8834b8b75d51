/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.loader.ImageLoader (com.lzy ImagePicker is served
 * by no registry). Written from the caller (manager/GlideImageLoader implements it): how the
 * picker loads a local image file into an ImageView.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
