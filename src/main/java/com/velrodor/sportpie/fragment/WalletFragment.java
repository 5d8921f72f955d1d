/*
 * Shows a wallet screen with a scrolling notice banner, balances for the HAH, YDY and USDT coins,
 * and buttons that open other activities. onCreateView inflates and binds the layout only once and
 * loads the notice titles. onResume restarts the banner animation, refetches the balances and
 * refetches the user's authentication and payment-password flags; onStop pauses the banner. The
 * flags isAuth and isSetPayPwd are written asynchronously by checkIsAuth and read by onViewClicked
 * to gate the withdrawal and transfer buttons. Offline-wallet and QR-code clicks first query the
 * server, then open a screen or a dialog with the result.
 */
package com.velrodor.sportpie.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.BindWalletActivity;
import com.velrodor.sportpie.activity.ExchangeActivity;
import com.velrodor.sportpie.activity.HolderActivity;
import com.velrodor.sportpie.activity.MarketActivity;
import com.velrodor.sportpie.activity.NoticeActivity;
import com.velrodor.sportpie.activity.OfflineWalletActivity;
import com.velrodor.sportpie.activity.PayPasswordActivity;
import com.velrodor.sportpie.activity.RechargeActivity;
import com.velrodor.sportpie.activity.TransferActivity;
import com.velrodor.sportpie.activity.WalletHistoryActivity;
import com.velrodor.sportpie.activity.WebViewActivity;
import com.velrodor.sportpie.activity.WithdrawalActivity;
import com.velrodor.sportpie.entity.NoticeEntity;
import com.velrodor.sportpie.entity.PersonalEntity;
import com.velrodor.sportpie.entity.WalletEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ImageUtils;
import com.velrodor.sportpie.utils.ToastUtil;
import com.superluo.textbannerlibrary.TextBannerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WalletFragment extends Fragment {
    @BindView(R.id.notice_banner)
    TextBannerView noticeBanner;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.move_amount)
    TextView moveAmount;
    @BindView(R.id.move_frozen)
    TextView moveFrozen;
    @BindView(R.id.move_useful)
    TextView moveUseful;
    @BindView(R.id.cal_amount)
    TextView calAmount;
    @BindView(R.id.cal_frozen)
    TextView calFrozen;
    @BindView(R.id.cal_useful)
    TextView calUseful;
    @BindView(R.id.usdt_amount)
    TextView usdtAmount;
    @BindView(R.id.usdt_frozen)
    TextView usdtFrozen;
    @BindView(R.id.usdt_useful)
    TextView usdtUseful;

    /**
     * Host activity captured in onCreateView and used as the Context for requests, intents, toasts
     * and the dialog, so it stays null until the first onCreateView.
     */
    private FragmentActivity context;
    /**
     * Cached root view, kept so that later onCreateView calls return the same tree instead of
     * inflating and binding again.
     */
    private View layout;
    /**
     * Both start at 0 until checkIsAuth succeeds, so a tap before the first response makes
     * withdrawal report missing authentication and makes transfer ask for a payment password.
     */
    private int isAuth, isSetPayPwd;
    /**
     * Notices from the last successful getNotice call, in the same order as the banner titles, so
     * a banner position indexes straight into this list; null until that call succeeds.
     */
    private List<NoticeEntity> noticeEntities;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layout != null) {//如果Fragment已经初始化过，就不用再次初始化了
            return layout;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        layout = inflater.inflate(R.layout.fragment_wallet, container, false);
        context = this.getActivity();
        // Binding must come before initView, which sets a listener on noticeBanner and would
        // otherwise hit an unbound field.
        unbinder = ButterKnife.bind(this, layout);
        initView();
        return this.layout;
    }

    /**
     * Handle returned by ButterKnife.bind; calling its unbind clears the bound view fields and
     * click listeners.
     */
    Unbinder unbinder;

    private void initView() {
        // The click position is used directly as an index into noticeEntities, which works because
        // initNotice builds the banner titles from that same list in order.
        noticeBanner.setItemOnClickListener((view, position) -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "公告详情");
            intent.putExtra("url", noticeEntities.get(position).getUrl());
            startActivity(intent);
        });
        initNotice();
    }

    private void initNotice() {
        // The request is asynchronous, so the callback can run after the view is gone; that is why
        // noticeBanner is checked for null before use.
        OtherRequest.getNotice(context, new MyObserver<List<NoticeEntity>>(context) {
            @Override
            public void onSuccess(List<NoticeEntity> noticeEntitys) {
                noticeEntities = noticeEntitys;
                List<String> data = new ArrayList<>();
                // One title per notice, in list order; for example, three notices give banner
                // items at positions 0, 1 and 2, matching noticeEntities indices.
                for (int i = 0; i < noticeEntitys.size(); i++) {
                    data.add(noticeEntitys.get(i).getTitle());
                }
                if (noticeBanner != null) {
                    noticeBanner.setDatas(data);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(context, errorMsg);
            }
        });
    }

    /**
     * 数字转换
     */
    public String change(Double number) {
        // Always two decimals with at least one integer digit: 1234.5 becomes "1234.50", and 0.125
        // becomes "0.12" under DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(number);
    }

    private void initData() {
        // Called from every onResume, so the balances refresh each time the screen comes back.
        WalletRequest.getAllCoin(context, new MyObserver<List<WalletEntity>>(context) {
            @Override
            public void onSuccess(List<WalletEntity> walletEntities) {
                for (int i = 0; i < walletEntities.size(); i++) {
                    // Rows are routed by coin type; a type other than the three listed is ignored,
                    // and a coin absent from the response leaves its views showing their previous
                    // text.
                    switch (walletEntities.get(i).getType()) {
                        case "HAH":
                            // HAH also fills the header: amount shows the sum balance to two
                            // decimals, and money shows the total valuation, as "≈" followed by
                            // the value and "CNY".
                            moveAmount.setText(String.valueOf(walletEntities.get(i).getSumBalance()));
                            // The header goes through change for fixed decimals, while moveAmount
                            // shows the sum balance as String.valueOf renders it.
                            amount.setText(change(Double.valueOf(walletEntities.get(i).getSumBalance())));
                            money.setText("≈" + change(Double.valueOf(walletEntities.get(i).getTotalValuation())) + "CNY");
                            moveFrozen.setText("冻结：" + walletEntities.get(i).getFreeze());
                            moveUseful.setText("可用：" + walletEntities.get(i).getBalance());
                            break;
                        case "YDY":
                            calAmount.setText(String.valueOf(walletEntities.get(i).getSumBalance()));
                            calFrozen.setText("冻结：" + walletEntities.get(i).getFreeze());
                            calUseful.setText("可用：" + walletEntities.get(i).getBalance());
                            break;
                        case "USDT":
                            usdtAmount.setText(String.valueOf(walletEntities.get(i).getSumBalance()));
                            usdtFrozen.setText("冻结：" + walletEntities.get(i).getFreeze());
                            usdtUseful.setText("可用：" + walletEntities.get(i).getBalance());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(context, errorMsg);
            }
        });
    }

    //判断是否绑定了离线钱包
    private void initLQB() {
        // A success with the bound address opens the offline wallet screen. Any failure is taken
        // to mean no wallet is bound and opens the bind screen without a toast.
        WalletRequest.getBindStatus(context, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String address) {
                Intent intent = new Intent(context, OfflineWalletActivity.class);
                intent.putExtra("address", address);
                startActivity(intent);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Intent intent = new Intent(context, BindWalletActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showDialog() {
    }

    /**
     * One handler serves nine buttons and dispatches on the view id; history has its own
     * no-argument handler further down.
     */
    @OnClick({R.id.more, R.id.offline_wallet, R.id.transfer, R.id.holder, R.id.recharge, R.id.notice, R.id.qrcode, R.id.withdrawal, R.id.market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                startActivity(new Intent(context, ExchangeActivity.class));
                break;
            case R.id.offline_wallet:
                initLQB();
                break;
            case R.id.recharge:
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.withdrawal:
                // isAuth holds the authentication state from checkIsAuth: 0 and 3 both ask for
                // authentication, 1 means pending, 2 allows withdrawal, and any other value does
                // nothing.
                switch (isAuth) {
                    case 0:
                        ToastUtil.showToastShort(context, "请先实名认证");
                        break;
                    case 1:
                        ToastUtil.showToastShort(context, "实名认证中，请耐心等待");
                        break;
                    case 2:
                        // An isSetPayPwd of 0 means no payment password is set. The user is sent to
                        // set one, and the return skips the withdrawal screen.
                        if (isSetPayPwd == 0) {
                            ToastUtil.showToastShort(context, "请先设置支付密码");
                            // Status 0 is passed to the password screen here and in the transfer
                            // branch alike.
                            Intent intent = new Intent(context, PayPasswordActivity.class);
                            intent.putExtra("status", 0);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(context, WithdrawalActivity.class);
                        intent.putExtra("coin", "HAH");
                        startActivity(intent);
                        break;
                    case 3:
                        ToastUtil.showToastShort(context, "请先实名认证");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.holder:
                startActivity(new Intent(context, HolderActivity.class));
                break;
            case R.id.market:
                startActivity(new Intent(context, MarketActivity.class));
                break;
            case R.id.notice:
                startActivity(new Intent(context, NoticeActivity.class));
                break;
            case R.id.transfer:
                // Transfer checks only the payment-password flag, not isAuth, so an
                // unauthenticated user with a password set can reach the transfer screen.
                if (isSetPayPwd == 0) {
                    ToastUtil.showToastShort(context, "请先设置支付密码");
                    Intent intent = new Intent(context, PayPasswordActivity.class);
                    intent.putExtra("status", 0);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(context, TransferActivity.class));
                break;
            case R.id.qrcode:
                // The QR dialog appears only after getAddress succeeds; on failure only the error
                // toast is shown.
                initAddress();
                break;
        }
    }

    private void checkIsAuth() {
        // Fills the two flags read by onViewClicked. On failure they keep their previous values,
        // which are 0 before any success.
        PersonalRequest.getPersonalInfo(context, new MyObserver<PersonalEntity>(context) {
            @Override
            public void onSuccess(PersonalEntity modelEntity) {
                isSetPayPwd = modelEntity.getIsSetPayPwd();
                isAuth = modelEntity.getIsAuth();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(context, errorMsg);
            }
        });
    }

    private void initAddress() {
        WalletRequest.getAddress(context, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String address) {
                showQrcode(address);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(context, errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopViewAnimator in onStop so the banner scrolls only while the screen is
        // visible.
        noticeBanner.startViewAnimator();
        initData();
        // Runs on each resume, so after the user sets a payment password or finishes
        // authentication in another screen, the flags update on return.
        checkIsAuth();
    }

    @Override
    public void onStop() {
        super.onStop();
        noticeBanner.stopViewAnimator();
    }

    private void showQrcode(String address) {
        // Inflated with a null parent because setContentView later places it in the dialog's own
        // window.
        View dialogView = getLayoutInflater().inflate(R.layout.img_dialog, null);// 取得自定义View
        // requireNonNull fails fast if context was never set by onCreateView.
        final Dialog dialog = new Dialog(Objects.requireNonNull(context));
        // Must run before setContentView, because Android requires window features to be requested
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = (ImageView) dialogView.findViewById(R.id.image);
        TextView addressT = (TextView) dialogView.findViewById(R.id.address);
        TextView copy = (TextView) dialogView.findViewById(R.id.copy);
        // Renders the address as a 370 by 370 QR image into the dialog's ImageView.
        ImageUtils.setQrImg(address, 370, 370, image, null);
        addressT.setText(address);
        copy.setOnClickListener(v -> {
            //获取剪贴版
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clip = ClipData.newPlainText("Label", address);
            //添加ClipData对象到剪切板中
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToastShort(context, "复制成功");
        });
        dialog.setContentView(dialogView);
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick(R.id.history)
    public void onViewClicked() {
        startActivity(new Intent(context, WalletHistoryActivity.class));
    }
}
