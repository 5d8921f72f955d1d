/*
 * Sends the step-mining calls: committing steps with kmCount, mac, cal and type, and reading
 * earnings, sport history and a calorie value. Each static method gets the API from
 * RetrofitUtils.getApiUrl(), composes the call with RxHelper.observableIO2Main(context) and
 * subscribes the caller's observer, so results and errors reach only that observer.
 */
package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.SportHistoryEntity;
import com.velrodor.sportpie.entity.WatchMinerEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

import java.util.List;

public class MinerRequest {

    /**
     * All five values are Strings passed by position. Nothing here parses steps or cal, so numeric
     * formatting is left to the caller.
     */
    public static void commitSteps(Context context, String steps, String kmCount, String mac, String cal, String type, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitSteps(steps, kmCount, mac, cal, type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getEarn(Context context, MyObserver<WatchMinerEntity> observer) {
        RetrofitUtils.getApiUrl().postGetEarn().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSportHistory(Context context,MyObserver<List<SportHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postGetSportHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCal(Context context,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetCal().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
