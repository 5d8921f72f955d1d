/*
 * Shows a pay-password entry box. When the box reports a finished entry, the md5 of the typed
 * digits is sent through PersonalRequest.setPayPassword. On success a toast shows and the screen
 * closes; on failure the server message is toasted and the screen stays open.
 */
package com.velrodor.sportpie.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.PayPwdEditText;

/**
 * Sets the six-digit pay password ("status" 0) or changes it; the md5 is sent once all six digits
 * are typed.
 */
public class PayPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_pwd)
    PayPwdEditText payPwd;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initViews() {
        // A missing "status" extra counts as 0, which gives the set-password title; any other
        // value, such as 1, gives the change-password title.
        title.setText(getIntent().getIntExtra("status", 0) == 0 ? "设置支付密码" : "修改支付密码");
        payPwd.initStyle(R.mipmap.set_pay_pwd_dialog, 6, 0, R.color.deep_gray, R.color.text_black, 18);
        payPwd.setFocusable(true);
        // commit runs each time the box reports the entry finished, and it receives the raw
        // digits.
        payPwd.setOnTextFinishListener(s -> commit(s));
    }

    private void commit(String pwd) {
        // Only the md5 of the digits is passed to the request. The same success toast shows
        // whether the password was set or changed.
        PersonalRequest.setPayPassword(this, Security.getMd5(pwd), new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity data) {
                ToastUtil.showToastShort(PayPasswordActivity.this, "设置成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(PayPasswordActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
