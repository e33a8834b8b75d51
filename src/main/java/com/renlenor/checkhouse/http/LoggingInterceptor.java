/*
 * OkHttp interceptor that logs each call at info level under one tag. Before chain.proceed sends
 * the request, it logs the request's URL, method, headers and body. After the call returns, it
 * logs the response body. The response is returned unchanged, so the interceptor can sit in the
 * chain without affecting callers.
 */
package com.renlenor.checkhouse.http;

import android.util.Log;

import com.renlenor.checkhouse.utils.T;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 打印网络请求数据 Log 拦截器
 */

public class LoggingInterceptor implements Interceptor {

    public static final String TAG = "NetWorkLogger";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 记录网络请求的拦截器
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        //打印请求的信息
        printRequestMessage(request);

        //发起请求
        Response response = chain.proceed(request);

        printResponseMessage(response);

        return response;
    }

    private void printRequestMessage(Request request) {

        if (request == null) {

            return;
        }

        Log.i(TAG, "Url   : " + request.url().url().toString());
        Log.i(TAG, "Method: " + request.method());
        Log.i(TAG, "Heads : " + request.headers());
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return;
        }
        try {

            // The body is written into a separate Buffer so its text can be logged. The charset
            // falls back to UTF-8 when the content type names none.
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = requestBody.contentType().charset();
            if (charset == null)
                charset = Charset.forName("utf-8");
            Log.i(TAG, "Params: " + buffer.readString(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
    *<p> 打印响应相关的信息
    */
    private void printResponseMessage(Response response) {

        // Unsuccessful responses, those outside the 2xx range, are not logged at all.
        if (response == null || !response.isSuccessful()) {

            return;
        }

        ResponseBody responseBody = response.body();
        //获取内容长度，为0时不打印
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE bytes makes the source load the whole body into its
            // buffer, or as much of it as exists.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            T.showShort("e");
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        //获取contentType
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset(UTF8) returns UTF-8 when the media type carries no charset parameter.
            charset = contentType.charset(UTF8);
        }
        //获取content的string类型
        String responseString = "";
        // contentLength is -1 when the length is unknown, so such bodies are still logged. Only a
        // declared length of 0 skips the log.
        if (contentLength!=0) {
            // Reading a clone leaves the original buffer intact, so the caller can still consume
            // the response body after it has been logged.
            responseString = buffer.clone().readString(charset);
            //打印
            Log.i(TAG, "Response: " + responseString);
        }
    }
}
