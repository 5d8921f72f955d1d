/*
 * Sends the app's remaining server calls: news, notices, invite and share data, market and
 * candlestick data, watch data, version and update info, auctions, lottery entries, and a name,
 * phone and address submission. Every method has the same shape: get the API from
 * RetrofitUtils.getApiUrl(), apply RxHelper.observableIO2Main(context), then subscribe the
 * observer, which gets the result typed by its parameter. The class keeps no state. Each call
 * subscribes anew, so two calls start two separate requests with no ordering between them.
 */
package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.AuctionEntity;
import com.velrodor.sportpie.entity.AuctionHistoryEntity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.LotteryEntity;
import com.velrodor.sportpie.entity.MarketEntity;
import com.velrodor.sportpie.entity.NewsEntity;
import com.velrodor.sportpie.entity.NoticeEntity;
import com.velrodor.sportpie.entity.UpdateVersionEntity;
import com.velrodor.sportpie.entity.UpdateViewEntity;
import com.velrodor.sportpie.entity.WatchDataEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;
import com.github.fujianlian.klinechart.KLineEntity;

import java.util.List;

public class OtherRequest {

    public static void getNews(Context context, MyObserver<List<NewsEntity>> observer) {
        RetrofitUtils.getApiUrl().postGetNews().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Like getSharePerson below, this types the result as a plain String, so the caller reads any
     * structure in it.
     */
    public static void getInviteCode(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postGetInviteCode().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSharePerson(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postSharePerson().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getMarket(Context context, MyObserver<List<MarketEntity>> observer) {
        RetrofitUtils.getApiUrl().postGetMarket().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * time and coin go to postGetKLine in that order. Both are Strings, so a swap compiles without
     * warning.
     */
    public static void getKLine(Context context, String time,String coin, MyObserver<List<KLineEntity>> observer) {
        RetrofitUtils.getApiUrl().postGetKLine(time,coin).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getNotice(Context context,MyObserver<List<NoticeEntity>>observer){
        RetrofitUtils.getApiUrl().postGetNotice().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Watch data arrives as one WatchDataEntity, not as a list like news and notices.
     */
    public static void getWatchData(Context context,MyObserver<WatchDataEntity>observer){
        RetrofitUtils.getApiUrl().postGetWatchData().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Nothing here checks appKey or version. Whatever strings the caller gives are forwarded unchanged.
     */
    public static void updateVersion(Context context,String appKey,String version,MyObserver<UpdateVersionEntity>observer){
        RetrofitUtils.getApiUrl().postUpdateVersion(appKey,version).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Nothing here keeps the auction info between calls, so the caller holds any apid it later
     * passes to commitAuction.
     */
    public static void getAuctionInfo(Context context,MyObserver<AuctionEntity>observer){
        RetrofitUtils.getApiUrl().postGetAuctionInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUpdateInfo(Context context,MyObserver<UpdateViewEntity>observer){
        // getUpdateInfo sends no arguments, unlike updateVersion, which sends appKey and version.
        // The two results are different entity types.
        RetrofitUtils.getApiUrl().postGetUpdateInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * apid is forwarded as given, and nothing here limits its values.
     */
    public static void commitAuction(Context context,String apid,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postCommitAuction(apid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAuctionHistory(Context context,MyObserver<List<AuctionHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postGetAuctionHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLottery(Context context,MyObserver<List<LotteryEntity>>observer){
        RetrofitUtils.getApiUrl().postGetLottery().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * apid, amid, name, phone and address are forwarded in that order. All are Strings, so the
     * compiler cannot catch a swap, and none is checked here for null or empty.
     */
    public static void commitInfo(Context context,String apid,String amid,String name,String phone,String address,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postCommitInfo(apid,amid,name,phone,address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

}
