package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.BillEntity;
import com.velrodor.sportpie.entity.PersonalEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.http.RetrofitUtils;
import com.velrodor.sportpie.http.RxHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalRequest {

    public static void getPersonalInfo(Context context, MyObserver<PersonalEntity> observer) {
        RetrofitUtils.getApiUrl().postPersonalInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void commitHeightWeight(Context context, String height, String weight, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postCommitHeightWeight(height, weight).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void upLoadPersonalInfo(Context context, String nickName, String sex, String birthday, String address, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().upLoadPersonalInfo(nickName, sex, birthday, address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * tags and files are paired by index. tags needs at least files.size() entries, or tags.get(i)
     * throws before any request is sent, and extra tags are ignored. An empty files list leaves
     * the builder with no parts, and OkHttp's build() throws IllegalStateException in that case.
     */
    public static void upLoadImg(Context context, List<String> tags, List<File> files, MyObserver<BaseEntity> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            // each file becomes a form part named by the tag at the same index
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
            builder.addFormDataPart(tags.get(i), files.get(i).getName(), fileBody);
        }
        // Only the list of parts goes to uploadImage, and the built body itself is discarded.
        List<MultipartBody.Part> parts = builder.build().parts();

        RetrofitUtils.getApiUrl().uploadImage(parts).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void upLoadIcon(Context context, File file, MyObserver<BaseEntity> observer) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("headImg", file.getName(), fileBody);
        RetrofitUtils.getApiUrl().upLoadIcon(fileBody, part).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * date and pageNumber are forwarded as Strings, so the caller supplies their format and the
     * page base.
     */
    public static void getBill(Context context, String date, String pageNumber, MyObserver<List<BillEntity>> observer) {
        RetrofitUtils.getApiUrl().postGetBill(date, pageNumber).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void setPayPassword(Context context, String payPwd, MyObserver<BaseEntity> observer) {
        RetrofitUtils.getApiUrl().postSetPayPassword(payPwd).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
