/*
 * Adds a "token" header to every outgoing request and logs the request, the elapsed time, the
 * response headers and the full body. The token comes from the LoginEntity stored under "login",
 * which is read again on each call.
 */
package com.velrodor.sportpie.http;

import android.util.Log;

import com.velrodor.sportpie.base.BaseApplication;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Works as an OkHttp interceptor, so the token it adds reaches every call made through the client
 * it is installed on.
 */
public class LogInterceptor implements Interceptor {
    private LoginEntity entity;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reading the token on every request means a new login or logout applies from the next
        // call on. It also costs one read of shared preferences per request.
        entity = (LoginEntity) SharedPreferencesUtils.readObject(BaseApplication.instance, "login");
        // When nothing is stored, the header is still sent, with an empty value.
        Request request = chain.request().newBuilder().addHeader("token", entity == null ? "" : entity.getToken()).build();
        Response response = null;
        Log.e("okhttp", "request:" + request.toString());
        long t1 = System.nanoTime();
        try {
            // A failure is printed twice and then thrown again, so callers still see the original
            // IOException.
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
            throw e;
        }
        long t2 = System.nanoTime();
        // The elapsed time is in nanoseconds divided by 1e6. For example, 12,500,000 ns is logged
        // as "12.5ms".
        Log.e("okhttp", String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        MediaType mediaType = response.body().contentType();
        // Reads the whole body into memory as a String, which uses up the original body stream.
        String content = response.body().string();
        Log.e("okhttp", "response body:" + content);
        // The body can only be read once, so a new one is built from the logged content
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
