/*
 * Fetches the deposit address through WalletRequest.getAddress as soon as the views are set up.
 * The address is shown as text and drawn as a 370 by 370 QR code into qrcode. The copy button puts
 * whatever the address view currently shows on the clipboard, and back closes the screen.
 */
package com.velrodor.sportpie.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ImageUtils;
import com.velrodor.sportpie.utils.ToastUtil;

/**
 * Shows the deposit address with its QR code; copy puts the address on the clipboard.
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.address)
    TextView address;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        title.setText("充值");
        // initViews starts the request itself, so the address loads right after the views are
        // bound.
        initDatas();
    }

    @Override
    protected void initDatas() {
        WalletRequest.getAddress(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                address.setText(data);
                // The QR image is drawn only on success. On failure only a toast appears, and both
                // views keep what the layout gave them.
                ImageUtils.setQrImg(data, 370, 370, qrcode, null);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(RechargeActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                // Copies the text currently shown, so before the request succeeds it copies the
                // layout's text rather than an address.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", address.getText().toString()));
                ToastUtil.showToastShort(this, "复制成功");
                break;
        }
    }
}
