/*
 * Switches a LoadService state on the main thread after a delay, 1000 ms by default, so a loading
 * screen stays up for at least that long before it changes to a callback page or to the content.
 * Each call creates its own Handler bound to the main Looper, so the methods can be called from
 * any thread.
 */
package com.renlenor.checkhouse.utils;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

public class PostUtil {

    /**
     * Default delay in milliseconds, used by the overloads that take no delayed argument.
     */
    private static final int DELAY_TIME = 1000;

    public static void postCallbackDelayed(final LoadService service, final Class<? extends Callback> callback) {
        postCallbackDelayed(service, callback, DELAY_TIME);
    }

    public static void postCallbackDelayed(final LoadService loadService, final Class<? extends Callback> callback, long delayed) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> loadService.showCallback(callback), delayed);
    }

    public static void postSuccessDelayed(final LoadService service) {
        postSuccessDelayed(service, DELAY_TIME);
    }

    public static void postSuccessDelayed(final LoadService loadService, long delayed) {
        new Handler(Looper.getMainLooper()).postDelayed(loadService::showSuccess, delayed);
    }

    public static void postDelayed(long delayed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

        }, delayed);
    }
}
