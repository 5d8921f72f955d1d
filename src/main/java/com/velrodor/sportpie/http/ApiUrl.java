/*
 * Declares the Retrofit contract for the app's backend: each method maps one POST path under "v2/"
 * to a typed reply wrapped in BaseResponse. Retrofit builds the implementation, and the Observable
 * return type needs an RxJava call adapter on the Retrofit instance. Methods with arguments send
 * them as form fields or multipart parts, and methods without arguments post an empty body. The
 * paths are relative, so they resolve against the base URL the Retrofit instance is built with.
 * Every request also passes through client interceptors such as LogInterceptor, which adds the
 * stored token header.
 */
package com.velrodor.sportpie.http;

import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.AuctionEntity;
import com.velrodor.sportpie.entity.AuctionHistoryEntity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.BillEntity;
import com.velrodor.sportpie.entity.ExchangeEntity;
import com.velrodor.sportpie.entity.ExchangeHistoryEntity;
import com.velrodor.sportpie.entity.HolderEntity;
import com.velrodor.sportpie.entity.HolderShareEntity;
import com.velrodor.sportpie.entity.LogisticsEntity;
import com.velrodor.sportpie.entity.LotteryEntity;
import com.velrodor.sportpie.entity.MarketEntity;
import com.velrodor.sportpie.entity.MyOrderEntity;
import com.velrodor.sportpie.entity.NewsEntity;
import com.velrodor.sportpie.entity.NoticeEntity;
import com.velrodor.sportpie.entity.OfflineWalletEntity;
import com.velrodor.sportpie.entity.OrderStatusEntity;
import com.velrodor.sportpie.entity.PersonalEntity;
import com.velrodor.sportpie.entity.PoolBillEntity;
import com.velrodor.sportpie.entity.PoolEntity;
import com.velrodor.sportpie.entity.ShopBannerEntity;
import com.velrodor.sportpie.entity.ShopDetailsEntity;
import com.velrodor.sportpie.entity.ShopEntity;
import com.velrodor.sportpie.entity.SportHistoryEntity;
import com.velrodor.sportpie.entity.TransferHistoryEntity;
import com.velrodor.sportpie.entity.UpdateVersionEntity;
import com.velrodor.sportpie.entity.UpdateViewEntity;
import com.velrodor.sportpie.entity.WalletDetailsEntity;
import com.velrodor.sportpie.entity.WalletEntity;
import com.velrodor.sportpie.entity.WalletHistoryEntity;
import com.velrodor.sportpie.entity.WatchDataEntity;
import com.velrodor.sportpie.entity.WatchMinerEntity;
import com.velrodor.sportpie.entity.WithdrawalInfoEntity;
import com.github.fujianlian.klinechart.KLineEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each method describes one request and sends nothing on its own. A request is made only when the
 * returned Observable is subscribed. The generic argument of BaseResponse is the payload type Gson
 * or the configured converter must read, so changing it changes how the reply is parsed.
 */
public interface ApiUrl {


    /**
     * The login payload is read as a plain String, not an entity. The token header comes from
     * LogInterceptor, so this request carries whatever token is stored under "login", or an empty
     * one when nothing is stored.
     */
    @FormUrlEncoded
    @POST("v2/login")
    Observable<BaseResponse<String>> postLogin(@Field("account") String account, @Field("pwd") String pwd);

    /**
     * The email code travels in its own "emailCode" field here, while the verify call below names
     * its code field "code". The two names must match what each endpoint expects.
     */
    @FormUrlEncoded
    @POST("v2/register")
    Observable<BaseResponse<BaseEntity>> postRegister(@Field("account") String account, @Field("pwd") String
            pwd, @Field("inviteYards") String inviteYards, @Field("comeFrom") String comeFrom,
                                                      @Field("emailCode") String emailCode);

    //邮箱
    @FormUrlEncoded
    @POST("v2/api/email/canUse")
    Observable<BaseResponse<BaseEntity>> postCheckEmail(@Field("account") String account);

    /**
     * The account goes out as the "account" field, as in the call above. The timestamp and sign
     * values travel as plain form fields beside it.
     */
    @FormUrlEncoded
    @POST("v2/api/email/sendCode")
    Observable<BaseResponse<BaseEntity>> postSendEmail(@Field("account") String account,
                                                       @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * The entered code is sent as "code", while the account still fills "account".
     */
    @FormUrlEncoded
    @POST("v2/api/email/verify")
    Observable<BaseResponse<BaseEntity>> postCheckMsg(@Field("account") String account,
                                                      @Field("code") String code, @Field("timestamp") String timestamp,
                                                      @Field("sign") String sign);
    //个人中心
    @POST("v2/api/member/query")
    Observable<BaseResponse<PersonalEntity>> postPersonalInfo();

    @FormUrlEncoded
    @POST("v2/api/member/setInfo")
    Observable<BaseResponse<BaseEntity>> upLoadPersonalInfo(@Field("nickName") String nickName,
                                                            @Field("sex") String sex, @Field("birthday") String birthday,
                                                            @Field("address") String address);

    /**
     * Unlike the forgot-password call further down, this one sends only the old and new password,
     * with no timestamp or sign fields.
     */
    @FormUrlEncoded
    @POST("v2/api/member/clwo")
    Observable<BaseResponse<BaseEntity>> postResetPwd(@Field("oldPwd") String oldPwd,
                                                      @Field("newPwd") String newPwd);

    @POST("v2/api/statistics/jscjNews")
    Observable<BaseResponse<List<NewsEntity>>> postGetNews();

    // 账户钱包
    @POST("v2/api/account/balance/ydy")
    Observable<BaseResponse<String>> postCalBalance();

    /**
     * The balance of a single coin is picked by the "coinName" field. The reply is a String, so
     * any numeric parsing is left to the caller.
     */
    @FormUrlEncoded
    @POST("v2/api/account/balance")
    Observable<BaseResponse<String>> postGetCoinBalance(@Field("coinName") String coinName);

    /**
     * Returns the deposit address as a bare String payload.
     */
    @POST("v2/api/wallet/address")
    Observable<BaseResponse<String>> postGetAddress();

    /**
     * Another balance query with a fixed path and no coin argument, also returned as a String.
     */
    @POST("v2/api/account/balance/hah")
    Observable<BaseResponse<String>> postGetBalance();

    /**
     * Paging here uses the field "pageNumber", sent as a String, together with a "date" filter.
     * The exchange history call uses "page" and "pageSize" instead.
     */
    @FormUrlEncoded
    @POST("v2/api/account/bills")
    Observable<BaseResponse<List<BillEntity>>> postGetBill(@Field("date") String date,
                                                           @Field("pageNumber") String pageNumber);

    /**
     * The withdrawal settings come back as a WithdrawalInfoEntity, whatever the method name
     * suggests.
     */
    @POST("v2/api/withdraw/config")
    Observable<BaseResponse<WithdrawalInfoEntity>> postGetPercent();

    /**
     * The withdrawal request pairs the pay password with a "sign" field. Both are sent as plain
     * form values next to the amount and target address.
     */
    @FormUrlEncoded
    @POST("v2/api/withdraw/add")
    Observable<BaseResponse<BaseEntity>> postCommitWithdrawal(@Field("coinName") String coinName,
                                                              @Field("amount") String amount, @Field("toAddress") String toAddress,
                                                              @Field("payPwd") String payPwd, @Field("sign") String sign);

    /**
     * Returns the combined list whose entries feed the detail call below.
     */
    @POST("v2/api/withdraw/randw")
    Observable<BaseResponse<List<WalletHistoryEntity>>> postWalletHistory();

    /**
     * A history record is picked by both "id" and "type", so passing an id with the wrong type may
     * point at a different record.
     */
    @FormUrlEncoded
    @POST("v2/api/withdraw/randwdetail")
    Observable<BaseResponse<WalletDetailsEntity>> postWalletHistoryDetails(@Field("id") String id , @Field("type")String type);

    /**
     * Returns the transfer list with no paging arguments.
     */
    @POST("v2/api/account/hzList")
    Observable<BaseResponse<List<TransferHistoryEntity>>> postTransferHistory();

    /**
     * The amount goes out in "count", not "amount", and the receiver is named by account rather
     * than by address.
     */
    @FormUrlEncoded
    @POST("v2/api/account/transfer")
    Observable<BaseResponse<BaseEntity>> postCommitTransfer(@Field("targetAccount") String targetAccount,
                                                            @Field("coinName") String coinName, @Field("count") String count,
                                                            @Field("payPwd") String payPwd);

    /**
     * Returns every coin balance as WalletEntity items in one list.
     */
    @POST("v2/api/account/balance/all")
    Observable<BaseResponse<List<WalletEntity>>> postAllCoin();

    //交易所
    @FormUrlEncoded
    @POST("v2/api/flashexchange/pageData")
    Observable<BaseResponse<ExchangeEntity>> postGetExchangeInfo(@Field("fromCoin") String fromCoinName,
                                                                 @Field("toCoin") String toCoinName);

    /**
     * The Java parameter names differ from the wire names. The server sees "fromCoin" and
     * "toCoin", the same fields the pageData call uses.
     */
    @FormUrlEncoded
    @POST("v2/api/flashexchange/exchange")
    Observable<BaseResponse<BaseEntity>> postDoExchange(@Field("fromCoin") String fromCoinName,
                                                        @Field("toCoin") String toCoinName, @Field("count") String count);

    /**
     * Both paging values travel as Strings.
     */
    @FormUrlEncoded
    @POST("v2/api/flashexchange/list")
    Observable<BaseResponse<List<ExchangeHistoryEntity>>> postExchangeHistory(@Field("page") String page,
                                                                              @Field("pageSize") String pageSize);

    //股东计划
    @FormUrlEncoded
    @POST("v2/api/cmo/newAdd")
    Observable<BaseResponse<String>> postHolder(@Field("day") String day);

    //挖矿
    @FormUrlEncoded
    @POST("v2/api/cmo/speedUp")
    Observable<BaseResponse<BaseEntity>> postSpeedUp(@Field("amount") String amount,@Field("orderId")String orderId);

    /**
     * The cmo group below (index, pool, list, share, tj) takes no arguments, and each call returns
     * its own entity type.
     */
    @POST("v2/api/cmo/index")
    Observable<BaseResponse<HolderEntity>> postHolderInfo();

    @POST("v2/api/cmo/pool")
    Observable<BaseResponse<PoolEntity>> postMyPoolInfo();

    @POST("v2/api/cmo/list")
    Observable<BaseResponse<List<PoolBillEntity>>> postMyPoolBill();

    @POST("v2/api/cmo/share")
    Observable<BaseResponse<HolderShareEntity>> postGetHolderShare();

    @POST("v2/api/cmo/tj")
    Observable<BaseResponse<WatchDataEntity>> postGetWatchData();

    //拍卖
    @POST("v2/api/auction/index")
    Observable<BaseResponse<AuctionEntity>> postGetAuctionInfo();

    /**
     * Returns the auction records as a list.
     */
    @POST("v2/api/auction/list")
    Observable<BaseResponse<List<AuctionHistoryEntity>>> postGetAuctionHistory();

    //中奖
    @POST("v2/api/auction/listLucky")
    Observable<BaseResponse<List<LotteryEntity>>> postGetLottery();

    /**
     * Polls the current auction state as an UpdateViewEntity.
     */
    @POST("v2/api/auction/currPrice")
    Observable<BaseResponse<UpdateViewEntity>> postGetUpdateInfo();

    /**
     * The payload of allSubordinate is read as a String, not as a list.
     */
    @POST("v2/api/member/allSubordinate")
    Observable<BaseResponse<String>> postSharePerson();

    //首页
    @POST("v2/api/picture/findMallCarousel")
    Observable<BaseResponse<List<ShopBannerEntity>>> postShopBanner();

    /**
     * Returns the goods list, whose items supply the "gid" used by the detail and order calls.
     */
    @POST("v2/api/goods/list")
    Observable<BaseResponse<List<ShopEntity>>> postShop();

    /**
     * A single goods item is looked up by "gid".
     */
    @FormUrlEncoded
    @POST("v2/api/goods/detail")
    Observable<BaseResponse<ShopDetailsEntity>> postShopDetails(@Field("gid") String gid);

    /**
     * The order request reuses "aid" from the address calls and "gid" from the goods calls. Its
     * payload is read as a String.
     */
    @FormUrlEncoded
    @POST("v2/api/goodsorder/add")
    Observable<BaseResponse<String>> postCommitOrder(@Field("aid") String aid,
                                                     @Field("gid") String gid, @Field("num") String num,
                                                     @Field("message") String message, @Field("receipt") String receipt);

    /**
     * Pay and cancel both name the order by the "orderId" field.
     */
    @FormUrlEncoded
    @POST("v2/api/goodsorder/pay")
    Observable<BaseResponse<BaseEntity>> postDoPay(@Field("payPwd") String payPwd,
                                                   @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("v2/api/goodsorder/cancel")
    Observable<BaseResponse<BaseEntity>> postCancelOrder(@Field("orderId") String orderId);

    /**
     * Returns the user's orders with no filter or paging.
     */
    @POST("v2/api/goodsorder/list")
    Observable<BaseResponse<List<MyOrderEntity>>> postGetMyOrder();

    /**
     * Looks up the status of a single order by "orderId".
     */
    @FormUrlEncoded
    @POST("v2/api/goodsorder/getByOrderId")
    Observable<BaseResponse<OrderStatusEntity>> postGetOrderInfo(@Field("orderId") String orderId);

    /**
     * Height and weight are sent as Strings, so any units or format are set by the caller.
     */
    @FormUrlEncoded
    @POST("v2/api/member/hw")
    Observable<BaseResponse<BaseEntity>> postCommitHeightWeight(@Field("height") String height,
                                                                @Field("weight") String weight);

    /**
     * Adding an address sends four fields and no "aid". The server hands out the id, which later
     * calls send back as "aid".
     */
    @FormUrlEncoded
    @POST("v2/api/address/add")
    Observable<BaseResponse<BaseEntity>> postAddAdress(@Field("name") String name,
                                                       @Field("phone") String phone, @Field("area") String area,
                                                       @Field("detail") String detail);

    /**
     * Returns the stored addresses, which carry the "aid" values used by the edit and delete
     * calls.
     */
    @POST("v2/api/address/find")
    Observable<BaseResponse<List<AddressEntity>>> postGetAdress();

    /**
     * This call and the next post to the same address/edit path. This one sends only "aid" and
     * "isDefault", so it changes the default flag without resending the address fields.
     */
    @FormUrlEncoded
    @POST("v2/api/address/edit")
    Observable<BaseResponse<BaseEntity>> postUpdateDefault(@Field("aid") String aid,
                                                           @Field("isDefault") String isDefault);

    /**
     * Sends the full address fields for the given "aid". Retrofit leaves out null values, so a
     * null field is simply not sent.
     */
    @FormUrlEncoded
    @POST("v2/api/address/edit")
    Observable<BaseResponse<BaseEntity>> postChangeAddress(@Field("aid") String aid,
                                                           @Field("phone") String phone, @Field("name") String name,
                                                           @Field("area") String area, @Field("detail") String detail);

    /**
     * Deletes one address by "aid".
     */
    @FormUrlEncoded
    @POST("v2/api/address/delById")
    Observable<BaseResponse<BaseEntity>> postDeleteAddress(@Field("aid") String aid);

    //冷钱包
    @FormUrlEncoded
    @POST("v2/api/cold/wallet/bind")
    Observable<BaseResponse<String>> postBindWallet(@Field("address") String address);

    /**
     * Reports the bind status as a String, with no argument.
     */
    @POST("v2/api/cold/wallet/check")
    Observable<BaseResponse<String>> postGetBindStatus();

    /**
     * The balance lookup takes the address explicitly instead of reading the bound one.
     */
    @FormUrlEncoded
    @POST("v2/api/cold/wallet/balance")
    Observable<BaseResponse<List<OfflineWalletEntity>>> postGetLQBInfo(@Field("address") String address);

    //物流
    @FormUrlEncoded
    @POST("v2/api/goodsorder/queryLogistics")
    Observable<BaseResponse<LogisticsEntity>> postGetLogistics(@Field("logisticsId") String logisticsId);

    /**
     * "apid" is the same field that the auction/go call sends, so a claim refers to an auction by
     * that value.
     */
    @FormUrlEncoded
    @POST("v2/api/auction/claim")
    Observable<BaseResponse<BaseEntity>> postCommitInfo(@Field("apid") String apid, @Field("amid") String amid,
                                                        @Field("name") String name, @Field("phone") String phone,
                                                        @Field("address") String address);

    //穿戴式设备相关
    @POST("v2/api/watch/mine/zr")
    Observable<BaseResponse<WatchMinerEntity>> postGetEarn();

    /**
     * Returns the total as a String.
     */
    @POST("v2/api/watch/mine/totalCal")
    Observable<BaseResponse<String>> postGetCal();

    /**
     * Every reading (steps, distance, calories, device mac, type) is sent as a String field.
     * Formatting numbers is up to the caller.
     */
    @FormUrlEncoded
    @POST("v2/api/watch/mine/add")
    Observable<BaseResponse<BaseEntity>> postCommitSteps(@Field("steps") String steps, @Field("kmCount") String kmCount,
                                                         @Field("mac") String mac, @Field("cal") String cal,
                                                         @Field("type") String type);

    /**
     * Returns the sport income records as a list.
     */
    @POST("v2/api/watch/mine/sportIncomeHistory")
    Observable<BaseResponse<List<SportHistoryEntity>>> postGetSportHistory();

    /**
     * Items are parsed straight into the chart library's KLineEntity, so the reply's JSON keys
     * must match that class's fields.
     */
    @FormUrlEncoded
    @POST("v2/api/market/kline")
    Observable<BaseResponse<List<KLineEntity>>> postGetKLine(@Field("time") String time, @Field("coin") String coin);

    /**
     * Returns the notice list with no paging arguments.
     */
    @POST("v2/api/notice/history")
    Observable<BaseResponse<List<NoticeEntity>>> postGetNotice();

    /**
     * Returns the market rows as a list.
     */
    @POST("v2/api/market/xq")
    Observable<BaseResponse<List<MarketEntity>>> postGetMarket();

    /**
     * Returns the invite code as a bare String.
     */
    @POST("v2/api/member/userInviteCode")
    Observable<BaseResponse<String>> postGetInviteCode();

    /**
     * The Java parameter is named pwd, but the server receives it as "payPwd".
     */
    @FormUrlEncoded
    @POST("v2/api/member/setPayPwd")
    Observable<BaseResponse<BaseEntity>> postSetPayPassword(@Field("payPwd") String pwd);

    @Multipart
    @POST("v2/api/auth/sauth")
    Observable<BaseResponse<BaseEntity>> uploadImage(@Part List<MultipartBody.Part> file);

    /**
     * Resetting the login password sends the account, new password, email code, timestamp and sign
     * together in one form.
     */
    @FormUrlEncoded
    @POST("v2/api/member/resetLoginPwd")
    Observable<BaseResponse<BaseEntity>> postForgetPwd(@Field("account") String account,
                                                       @Field("newLoginPwd") String newLoginPwd,
                                                       @Field("timestamp") String timestamp, @Field("emailCode") String emailCode,
                                                       @Field("sign") String sign);

    /**
     * Sends the app key and the current version string, and reads any update details from
     * UpdateVersionEntity.
     */
    @FormUrlEncoded
    @POST("v2/api/mobile/version/update")
    Observable<BaseResponse<UpdateVersionEntity>> postUpdateVersion(@Field("appKey") String appKey,
                                                                    @Field("version") String version);

    //拍卖
    @FormUrlEncoded
    @POST("v2/api/auction/go")
    Observable<BaseResponse<BaseEntity>> postCommitAuction(@Field("apid") String apid);

    /**
     * Mixes a named RequestBody part, "headImg", with an unnamed MultipartBody.Part that must
     * carry its own name and filename.
     */
    @Multipart
    @POST("v2/api/member/headImg")
    Observable<BaseResponse<BaseEntity>> upLoadIcon(@Part("headImg") RequestBody description, @Part
            MultipartBody.Part picture);
}
