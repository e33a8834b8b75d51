package com.renlenor.checkhouse.utils;

/**
 * 数字转换: numbers are stored as text in the database and in the H5 messages. Text that is empty,
 * null or not a number converts to 0.
 */
public class IntegerUtil {

    public int StringToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public float StringToFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public double StringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
