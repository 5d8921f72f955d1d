/*
 * Sends the wallet calls: coin lists and balances, withdrawals, an address lookup, wallet history
 * and details, wallet binding, the holder and pool calls, speed-up, coin exchange, and transfers.
 * Every method forwards its Strings unchanged and in order to one API call, applies
 * RxHelper.observableIO2Main(context) and subscribes the observer, which gets an entity, a list or
 * a plain String. Amounts, counts and passwords stay Strings throughout, so numeric and format
 * checks happen outside this class. It holds no fields, so the caller alone orders dependent
 * calls, such as reading exchange info before exchanging.
 */
package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.ExchangeEntity;
import com.velrodor.sportpie.entity.ExchangeHistoryEntity;
import com.velrodor.sportpie.entity.HolderEntity;
import com.velrodor.sportpie.entity.HolderShareEntity;
import com.velrodor.sportpie.entity.OfflineWalletEntity;
import com.velrodor.sportpie.entity.PoolBillEntity;
import com.velrodor.sportpie.entity.PoolEntity;
import com.velrodor.sportpie.entity.TransferHistoryEntity;
import com.velrodor.sportpie.entity.WalletDetailsEntity;
import com.velrodor.sportpie.entity.WalletEntity;
import com.velrodor.sportpie.entity.WalletHistoryEntity;
import com.velrodor.sportpie.entity.WithdrawalInfoEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

import java.util.List;

public class WalletRequest {

    /**
     * The caller passes in the coinName values used by getCoinBalance, commitWithdrawal and
     * commitTransfer; they are not looked up from this list.
     */
    public static void getAllCoin(Context context, MyObserver<List<WalletEntity>> observer) {
        RetrofitUtils.getApiUrl().postAllCoin().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * getBalance and getCalBalance take no coin name and each deliver one String, while
     * getCoinBalance below asks about one named coin.
     */
    public static void getBalance(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postGetBalance().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCalBalance(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postCalBalance().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The WithdrawalInfoEntity is not fed into commitWithdrawal, so the caller carries over any
     * value it needs from it.
     */
    public static void getPercent(Context context, MyObserver<WithdrawalInfoEntity> observer) {
        RetrofitUtils.getApiUrl().postGetPercent().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Values are forwarded as coinName, amount, toAddress, payPwd, sign. All are Strings, so a swap
     * compiles.
     */
    public static void commitWithdrawal(Context context, String coinName, String amount, String toAddress, String payPwd, String sign, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitWithdrawal(coinName, amount, toAddress, payPwd, sign).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * This delivers one String, unlike ShopRequest.getAddress, which returns a list of
     * AddressEntity. The two methods share only their name.
     */
    public static void getAddress(Context context,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetAddress().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * This sends no paging arguments, while getExchangeHistory sends page and pageSize.
     */
    public static void walletHistory(Context context,MyObserver<List<WalletHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postWalletHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * This calls postWalletHistoryDetails with id before type. Keep that order at call sites,
     * since both are Strings.
     */
    public static void getWalletDetails(Context context,String id,String type,MyObserver<WalletDetailsEntity>observer){
        RetrofitUtils.getApiUrl().postWalletHistoryDetails(id, type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * getBindStatus, getLQBInfo and bindWallet are separate requests. The caller supplies the
     * address, and the bind status is not cached here.
     */
    public static void getBindStatus(Context context,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetBindStatus().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLQBInfo(Context context,String address,MyObserver<List<OfflineWalletEntity>>observer){
        RetrofitUtils.getApiUrl().postGetLQBInfo(address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The bind result comes back as a plain String rather than a BaseEntity.
     */
    public static void bindWallet(Context context,String address,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postBindWallet(address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * day is forwarded unchanged, and the observer gets a String rather than a BaseEntity.
     */
    public static void doHolder(Context context,String day,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postHolder(day).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * holderInfo, myPoolInfo and getHolderShare each return one entity, while myPoolBill returns a
     * list.
     */
    public static void holderInfo(Context context,MyObserver<HolderEntity>observer){
        RetrofitUtils.getApiUrl().postHolderInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void myPoolInfo(Context context,MyObserver<PoolEntity>observer){
        RetrofitUtils.getApiUrl().postMyPoolInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void myPoolBill(Context context,MyObserver<List<PoolBillEntity>>observer){
        RetrofitUtils.getApiUrl().postMyPoolBill().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * amount comes before orderId. Both are Strings, so swapping them compiles.
     */
    public static void speedUp(Context context,String amount,String orderId,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postSpeedUp(amount,orderId).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHolderShare(Context context,MyObserver<HolderShareEntity>observer){
        RetrofitUtils.getApiUrl().postGetHolderShare().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * fromCoin and toCoin are forwarded in order. getExchangeInfo and doExchange both take the
     * pair the same way, so keep call sites consistent across the two.
     */
    public static void getExchangeInfo(Context context,String fromCoin,String toCoin,MyObserver<ExchangeEntity>observer){
        RetrofitUtils.getApiUrl().postGetExchangeInfo(fromCoin, toCoin).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * count is a String and is not compared with any balance here.
     */
    public static void doExchange(Context context,String fromCoin,String toCoin,String count,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDoExchange(fromCoin, toCoin, count).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * page and pageSize are forwarded as Strings, so the caller sets their base and limits.
     */
    public static void getExchangeHistory(Context context,String page,String pageSize,MyObserver<List<ExchangeHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postExchangeHistory(page, pageSize).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * coinName is forwarded as given, and an unknown name is not caught here.
     */
    public static void getCoinBalance(Context context,String coinName,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetCoinBalance(coinName).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * count and payPwd are Strings passed unchanged. The order targetAccount, coinName, count,
     * payPwd must match postCommitTransfer.
     */
    public static void commitTransfer(Context context, String targetAccount, String coinName, String count, String payPwd, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitTransfer(targetAccount, coinName, count, payPwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Transfer history is requested without paging or a coin filter, unlike getExchangeHistory.
     */
    public static void getTransferHistory(Context context, MyObserver<List<TransferHistoryEntity>> observer) {
        RetrofitUtils.getApiUrl().postTransferHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
