/*
 * Runs an internal transfer screen. On start it asks the server for the HAH balance and reads the
 * logged-in user from shared preferences. A bottom dialog lets the user pick a coin, which sets
 * the coin label and loads that coin's balance into mBalance. Tapping transfer checks the input
 * against mBalance and the user's own email, then opens a pay-password dialog. When the password
 * field reports it is finished, doCommit sends the transfer with an MD5 of the password. On
 * success it closes the dialog and loads the balance again. The title-bar action opens the
 * transfer history screen.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.UserRequest;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.NumberUtil;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;
import com.velrodor.sportpie.utils.TimeCountUtil;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.PayPwdEditText;

public class TransferActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.coin)
    TextView coin;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * This is the last balance the server returned. It starts at 0, so a transfer of any positive
     * amount fails the balance check until the first reply arrives.
     */
    private double mBalance = 0;
    /**
     * This is the logged-in user, read in initViews. Its email is used by the self-transfer check,
     * the code dialog and sendMsg.
     */
    private LoginEntity entity;
    /**
     * A new instance is created each time the code dialog opens. It drives the countdown on that
     * dialog's send view.
     */
    TimeCountUtil timeCountUtil;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initViews() {
        title.setText("内部转账");
        // Asks for the HAH balance before the user has picked a coin. The transfer always sends
        // whatever text the coin label shows at commit time.
        initBalance("HAH");
        entity = (LoginEntity) SharedPreferencesUtils.readObject(TransferActivity.this, "login");
        titleRight.setText("互转记录");
        titleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Runs asynchronously. On success the reply is parsed into mBalance and shown with the coin
     * name. For example, a reply of "12.5" for "HAH" shows 账户余额：12.5HAH. On failure only a toast
     * is shown, and mBalance keeps its old value.
     */
    private void initBalance(String coinType) {
        WalletRequest.getCoinBalance(this, coinType, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                // mBalance is set here so the transfer check compares against the balance of the
                // coin loaded most recently.
                mBalance = Double.valueOf(data);
                balance.setText(String.format("账户余额：%s%s", data, coinType));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(TransferActivity.this, errorMsg);
            }
        });
    }

    @OnClick({R.id.back, R.id.coin, R.id.transfer})
    public void onViewClicked(View view) {
        // The clicked view's id picks the action. Back, coin and transfer are all routed here by
        // the binding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.coin:
                showDialog();
                break;
            case R.id.transfer:
                // The checks run in order and stop at the first failure, which shows a toast: an
                // empty account, an amount that NumberUtil does not accept as a number, an amount
                // above mBalance, and a transfer to one's own email. The pay dialog opens only if
                // all four checks pass.
                if (TextUtils.isEmpty(account.getText().toString())) {
                    ToastUtil.showToastShort(TransferActivity.this, "请输入对方账号");
                    return;
                } else if (!NumberUtil.isNumber(amount.getText().toString())) {
                    ToastUtil.showToastShort(TransferActivity.this, "请输入转账数量");
                    return;
                } else if (!TextUtils.isEmpty(amount.getText().toString()) && Double.valueOf(amount.getText().toString()) > mBalance) {
                    ToastUtil.showToastShort(TransferActivity.this, "余额不足");
                    return;
                } else if (!TextUtils.isEmpty(account.getText().toString()) && account.getText().toString().equals(entity.getEmail())) {
                    ToastUtil.showToastShort(TransferActivity.this, "请勿给自己转账");
                    return;
                }
                showPayDialog();
                break;
        }
    }

    /**
     * Builds a new password dialog on every call. When the input is finished, the listener hands
     * the entered text and this dialog to doCommit, so success can close it.
     */
    private void showPayDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.pay_pwd_dialog, null);
        Dialog mNumDialog = new Dialog(this);
        mNumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PayPwdEditText payPwdEditText = (PayPwdEditText) dialogView.findViewById(R.id.pay_pwd);
        payPwdEditText.initStyle(R.mipmap.set_pay_pwd_dialog, 6, 0.0f, R.color.deep_gray, R.color.text_black, 18);
        payPwdEditText.setFocusable(true);
        payPwdEditText.setOnTextFinishListener(s -> doCommit(s, mNumDialog));
        mNumDialog.setContentView(dialogView);
        mNumDialog.show();
    }

    /**
     * Reads the account, coin and amount fields at the moment of commit. The password is sent only
     * as its MD5 digest. On failure the dialog stays open and the error is shown as a toast.
     */
    private void doCommit(String payPwd, Dialog mNumDialog) {
        WalletRequest.commitTransfer(this, account.getText().toString(), coin.getText().toString(), amount.getText().toString(), Security.getMd5(payPwd), new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity data) {
                mNumDialog.dismiss();
                ToastUtil.showToastShort(TransferActivity.this, "转账成功");
                // Loads the balance again for the coin that was just transferred, so mBalance
                // reflects the deduction before the next check.
                initBalance(coin.getText().toString());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(TransferActivity.this, errorMsg);
            }
        });
    }

    /**
     * Shows a full-width coin picker. Each button sets the coin label, loads that coin's balance
     * and closes the picker. Tapping outside closes it without any change.
     */
    private void showDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.tb_dialog, null);
        Button hah = (Button) dialogView.findViewById(R.id.hah);
        Button ydy = (Button) dialogView.findViewById(R.id.ydy);
        Button usdt = (Button) dialogView.findViewById(R.id.usdt);

        //创建dialog
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        //设置内容
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置窗口的位置及大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed position and size to the dialog's window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The label is set before the balance request, so the later commit sends this coin even if
        // the request fails.
        hah.setOnClickListener(v -> {
            coin.setText("HAH");
            initBalance("HAH");
            dialog.dismiss();
        });
        ydy.setOnClickListener(v -> {
            coin.setText("YDY");
            initBalance("YDY");
            dialog.dismiss();

        });
        usdt.setOnClickListener(v -> {
            coin.setText("USDT");
            initBalance("USDT");
            dialog.dismiss();

        });
    }

    /**
     * 二次验证
     */
    private void showCodeDialog() {
        // Sends a code at once, then shows a dialog with the user's email. The resend view
        // restarts the countdown and sends another code. The next view only checks that the code
        // field is not empty.
        sendMsg();
        View dialogView = getLayoutInflater().inflate(R.layout.withdrawal_dialog, null);
        TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);
        TextView mail = (TextView) dialogView.findViewById(R.id.email);
        EditText code = (EditText) dialogView.findViewById(R.id.code);
        TextView send = (TextView) dialogView.findViewById(R.id.send);
        TextView next = (TextView) dialogView.findViewById(R.id.next);
        //创建dialog
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        //设置内容
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置窗口的位置及大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        cancle.setOnClickListener(v -> dialog.dismiss());
        mail.setText(entity.getEmail());
        // 120000 ms at 1000 ms intervals gives 120 one-second ticks on the send view.
        timeCountUtil = new TimeCountUtil(this, 120000L, 1000L, send);
        timeCountUtil.start();
        send.setOnClickListener(v -> {
            timeCountUtil.start();
            sendMsg();
        });
        next.setOnClickListener(v -> {
            if (TextUtils.isEmpty(code.getText().toString())) {
                ToastUtil.showToastShort(TransferActivity.this, "请输入验证码");
            }
        });
    }

    /**
     * 发送邮件验证码
     */
    private void sendMsg() {
        // The timestamp is in seconds. For example, currentTimeMillis 1234567 gives ts "1234". The
        // signature is the MD5 of email + ts + a fixed key string.
        String email = entity.getEmail();
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = email + ts + "YOUR_SIGN_KEY";
        UserRequest.sendMsg(this, email, ts, Security.getMd5(sign), new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity data) {
                ToastUtil.showToastShort(TransferActivity.this, "验证码发送成功");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(TransferActivity.this, errorMsg);
            }
        });
    }

    /**
     * This no-argument overload is bound only to the title-bar action, which opens the transfer
     * history.
     */
    @OnClick(R.id.title_right)
    public void onViewClicked() {
        startActivity(new Intent(this, TransferHistoryActivity.class));
    }
}
