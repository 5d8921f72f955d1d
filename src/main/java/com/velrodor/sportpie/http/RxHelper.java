package com.velrodor.sportpie.http;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Requests on the io thread, results on the main thread. A failed answer becomes an error with
     * its msg; a successful one without data completes with no item.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .flatMap(response -> !response.isSuccess() ? Observable.<T>error(new Exception(response.getMsg()))
                        : response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
