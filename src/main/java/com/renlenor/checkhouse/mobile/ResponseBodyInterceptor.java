package com.renlenor.checkhouse.mobile;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads the text of every response body and hands it, with the request url, to the subclass. The
 * body is buffered and only a copy is read, so the response that goes on can still be read.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        // A response without a body has nothing to check.
        if (responseBody == null) {
            return response;
        }
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String content = buffer.clone().readString(charset);
        return intercept(response, url, content);
    }

    /**
     * 子类检查响应内容，返回要继续传递的响应
     */
    abstract Response intercept(Response response, String url, String content);
}
