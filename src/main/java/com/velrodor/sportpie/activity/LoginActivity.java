/*
 * Entry screen for email-and-password login. If any object is already stored under the key login,
 * initViews goes straight to MainActivity and finishes this screen. Otherwise doLogin checks that
 * both fields are non-empty and sends the account with the password passed through
 * Security.getMd5. On success it stores a LoginEntity holding the returned token and moves on; a
 * failure shows the server message.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.UserRequest;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;
import com.velrodor.sportpie.utils.ToastUtil;

/**
 * The launcher. A stored login goes straight on to MainActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Any non-null stored object counts as logged in.
        if (SharedPreferencesUtils.readObject(this, "login") != null) {
            toMain();
        }
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {

    }

    @OnClick(R.id.login)
    public void doLogin() {
        // The email is trimmed but the password is not, so any spaces in the password are kept
        // before hashing.
        String account = email.getText().toString().trim();
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            ToastUtil.showToastShort(this, "请输入邮箱和密码");
            return;
        }
        UserRequest.doLogin(this, account, Security.getMd5(pwd), new MyObserver<String>(this) {
            @Override
            public void onSuccess(String token) {
                // Saving before toMain means the next launch takes the early path in initViews.
                SharedPreferencesUtils.saveObject(LoginActivity.this, "login", new LoginEntity(account, token));
                toMain();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(LoginActivity.this, msg);
            }
        });
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }
}
