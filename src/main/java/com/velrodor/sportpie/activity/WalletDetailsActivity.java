/*
 * Shows one wallet record. initViews reads the record's id, type, amount and coin name from the
 * intent extras. It shows the amount with a sign and a label based on the type, then fetches the
 * rest from the server. The reply fills in the fee, address, time and status. A failure only shows
 * a toast.
 */
package com.velrodor.sportpie.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.WalletDetailsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

public class WalletDetailsActivity extends BaseActivity {

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.poundage)
    TextView poundage;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    /**
     * id and typeValue come from the extras and are passed to getWalletDetails.
     */
    private String id;
    private String typeValue;
    private String coinName;

    @Override
    protected void initDatas() {
        // Needs id and typeValue to be set already, which is why initViews reads the extras before
        // calling this.
        WalletRequest.getWalletDetails(this, id, typeValue, new MyObserver<WalletDetailsEntity>(this) {
            @Override
            public void onSuccess(WalletDetailsEntity data) {
                // The fee goes through Double.valueOf, so "0.50" with coin "USDT" shows as
                // 0.5USDT.
                poundage.setText(String.format("%s%s", Double.valueOf(data.getPoundage()), data.getCoinName()));
                address.setText(data.getAddress());
                time.setText(data.getDate());
                status.setText(data.getStatusDesc());
                // Replaces coinName with the server's value. The amount line, built earlier from
                // the extra, is not redrawn.
                coinName = data.getCoinName();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WalletDetailsActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initViews() {
        title.setText("详情");
        id = getIntent().getStringExtra("id");
        typeValue = getIntent().getStringExtra("type");
        String mAmount = getIntent().getStringExtra("amount");
        coinName = getIntent().getStringExtra("coin");
        // Type "R" shows a plus sign and 充币, and any other value shows a minus sign and 提币. For
        // example, amount "5" with coin "USDT" and type "R" shows +5USDT.
        if (typeValue.equals("R")) {
            amount.setText(String.format("+%s%s", mAmount, coinName));
            type.setText("充币");
        } else {
            amount.setText(String.format("-%s%s", mAmount, coinName));
            type.setText("提币");
        }
        // Called once the type and amount are already displayed, so those show while the request
        // is pending.
        initDatas();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wallet_details;
    }

}
