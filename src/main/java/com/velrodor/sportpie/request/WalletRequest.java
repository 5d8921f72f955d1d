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

/**
 * Static wallet request helpers. Each method subscribes at once. None of them checks amounts,
 * addresses or passwords; those are forwarded exactly as the caller passes them.
 */
public class WalletRequest {

    public static void getAllCoin(Context context, MyObserver<List<WalletEntity>> observer) {
        RetrofitUtils.getApiUrl().postAllCoin().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getBalance(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postGetBalance().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCalBalance(Context context, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postCalBalance().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPercent(Context context, MyObserver<WithdrawalInfoEntity> observer) {
        RetrofitUtils.getApiUrl().postGetPercent().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Values are forwarded as type, dom, address, amount, pwd. All are Strings, so a swap
     * compiles. commitTransfer uses the same order without dom.
     */
    public static void commitWithdrawal(Context context, String type, String dom, String address, String amount, String pwd, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitWithdrawal(type, dom, address, amount, pwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * This is distinct from ShopRequest.getAddress. It makes a different API call and returns a
     * single String rather than a list.
     */
    public static void getAddress(Context context,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetAddress().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void walletHistory(Context context,MyObserver<List<WalletHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postWalletHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * This calls postWalletHistoryDetails with type before id. Keep that order at call sites,
     * since both are Strings.
     */
    public static void getWalletDetails(Context context,String type,String id,MyObserver<WalletDetailsEntity>observer){
        RetrofitUtils.getApiUrl().postWalletHistoryDetails(type, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getBindStatus(Context context,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetBindStatus().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLQBInfo(Context context,String tel,MyObserver<List<OfflineWalletEntity>>observer){
        RetrofitUtils.getApiUrl().postGetLQBInfo(tel).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * address is not checked here, and the observer gets a String rather than a BaseEntity.
     */
    public static void bindWallet(Context context,String address,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postBindWallet(address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * dom is forwarded unchanged, and the observer gets a String rather than a BaseEntity.
     */
    public static void doHolder(Context context,String dom,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postHolder(dom).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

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
     * id comes before dom. Both are Strings, so swapping them compiles.
     */
    public static void speedUp(Context context,String id,String dom,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postSpeedUp(id,dom).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHolderShare(Context context,MyObserver<HolderShareEntity>observer){
        RetrofitUtils.getApiUrl().postGetHolderShare().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * type0 and type1 are forwarded in order. getExchangeInfo, doExchange and getExchangeHistory
     * all take the pair the same way, so keep call sites consistent across the three.
     */
    public static void getExchangeInfo(Context context,String type0,String type1,MyObserver<ExchangeEntity>observer){
        RetrofitUtils.getApiUrl().postGetExchangeInfo(type0, type1).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void doExchange(Context context,String type0,String type1,String dom,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDoExchange(type0, type1, dom).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getExchangeHistory(Context context,String type0,String type1,MyObserver<List<ExchangeHistoryEntity>>observer){
        RetrofitUtils.getApiUrl().postExchangeHistory(type0, type1).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCoinBalance(Context context,String type,MyObserver<String>observer){
        RetrofitUtils.getApiUrl().postGetCoinBalance(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * amount and pwd are Strings passed unchanged. The order type, address, amount, pwd must match
     * postCommitTransfer.
     */
    public static void commitTransfer(Context context, String type, String address, String amount, String pwd, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitTransfer(type, address, amount, pwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getTransferHistory(Context context, MyObserver<List<TransferHistoryEntity>> observer) {
        RetrofitUtils.getApiUrl().postTransferHistory().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
