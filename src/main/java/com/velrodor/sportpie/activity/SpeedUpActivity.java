/*
 * Lets the user spend balance to speed up an order. initViews reads the held amount and order id
 * from the intent and loads the balance. Choosing speedUp1 or speedUp2 sets speedUpAmount to 20%
 * or 30% of the held amount. The next button checks the choice against the balance before
 * initDatas sends the request, and a success finishes the activity.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

public class SpeedUpActivity extends BaseActivity {

    @BindView(R.id.holder_amount)
    TextView holder;
    @BindView(R.id.speedUp1)
    LinearLayout speedUp1;
    @BindView(R.id.speedUp2)
    LinearLayout speedUp2;
    @BindView(R.id.speedUp_amount)
    TextView speedUp;
    @BindView(R.id.balance)
    TextView balance;
    private double holderAmount = 0;
    /**
     * Stays 0 until an option is chosen, which the next button treats as no choice.
     */
    private double speedUpAmount = 0;
    private String orderId = "";
    /**
     * Stays 0 until getBalance succeeds, so before then any chosen amount fails the balance check.
     */
    private double balanceAmount = 0;

    @Override
    protected void initDatas() {

        // Sends speedUpAmount as a decimal string along with the order id from the intent.
        WalletRequest.speedUp(this, String.valueOf(speedUpAmount), orderId, new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastUtil.showToastShort(SpeedUpActivity.this, "加速成功");
                SpeedUpActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(SpeedUpActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initViews() {

        // Missing extras give a held amount of 0 and a null order id.
        holderAmount = getIntent().getDoubleExtra("amount", 0);
        orderId = getIntent().getStringExtra("orderId");
        holder.setText(String.valueOf(holderAmount));
        initBalance();
    }

    private void initBalance() {

        WalletRequest.getBalance(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String entity) {
                balance.setText(String.format("可用HAH：%s", entity));
                balanceAmount = Double.valueOf(entity);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(SpeedUpActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_speed_up;
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.speedUp1, R.id.speedUp2, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.speedUp1:
                // The product is computed in decimal before conversion back to double, e.g.
                // holderAmount 100 gives 20.0 here and 30.0 for speedUp2.
                speedUpAmount = BigDecimal.valueOf(holderAmount).multiply(new BigDecimal("0.2")).doubleValue();
                speedUp.setText(String.valueOf(speedUpAmount));
                break;
            case R.id.speedUp2:
                speedUpAmount = BigDecimal.valueOf(holderAmount).multiply(new BigDecimal("0.3")).doubleValue();
                speedUp.setText(String.valueOf(speedUpAmount));
                break;
            case R.id.next:
                // Order of checks: first a choice must exist, then it must not exceed the loaded
                // balance; only then is the request sent.
                if (speedUpAmount <= 0) {
                    ToastUtil.showToastShort(this, "请选择您的加速方式");
                } else if (speedUpAmount > balanceAmount) {
                    ToastUtil.showToastShort(this, "可用余额不足");
                } else {
                    initDatas();
                }

                break;
        }
    }
}
