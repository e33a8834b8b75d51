/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.bean.ImageItem (com.lzy ImagePicker is served by
 * no registry). Written from the callers: a picked image; they read its file path.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
