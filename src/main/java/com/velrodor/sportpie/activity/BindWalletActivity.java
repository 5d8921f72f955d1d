/*
 * Binds a wallet address read from a QR code. Tapping scan asks for the camera permission when it
 * is missing, and otherwise opens the zxing CaptureActivity with request code 1000. The scanned
 * "codedContent" extra is stored in address and sent through WalletRequest.bindWallet. On success
 * the activity opens OfflineWalletActivity with the address and finishes; on failure it shows the
 * returned message. Within this class, initDatas is called only after address has been set from a
 * scan result.
 */
package com.velrodor.sportpie.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class BindWalletActivity extends BaseActivity {

    private String address;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_wallet;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // The request uses whatever address holds at call time, which is the value just stored by
        // onActivityResult.
        WalletRequest.bindWallet(this, address, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToastShort(BindWalletActivity.this,"绑定成功");
                Intent in = new Intent(BindWalletActivity.this,OfflineWalletActivity.class);
                in.putExtra("address",address);
                startActivity(in);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String s) {
                ToastUtil.showToastShort(BindWalletActivity.this,s);
            }
        });
    }

    @Override
    protected void updateViews() {

    }


    @OnClick(R.id.scan)
    public void onViewClicked() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // This branch only asks for the permission. The scanner opens on a later tap, once the
            // permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked. Any return from request 1000 that carries a data Intent starts
        // the bind request.
        if (requestCode == 1000 && data != null) {
            address = data.getStringExtra("codedContent");
            initDatas();
        }
    }
}
