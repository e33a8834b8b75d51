/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.view.CropImageView (com.lzy ImagePicker is served
 * by no registry). The callers use only its Style, the shape of the crop frame.
 */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
