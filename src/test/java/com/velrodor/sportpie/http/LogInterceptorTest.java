/*
 * Sends one request through LogInterceptor into a stub interceptor that records the token header
 * and answers by itself, so nothing reaches the network. Checks that the login saved under the
 * "login" preference key becomes the token header, and that the response body can still be read
 * after LogInterceptor has passed it.
 */
package com.velrodor.sportpie.http;

import static org.junit.Assert.assertEquals;

import com.velrodor.sportpie.base.BaseApplication;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class LogInterceptorTest {

    @Test
    public void savedLoginTravelsAsTokenHeaderAndBodyStaysReadable() throws Exception {
        // Saved before the call so the interceptor finds it when the request passes.
        SharedPreferencesUtils.saveObject(BaseApplication.instance, "login", new LoginEntity("demo@sportpie.test", "t0k3n"));
        List<String> tokens = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .addInterceptor(chain -> {
                    tokens.add(chain.request().header("token"));
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":200}")).build();
                })
                .build();

        Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:1/v2/api/member/query").build()).execute();

        // Exactly one request passed, carrying the saved token.
        assertEquals("[t0k3n]", tokens.toString());
        assertEquals("{\"code\":200}", response.body().string());
    }
}
