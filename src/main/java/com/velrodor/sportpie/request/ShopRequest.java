package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.LogisticsEntity;
import com.velrodor.sportpie.entity.MyOrderEntity;
import com.velrodor.sportpie.entity.OrderStatusEntity;
import com.velrodor.sportpie.entity.ShopBannerEntity;
import com.velrodor.sportpie.entity.ShopDetailsEntity;
import com.velrodor.sportpie.entity.ShopEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

import java.util.List;

/**
 * Static request helpers for shop calls. Each one subscribes the observer immediately and checks
 * none of its arguments, so empty strings are passed on unchanged.
 */
public class ShopRequest {

    public static void getShopBanner(Context context, MyObserver<List<ShopBannerEntity>> observer) {
        RetrofitUtils.getApiUrl().postShopBanner().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getShop(Context context, MyObserver<List<ShopEntity>> observer) {
        RetrofitUtils.getApiUrl().postShop().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getShopDetails(Context context, String id, MyObserver<ShopDetailsEntity> observer) {
        RetrofitUtils.getApiUrl().postShopDetails(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The order is recipient, phone, address, cellphone. phone and cellphone are both Strings, so
     * swapping them compiles silently.
     */
    public static void addAddress(Context context, String recipient, String phone, String address, String cellphone, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postAddAdress(recipient, phone, address, cellphone).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAddress(Context context, MyObserver<List<AddressEntity>> observer) {
        RetrofitUtils.getApiUrl().postGetAdress().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The result here is a String, not the BaseEntity that the other write calls in this class
     * return.
     */
    public static void commitOrder(Context context, String id, String dom, String address, String colour, String dress, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postCommitOrder(id, dom, address, colour, dress).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * id and dom are forwarded by position, unchanged.
     */
    public static void updateDefault(Context context,String id,String dom,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postUpdateDefault(id,dom).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void deleteAddress(Context context,String id,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDeleteAddress(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Arguments go to postChangeAddress in the order id, name, address, colour, dress. This
     * differs from addAddress, so check both signatures when editing a call site.
     */
    public static void changeAddress(Context context,String id,String name,String address,String colour,String dress,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postChangeAddress(id,name,address,colour,dress).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getOrderInfo(Context context,String id,MyObserver<OrderStatusEntity>observer){
        RetrofitUtils.getApiUrl().postGetOrderInfo(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * amount is a String and is forwarded as given. No parsing or range check happens here.
     */
    public static void doPay(Context context,String id,String amount,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDoPay(id,amount).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void cancelOrder(Context context,String id,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postCancelOrder(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getMyOrder(Context context,MyObserver<List<MyOrderEntity>>observer){
        RetrofitUtils.getApiUrl().postGetMyOrder().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLogistics(Context context,String id,MyObserver<LogisticsEntity>observer){
        RetrofitUtils.getApiUrl().postGetLogistics(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

}
