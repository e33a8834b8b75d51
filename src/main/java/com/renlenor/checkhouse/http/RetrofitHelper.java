package com.renlenor.checkhouse.http;

import com.renlenor.checkhouse.mobile.CustomConverterFactory;
import com.renlenor.checkhouse.mobile.HandleErrorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 功能描述：Retrofit 单例，创建 RetrofitService
 *
 * Requests go to the backend at BASE_URL (RetrofitService paths such as "user/login" are relative
 * to it). Every response passes LoggingInterceptor and HandleErrorInterceptor, and its body is
 * converted by CustomResponseBodyConverter. Calls return RxJava 1 Observables.
 */
public class RetrofitHelper {

    // 后台地址(与 Constant.IP 同一服务器)
    public static final String BASE_URL = "http://api.example:8082/";

    private static final int TIME_OUT = 30;

    private static volatile RetrofitHelper instance;

    private final RetrofitService mServer;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new HandleErrorInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mServer = retrofit.create(RetrofitService.class);
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public RetrofitService getServer() {
        return mServer;
    }
}
