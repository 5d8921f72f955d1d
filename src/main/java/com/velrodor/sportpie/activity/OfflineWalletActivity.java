/*
 * Shows one wallet address, the entries the server returns for it, and a QR dialog for the
 * address. onResume reads the "address" extra from the launching intent into lqbAddress, shows it,
 * and calls initDatas. initDatas requests entries for that address and fills the list. Clicking
 * the code view opens a dialog with the address as a QR image and a copy action. lqbAddress is
 * null until the first onResume, so the fetch and the dialog rely on running after it.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.OfflineWalletAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.OfflineWalletEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ImageUtils;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class OfflineWalletActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mlistview)
    ListView mlistview;

    /**
     * Wallet address from the intent; the request and the QR dialog both use it.
     */
    private String lqbAddress;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_offline_wallet;
    }

    @Override
    protected void initViews() {
        title.setText("冷钱包");

    }


    @Override
    protected void updateViews() {

    }

    /**
     * One handler serves three views and branches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.code, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.code:
                showQrcode(lqbAddress);
                break;
            case R.id.history:
                break;
        }
    }

    /**
     * Builds a new title-less dialog from the img_dialog layout on every call, so nothing is
     * shared between openings.
     */
    private void showQrcode(final String address) {
        View dialogView = getLayoutInflater().inflate(R.layout.img_dialog, null);
        Dialog imgDialog = new Dialog(this);
        imgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = (ImageView) dialogView.findViewById(R.id.image);
        TextView addressText = (TextView) dialogView.findViewById(R.id.address);
        TextView copy = dialogView.findViewById(R.id.copy);
        // Draws the address as a 370 by 370 QR image into the dialog's image view.
        ImageUtils.setQrImg(address, 370, 370, image, null);
        addressText.setText(address);
        // Copy puts the address on the clipboard as plain text under the label "Label" and
        // confirms with a toast.
        copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", address);
            cm.setPrimaryClip(cd);
            ToastUtil.showToastShort(this, "复制成功");
        });
        imgDialog.setContentView(dialogView);
        // Tapping outside the dialog dismisses it.
        imgDialog.setCanceledOnTouchOutside(true);
        imgDialog.show();
    }

    @Override
    protected void initDatas() {
        // Requests entries for the address read in onResume; a successful result replaces the
        // list's adapter.
        WalletRequest.getLQBInfo(OfflineWalletActivity.this, lqbAddress, new MyObserver<List<OfflineWalletEntity>>(OfflineWalletActivity.this) {
            @Override
            public void onSuccess(List<OfflineWalletEntity> data) {
                OfflineWalletAdapter offlineWalletAdapter = new OfflineWalletAdapter(OfflineWalletActivity.this, data);
                mlistview.setAdapter(offlineWalletAdapter);
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                ToastUtil.showToastShort(OfflineWalletActivity.this, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address is re-read and the data refetched on every resume, not only at creation.
        lqbAddress = getIntent().getStringExtra("address");
        address.setText(lqbAddress);
        initDatas();
    }
}
