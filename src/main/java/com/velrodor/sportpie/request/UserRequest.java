package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

public class UserRequest {

    public static void checkEmail(Context context, String email, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCheckEmail(email).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * sendMsg takes (email, type, lang), while checkMsg takes (email, code, type, lang). All are
     * Strings, so mixing up the two orders still compiles.
     */
    public static void sendMsg(Context context, String email, String type,String lang, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postSendEmail(email, type,lang).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkMsg(Context context, String email, String code,String type,String lang, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCheckMsg(email, code,type,lang).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The five Strings are forwarded by position to postRegister. pwd and payPwd sit next to each
     * other and are easy to swap unnoticed.
     */
    public static void doRegister(Context context, String email, String pwd, String payPwd, String inCode,String lang, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postRegister(email, pwd, payPwd, inCode,lang).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Unlike the other calls here, this observer receives a String, not a BaseEntity.
     */
    public static void doLogin(Context context, String email, String pwd, MyObserver<String> observer) {
        RetrofitUtils.getApiUrl().postLogin(email, pwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * The order is email, pwd, code, payPwd, equal, which differs from doRegister.
     */
    public static void forgetPwd(Context context, String email, String pwd, String code, String payPwd, String equal, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postForgetPwd(email, pwd, code, payPwd, equal).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void resetPwd(Context context, String old, String newP, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postResetPwd(old, newP).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
