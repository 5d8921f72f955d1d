/*
 * Sends the account calls: checking an email, sending and checking an email code, registering,
 * logging in, and recovering or resetting a password. Each method forwards its Strings by position
 * to the API and subscribes the observer through RxHelper.observableIO2Main(context). The caller
 * supplies timestamp and sign, and nothing here builds or checks them.
 */
package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

public class UserRequest {

    /**
     * Only the email is sent, and no format check happens before the request.
     */
    public static void checkEmail(Context context, String email, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCheckEmail(email).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * sendMsg takes (email, timestamp, sign), while checkMsg takes (email, code, timestamp, sign).
     * All are Strings, so mixing up the two orders still compiles.
     */
    public static void sendMsg(Context context, String email, String timestamp,String sign, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postSendEmail(email, timestamp,sign).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkMsg(Context context, String email, String code,String timestamp,String sign, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCheckMsg(email, code,timestamp,sign).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The five Strings are forwarded by position to postRegister.
     */
    public static void doRegister(Context context, String email, String pwd, String inviteCode, String comeFrom,String emailCode, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postRegister(email, pwd, inviteCode, comeFrom,emailCode).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Unlike the other methods here, login delivers a String rather than a BaseEntity, and this
     * class does not store it.
     */
    public static void doLogin(Context context, String email, String pwd, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postLogin(email, pwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The order is email, newPwd, timestamp, emailCode, sign, which differs from doRegister.
     */
    public static void forgetPwd(Context context, String email, String newPwd, String timestamp, String emailCode, String sign, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postForgetPwd(email, newPwd, timestamp, emailCode, sign).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Only the old and new passwords are sent. Unlike forgetPwd, there is no email, code,
     * timestamp or sign.
     */
    public static void resetPwd(Context context, String oldPwd, String newPwd, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postResetPwd(oldPwd, newPwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
