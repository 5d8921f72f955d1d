/*
 * Hands out one shared Retrofit service for ApiUrl and rebuilds it only when the base URL changes.
 * Each build gets its own OkHttpClient with a LogInterceptor, RxJava 2 call adapters and Gson
 * conversion.
 */
package com.velrodor.sportpie.http;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static String baseUrl;
    /**
     * Cached service, paired with the baseUrl it was built for; both change together inside the
     * synchronized getApiUrl.
     */
    private static ApiUrl apiUrl;

    /**
     * The base URL is the System property "sportpie.base_url" when set, else R.string.base_url.
     * The service is built again only when that URL changes.
     */
    public static synchronized ApiUrl getApiUrl() {
        // The resource default is read on every call, even when the property is set, so
        // BaseApplication.instance must exist before the first call.
        String url = System.getProperty("sportpie.base_url", BaseApplication.instance.getString(R.string.base_url));
        // Example: with the property unset, the resource URL is used. Setting the property later
        // makes url differ from baseUrl, so the next call rebuilds the service.
        if (apiUrl == null || !url.equals(baseUrl)) {
            apiUrl = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().addInterceptor(new LogInterceptor()).build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiUrl.class);
            baseUrl = url;
        }
        return apiUrl;
    }
}
