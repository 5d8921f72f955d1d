/*
 * Feeds backend-shaped answers through RxHelper's transformer into a MyObserver and records which
 * callback fires and with what. The code field decides the path: 500 reaches onFailure with msg,
 * and 200 reaches onSuccess with data, even when data is absent.
 */
package com.velrodor.sportpie.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrodor.sportpie.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /** Runs one answer, as the backend sends it, through the transformer into a MyObserver. */
    private List<String> deliver(String json) {
        // The TypeToken keeps the String type argument, which Gson needs to build the generic
        // BaseResponse.
        BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
        List<String> calls = new ArrayList<>();
        // Delivery passes through the transformer, so the result can arrive later and the list is
        // polled.
        Observable.just(response).compose(RxHelper.observableIO2Main(RuntimeEnvironment.getApplication()))
                .subscribe(new MyObserver<String>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(String s) {
                        calls.add("success:" + s);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        calls.add("failure:" + message);
                    }
                });
        // Waits for the first callback; each test's expected text shows exactly one call was
        // recorded by then.
        TestBackend.await(() -> !calls.isEmpty());
        return calls;
    }

    @Test
    public void failedAnswerReachesOnFailureWithItsMsg() {
        assertEquals("[failure:余额不足]", deliver("{\"code\":500,\"msg\":\"余额不足\",\"data\":\"x\"}").toString());
    }

    @Test
    public void successReachesOnSuccessWithItsData() {
        assertEquals("[success:0xabc]", deliver("{\"code\":200,\"msg\":\"ok\",\"data\":\"0xabc\"}").toString());
    }

    @Test
    public void successWithoutDataStillReachesOnSuccess() {
        // Without data, onSuccess still runs and receives null.
        assertEquals("[success:null]", deliver("{\"code\":200,\"msg\":\"ok\"}").toString());
    }
}
