/*
 * Stand-in for AndroidImagePicker's com.pizidea.imagepicker.bean.ImageItem (the picker is served
 * by no registry). Written from the callers: a picked image; they read its file path.
 */
package com.pizidea.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
