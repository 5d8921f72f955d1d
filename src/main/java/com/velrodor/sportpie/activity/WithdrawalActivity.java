/*
 * Collects a coin amount and a destination address, then submits a withdrawal for the coin named
 * in the intent's "coin" extra. initViews reads the saved login entity and loads the available
 * balance, using a separate request for YDY. It also loads the minimum amount and fee rate, which
 * the amount TextWatcher uses to show the live fee. The next button checks the amount against
 * minAmount and usefulAmount, then opens a password dialog. The dialog's completed input goes to
 * doCommit, which submits the request and, on success, reloads the balance. Scanning fills the
 * address from the scanner screen's result.
 */
package com.velrodor.sportpie.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.entity.WithdrawalInfoEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.UserRequest;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.NumberUtil;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;
import com.velrodor.sportpie.utils.TimeCountUtil;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.PayPwdEditText;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.text.DecimalFormat;

public class WithdrawalActivity extends BaseActivity {

    // Salt appended before hashing request signatures
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coin_name)
    TextView coinName;
    @BindView(R.id.useful)
    TextView useful;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.percent_move)
    TextView percentMove;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.rules)
    TextView rules;
    /**
     * These defaults hold until initPercent succeeds. With them, an amount of 100 shows a fee of
     * 2.00, and anything under 10 is rejected.
     */
    private Double minAmount = 10.00;
    private Double poundage = 0.02;
    /**
     * Stays 0.0 until a balance request succeeds. Until then, any amount that passes the minimum
     * check is rejected as exceeding the balance.
     */
    private Double usefulAmount = 0.0;
    private String coin;
    /**
     * Loaded from shared preferences under "login"; sendMsg and showDialog take the email from it.
     */
    private LoginEntity entity;
    private TimeCountUtil timeCountUtil;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initViews() {
        title.setText("提币");
        coin = getIntent().getStringExtra("coin");
        coinName.setText(coin);
        entity = (LoginEntity) SharedPreferencesUtils.readObject(this, "login");
        percentMove.setText(String.format("0 %s", coin));

        // YDY has its own balance request; every other coin goes through initBalance.
        if (coin.equals("YDY")) {
            initCal();
        } else {
            initBalance();
        }

        initPercent();

        // Attached after the fee-rate request starts; typing before its reply arrives uses the
        // default poundage.
        editAmount.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }

    private void initBalance() {
        WalletRequest.getBalance(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // The string is parsed for the comparisons in onViewClicked, while the label shows
                // it as received. This label's unit is fixed in the format string, not taken from
                // coin.
                usefulAmount = Double.valueOf(s);
                useful.setText(String.format("%s HAH", s));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WithdrawalActivity.this, errorMsg);
            }
        });
    }

    private void initCal() {
        WalletRequest.getCalBalance(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                usefulAmount = Double.valueOf(s);
                useful.setText(String.format("%s YDY", s));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WithdrawalActivity.this, errorMsg);
            }
        });
    }

    private void initPercent() {
        WalletRequest.getPercent(this, new MyObserver<WithdrawalInfoEntity>(this) {
            @Override
            public void onSuccess(WithdrawalInfoEntity withdrawalInfoEntity) {
                // Min and poundage arrive as strings and replace the defaults. The fee label
                // multiplies the rate by 100, so 0.02 is shown as 2.0 followed by a percent sign.
                minAmount = Double.valueOf(withdrawalInfoEntity.getMin());
                poundage = Double.valueOf(withdrawalInfoEntity.getPoundage());
                percent.setText(String.format("手续费%s%%", poundage * 100));
                // The minimum goes through String.valueOf, so 10 appears as 10.0 in the rules
                // text.
                rules.setText(String.format("请勿填写%s以外的资产地址，否则会导致%s丢失，最小提币数量为：%s%s,平台将在24小时内审核提币", coin, coin, String.valueOf(minAmount), coin));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WithdrawalActivity.this, errorMsg);
            }
        });
    }

    @OnClick({R.id.back, R.id.next, R.id.all, R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Each check returns early with a toast, so only a numeric amount between
                // minAmount and usefulAmount opens the dialog. For example, with a minimum of 10
                // and a balance of 50: 5 fails the minimum, 60 fails the balance, and 20 opens the
                // dialog.
                if (!NumberUtil.isNumber(editAmount.getText().toString())) {
                    ToastUtil.showToastShort(this, "请输入提币数量");
                    return;
                }
                if (Double.valueOf(editAmount.getText().toString()) < minAmount) {
                    ToastUtil.showToastShort(this, "最小提币数量为" + minAmount + coin);
                    return;
                }
                if (Double.valueOf(editAmount.getText().toString()) > usefulAmount) {
                    ToastUtil.showToastShort(this, "余额不足");
                    return;
                }
                showPayDialog();
                break;
            case R.id.all:
                // Fills in the full balance as String.valueOf prints it, e.g. 50.0. setText also
                // fires the TextWatcher, so the fee label updates.
                editAmount.setText(String.valueOf(usefulAmount));
                break;
            case R.id.scan:
                // Without camera permission this only requests it, with request code 1; the
                // scanner opens on a tap made once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    // onActivityResult matches this request code before it reads the scanned text.
                    startActivityForResult(intent, 1000);
                }
                break;
            default:
                break;
        }
    }

    private void showPayDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.pay_pwd_dialog, null);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PayPwdEditText payPwdET = (PayPwdEditText) dialogView.findViewById(R.id.pay_pwd);
        payPwdET.initStyle(R.mipmap.set_pay_pwd_dialog, 6, 0, R.color.deep_gray,
                R.color.text_black, 18);
        payPwdET.setFocusable(true);
        // Completed input goes straight to doCommit with this dialog, so the commit callbacks can
        // close it.
        payPwdET.setOnTextFinishListener(s -> doCommit(s, dialog));
        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Recomputes the fee label on every edit as amount times poundage, formatted by change. For
     * example, 150 at 0.02 gives 3.00 followed by the coin. Empty or non-numeric input shows zero.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (NumberUtil.isNumber(editAmount.getText().toString())) {
                percentMove.setText(String.format("%s%s", change(Double.valueOf(editAmount.getText().toString()) * poundage), coin));
            } else {
                percentMove.setText(String.format("0.0 %s", coin));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Requests a verification code for the logged-in email. The request carries the email, the
     * current time in whole seconds, and an MD5 of email, timestamp and salt concatenated in that
     * order.
     */
    private void sendMsg() {
        String email = entity.getEmail();
        long time = System.currentTimeMillis() / 1000;
        String timeStamp = String.valueOf(time);
        String token = Security.getMd5(email + timeStamp + SIGN_SALT);
        UserRequest.sendMsg(this, email, timeStamp, token, new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastUtil.showToastShort(WithdrawalActivity.this, "验证码发送成功");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WithdrawalActivity.this, errorMsg);
            }
        });
    }

    /**
     * Sends a code as soon as it opens, then shows a full-width dialog for entering it. next
     * passes a non-empty code to doCommit as the password.
     */
    private void showDialog() {
        sendMsg();
        View view = getLayoutInflater().inflate(R.layout.withdrawal_dialog, null);

        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView email_tx = (TextView) view.findViewById(R.id.email);
        EditText code = (EditText) view.findViewById(R.id.code);
        TextView send = (TextView) view.findViewById(R.id.send);
        TextView next = (TextView) view.findViewById(R.id.next);

        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        cancle.setOnClickListener(v -> dialog.dismiss());

        email_tx.setText(entity.getEmail());

        // The countdown is created with 120000 and 1000 and the send view, and starts at once
        // because a code was just sent. Tapping send restarts it and sends another code.
        timeCountUtil = new TimeCountUtil(this, 120000, 1000, send);
        timeCountUtil.start();

        send.setOnClickListener(v -> {
            timeCountUtil.start();
            sendMsg();
        });

        next.setOnClickListener(v -> {
            if (TextUtils.isEmpty(code.getText().toString())) {
                ToastUtil.showToastShort(this, "请输入验证码");
            } else {
                doCommit(code.getText().toString(), dialog);
            }

        });
    }

    /**
     * Submits the coin, the amount text as typed, the address, an MD5 of the entered password, and
     * an MD5 of the address plus salt. The dialog is dismissed on both success and failure. On
     * success the balance request for this coin runs again, so usefulAmount and its label are
     * refreshed.
     */
    private void doCommit(String pwd, Dialog dialog) {
        String add = address.getText().toString();
        String addToken = Security.getMd5(add + SIGN_SALT);

        // The amount is sent as the raw field text rather than the parsed Double that passed
        // validation.
        WalletRequest.commitWithdrawal(this, coin, editAmount.getText().toString(), add, Security
                .getMd5(pwd), addToken, new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastUtil.showToastShort(WithdrawalActivity.this, "提币成功");
                dialog.dismiss();
                if (coin.equals("YDY")) {
                    initCal();
                } else {
                    initBalance();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(WithdrawalActivity.this, errorMsg);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled, and only when an intent came back. The
        // "codedContent" extra replaces any address already typed.
        if (requestCode == 1000 && data != null) {
            String content = data.getStringExtra("codedContent");
            address.setText(content);
        }
    }

    /**
     * Formats to two decimals with at least one integer digit, so 0.5 becomes 0.50 and 1234.567
     * becomes 1234.57.
     */
    public String change(Double value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(value);
    }

}
