/*
 * Lifecycle contract for presenters: attach and detach a BaseView, follow create, start, stop and
 * pause, and receive the launching Intent.
 */
package com.renlenor.checkhouse.base;

import android.content.Intent;

public interface BasePresenter {

    void onCreate();

    void attachView(BaseView view);

    void deatchView(BaseView view);

    void onStart();

    void onStop();

    void pause();

    void attachIncomingIntent(Intent intent);
}
