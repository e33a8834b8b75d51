/*
 * A Glide target that puts a loaded bitmap into a MyTouchView2 and resizes the view to a height of
 * four fifths of its width. It also passes the bitmap size and a scale that fits the bitmap width
 * to the view width.
 */
package com.renlenor.checkhouse.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.renlenor.checkhouse.view.MyTouchView2;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private MyTouchView2 target;

    public TransformationUtils(MyTouchView2 target) {
        super(target);
        this.target=target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int width = resource.getWidth();
        int height = resource.getHeight();

        double widthSize =  target.getWidth();
        ViewGroup.LayoutParams p = target.getLayoutParams();
        // The view must already be laid out, since a width of 0 gives a height of 0; for example,
        // a 1000 px wide view gets a height of 800.
        p.height = (int)(widthSize/1.25);
        // The 0.1 factors cancel, so the scale is view width over bitmap width; a 1000 px view and
        // a 2000 px bitmap give 0.5.
        target.setSrcImageSize(width,height, (float) (widthSize*0.1) / (float) (width*0.1));
        target.setLayoutParams(p);

    }
}
