package com.renlenor.checkhouse.utils;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.regex.Pattern;

public class BaseUtil {

    /**
     * 手机号: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 上报捕获的异常: the message and the caught exception go to Bugly as one report.
     */
    public static void crashRepore(String msg, Exception e) {
        CrashReport.postCatchedException(new Throwable(msg, e));
    }

    /**
     * 是否为手机号码
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 列表不为空且有数据
     */
    public boolean IsUsefulList(List<?> list) {
        return list != null && list.size() > 0;
    }
}
