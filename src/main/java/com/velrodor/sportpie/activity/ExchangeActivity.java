/*
 * Swaps one coin for another at a rate supplied by the server. initInfo fetches the balance and
 * rate for the selected pair into coinBalance and coinPercent. The text watcher then caps the
 * typed amount at that balance and shows the converted amount in amount2. Tapping either coin
 * opens a bottom dialog whose choices depend on the current first coin; a choice changes the pair,
 * refetches the info and updates the icons. The commit button validates the amount and calls
 * initDatas, which submits the exchange and reloads the info on success.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.ExchangeEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.NumberUtil;
import com.velrodor.sportpie.utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 闪兑
 */

public class ExchangeActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.coin1)
    TextView coin1;
    @BindView(R.id.coin2)
    TextView coin2;
    @BindView(R.id.amount1)
    EditText amount1;
    @BindView(R.id.amount2)
    TextView amount2;


    /**
     * Both are null until initInfo first succeeds, and each later success replaces them.
     */
    private Double coinPercent; //币的兑换比例
    private Double coinBalance; //币的余额


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initViews() {
        title.setText("闪兑");
        titleRight.setText("闪兑记录");
        titleRight.setVisibility(View.VISIBLE);
        // The watcher reads coinBalance and coinPercent, which are set only in initInfo's success
        // callback; until then it leaves the typed amount alone.
        amount1.addTextChangedListener(textWatcher);
        // Requests the rate and balance for the HAH to YDY pair without changing the coin1 and
        // coin2 labels.
        initInfo("HAH", "YDY");

    }

    @Override
    protected void updateViews() {

    }

    /**
     * Submits the exchange of the typed amount from coin1 to coin2. On success it reloads the pair
     * so the balance shown reflects the exchange. It is reached only from the commit button, after
     * the amount passes validation.
     */
    @Override
    protected void initDatas() {
        WalletRequest.doExchange(ExchangeActivity.this, coin1.getText().toString(), coin2.getText().toString(), amount1.getText().toString(), new MyObserver<BaseEntity>(ExchangeActivity.this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastUtil.showToastShort(ExchangeActivity.this, "兑换成功");
                initInfo(coin1.getText().toString(), coin2.getText().toString());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(ExchangeActivity.this, errorMsg);

            }
        });
    }

    @OnClick({R.id.back, R.id.coin1, R.id.coin2, R.id.commit, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.coin1:
                showDialog(true, coin1.getText().toString());
                break;
            case R.id.coin2:
                // The second-coin dialog also receives coin1's text, because its choices depend on
                // which first coin is selected.
                showDialog(false, coin1.getText().toString());
                break;
            case R.id.commit:
                // Rejects text that NumberUtil.isNumber does not accept, then rejects zero or
                // negative values. For example, "0" shows the prompt while "5" goes on to
                // initDatas.
                if (!NumberUtil.isNumber(amount1.getText().toString())) {
                    ToastUtil.showToastShort(this, "请输入兑换数量");
                } else if (!TextUtils.isEmpty(amount1.getText().toString()) && Double.valueOf(amount1.getText().toString()) <= 0) {
                    ToastUtil.showToastShort(this, "请输入兑换数量");
                } else {
                    initDatas();
                }
                break;
            case R.id.title_right:
                startActivity(new Intent(ExchangeActivity.this, ExchangeHistoryActivity.class));
                break;
        }
    }


    /**
     * Recomputes the converted amount on each edit of amount1, once a balance is known and the
     * text parses. An amount above the balance is replaced with the balance. That setText
     * re-enters this method, where the amount now equals the balance and is not clamped again.
     * With a balance of 100 and a rate of 0.5, typing 150 resets the field to "100.0" and shows
     * "50.00".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (coinBalance != null && NumberUtil.isNumber(amount1.getText().toString().trim())) {
                Double num = Double.valueOf(amount1.getText().toString().trim());

                if (num > coinBalance) {
                    amount1.setText(String.valueOf(coinBalance));
                    num = coinBalance;
                }
                amount2.setText(change(num * coinPercent));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Loads the balance and rate for a coin pair, and the rate label then reads like "1HAH =
     * 0.5YDY". If an amount is already typed, amount2 is recomputed with the new rate, so changing
     * the pair updates the result without editing the field.
     */
    private void initInfo(String coin1Str, String coin2Str) {
        WalletRequest.getExchangeInfo(this, coin1Str, coin2Str, new MyObserver<ExchangeEntity>(ExchangeActivity.this) {
            @Override
            public void onSuccess(ExchangeEntity entity) {

                coinBalance = Double.valueOf(entity.getBalance());
                coinPercent = Double.valueOf(entity.getRate());
                percent.setText(String.format("1%s = %s%s", coin1Str, coinPercent, coin2Str));
                balance.setText(String.format("可用余额：%s%s", entity.getBalance(), coin1Str));
                if (NumberUtil.isNumber(amount1.getText().toString())) {
                    amount2.setText(String.valueOf(Double.valueOf(amount1.getText().toString()) * coinPercent));
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(ExchangeActivity.this, errorMsg);

            }
        });
    }


    /**
     * Opens a bottom sheet of coin choices. When click is true it is the first-coin picker and
     * offers HAH and USDT. Otherwise it offers HAH and YDY when coinStr is USDT, and only YDY for
     * any other first coin, with the second option hidden.
     */
    private void showDialog(Boolean click, String coinStr) {

        View view = this.getLayoutInflater().inflate(R.layout.exchange_dialog, null);
        TextView hah = view.findViewById(R.id.hah);
        TextView usdt = view.findViewById(R.id.usdt);
        if (click) {
            hah.setText("HAH");
            usdt.setText("USDT");
        } else if (coinStr.equals("USDT")) {
            hah.setText("HAH");
            usdt.setText("YDY");
        } else {
            hah.setText("YDY");
            usdt.setVisibility(View.GONE);

        }
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting the window by the display height pushes it to the bottom of the screen, at
        // full width and as tall as its content.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        hah.setOnClickListener(v -> {
            // Choosing HAH as the first coin forces the second coin to YDY, since the second-coin
            // list for HAH offers only YDY.
            if (click) {
                coin2.setText("YDY");
                coin1.setText(hah.getText().toString());
                initInfo(coin1.getText().toString(), coin2.getText().toString());
                selectIcon();

            } else {
                coin2.setText(hah.getText().toString());
                initInfo(coin1.getText().toString(), coin2.getText().toString());
                selectIcon();
            }
            dialog.dismiss();
        });
        usdt.setOnClickListener(v -> {
            if (click) {
                // Choosing USDT as the first coin keeps the current second coin.
                coin1.setText(usdt.getText().toString());
                initInfo(coin1.getText().toString(), coin2.getText().toString());
                selectIcon();
            } else {
                coin2.setText(usdt.getText().toString());
                initInfo(coin1.getText().toString(), coin2.getText().toString());
                selectIcon();
            }
            dialog.dismiss();

        });
    }

    /**
     * Sets each icon from its coin label; a label not matched here leaves its icon unchanged.
     */
    private void selectIcon() {
        if (coin1.getText().toString().equals("USDT")) {
            icon1.setImageResource(R.mipmap.usdt_logo);
        } else if (coin1.getText().toString().equals("HAH")) {
            icon1.setImageResource(R.mipmap.hah_logo);
        }
        if (coin2.getText().toString().equals("YDY")) {
            icon2.setImageResource(R.mipmap.ydy_logo);
        } else if (coin2.getText().toString().equals("HAH")) {
            icon2.setImageResource(R.mipmap.hah_logo);
        }
    }


    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.balance)
    TextView balance;

    /**
     * Formats with at least one integer digit and exactly two decimals. For example, 0.125 becomes
     * "0.12" under DecimalFormat's default half-even rounding, and 1234.5 becomes "1234.50".
     */
    public String change(Double v) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(v);
    }
}
