package com.renlenor.checkhouse.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.renlenor.checkhouse.constant.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片与Base64编码互转. Offline rows keep images as Base64 text (TablePhoto max32/max64, the
 * floor plan, the delivery signature and photos); generateImage writes such text back to a local
 * file so the screens can load it by path.
 */
public class ImageProcessingUtil {

    /**
     * 图片文件转Base64字符串
     *
     * @param filePath 本地图片路径
     * @return the encoded file, or null when it cannot be read
     */
    public String getImageStr(String filePath) {
        InputStream in = null;
        try {
            File file = new File(filePath);
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e("ImageProcessingUtil", "getImageStr: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Base64字符串生成本地图片
     *
     * @param imgStr   Base64编码内容
     * @param fileName 文件名(不含扩展名), the same name overwrites the earlier file
     * @param isDeliver true for the delivery record's signature and photos, which go to
     *                  Constant.SIGNATTURE_PATH as .png; false for other images, which go to
     *                  Constant.CHECK_HOUSE_PATH_IMAGE as .jpg
     * @return the absolute path of the written file, or null when nothing could be written
     */
    public static String generateImage(String imgStr, String fileName, boolean isDeliver) {
        if (TextUtils.isEmpty(imgStr)) {
            return null;
        }
        OutputStream out = null;
        try {
            byte[] bytes = Base64.decode(imgStr, Base64.DEFAULT);
            File dir = new File(isDeliver ? Constant.SIGNATTURE_PATH : Constant.CHECK_HOUSE_PATH_IMAGE);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName + (isDeliver ? ".png" : ".jpg"));
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.e("ImageProcessingUtil", "generateImage: " + e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
