/*
 * Handles the shop flow: banners, goods lists and details, the user's delivery addresses, placing
 * and paying orders, and reading order status, the order list and logistics. Each method passes
 * its String arguments by position to the matching API call, applies
 * RxHelper.observableIO2Main(context) and subscribes the observer. The class holds no state, so
 * the caller keeps any id used across calls, such as an address id for commitOrder or an order id
 * for doPay, getOrderInfo or cancelOrder.
 */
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

public class ShopRequest {

    public static void getShopBanner(Context context, MyObserver<List<ShopBannerEntity>> observer) {
        RetrofitUtils.getApiUrl().postShopBanner().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getShop(Context context, MyObserver<List<ShopEntity>> observer) {
        RetrofitUtils.getApiUrl().postShop().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * id is forwarded unchanged, and a null or empty id is not rejected here.
     */
    public static void getShopDetails(Context context, String id, MyObserver<ShopDetailsEntity> observer) {
        RetrofitUtils.getApiUrl().postShopDetails(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The order is name, phone, area, detail. All are Strings, so swapping two of them compiles
     * silently.
     */
    public static void addAddress(Context context, String name, String phone, String area, String detail, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postAddAdress(name, phone, area, detail).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAddress(Context context, MyObserver<List<AddressEntity>> observer) {
        // Addresses arrive as a list, and nothing here picks out the default one.
        RetrofitUtils.getApiUrl().postGetAdress().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The five Strings go to postCommitOrder as addressId, goodsId, num, message, receipt. num
     * stays a String, so no quantity limit is checked here. Unlike most calls in this class, the
     * observer receives a String rather than a BaseEntity.
     */
    public static void commitOrder(Context context, String addressId, String goodsId, String num, String message, String receipt, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postCommitOrder(addressId, goodsId, num, message, receipt).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * id and isDefault are forwarded by position, unchanged.
     */
    public static void updateDefault(Context context,String id,String isDefault,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postUpdateDefault(id,isDefault).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * deleteAddress, updateDefault and changeAddress all name the address by the same id String.
     * None of them refreshes the list, so call getAddress again to see the change.
     */
    public static void deleteAddress(Context context,String id,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDeleteAddress(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Arguments go to postChangeAddress in the order id, phone, name, area, detail. This
     * differs from addAddress, so check both signatures when editing a call site.
     */
    public static void changeAddress(Context context,String id,String phone,String name,String area,String detail,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postChangeAddress(id,phone,name,area,detail).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * getOrderInfo, cancelOrder and getLogistics each take a single id and forward it unchanged.
     */
    public static void getOrderInfo(Context context,String id,MyObserver<OrderStatusEntity>observer){
        RetrofitUtils.getApiUrl().postGetOrderInfo(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * payPwd and orderId are Strings forwarded as given. No parsing or check happens here.
     */
    public static void doPay(Context context,String payPwd,String orderId,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postDoPay(payPwd,orderId).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void cancelOrder(Context context,String id,MyObserver<BaseEntity>observer){
        RetrofitUtils.getApiUrl().postCancelOrder(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getMyOrder(Context context,MyObserver<List<MyOrderEntity>>observer){
        // This sends no paging arguments, unlike getBill and getExchangeHistory elsewhere.
        RetrofitUtils.getApiUrl().postGetMyOrder().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLogistics(Context context,String id,MyObserver<LogisticsEntity>observer){
        RetrofitUtils.getApiUrl().postGetLogistics(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

}
