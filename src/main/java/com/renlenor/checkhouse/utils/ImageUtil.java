package com.renlenor.checkhouse.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩
 */
public class ImageUtil {

    /**
     * 质量压缩: writes a JPEG copy of srcPath to outPath, lowering the quality in steps of 10 until
     * the copy is at most maxSize bytes (or quality 10 is reached). The source file is not
     * changed.
     *
     * @return outPath, or srcPath when the image cannot be decoded or the copy cannot be written
     */
    public static String compressByQuality(String srcPath, long maxSize, String outPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxSize && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        FileOutputStream fos = null;
        try {
            File outFile = new File(outPath);
            File parent = outFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            fos = new FileOutputStream(outFile);
            baos.writeTo(fos);
            fos.flush();
            return outPath;
        } catch (Exception e) {
            Logger.e("ImageUtil", "compressByQuality: " + e);
            return srcPath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
