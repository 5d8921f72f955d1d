/*
 * Shows one order's details and offers cancel, pay or logistics depending on the order's status.
 * The order id comes from the "orderID" Intent extra and is read again for each request. initDatas
 * loads the order, stores its status and logo image, and sets the labels and button visibility
 * from the status. Cancelling and paying both call initDatas again on success, so the screen
 * reloads the state from the server. The pay button is shared: with status 0 it opens a password
 * dialog whose finished input is sent as payment, and otherwise it opens LogisticsActivity with
 * the logistics number and image.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.OrderStatusEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.PayPwdEditText;
import com.bumptech.glide.Glide;

public class OrderStatusActivity extends BaseActivity {


    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.machine_name)
    TextView machineName;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.machine_detail)
    TextView machineDetail;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.shop_total)
    TextView shopTotal;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.title)
    TextView title;

    /**
     * logisticsNum comes from the launching Intent and is only forwarded to LogisticsActivity;
     * status and image are filled by the last successful order load and read when the pay button
     * is clicked.
     */
    private String logisticsNum;
    /**
     * status is 0 until the first load succeeds, and the pay click reads whatever value it holds
     * at that moment.
     */
    private int status;
    private String image;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void initViews() {
        title.setText("订单详情");
        logisticsNum = getIntent().getStringExtra("logisticsNum");
        initDatas();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {
        ShopRequest.getOrderInfo(this, getIntent().getStringExtra("orderID"), new MyObserver<OrderStatusEntity>(this) {
            @Override
            public void onSuccess(OrderStatusEntity entity) {


                // Stored so that onViewClicked can decide what the shared pay button does.
                status = entity.getOrderStatus();
                // Each status sets the state label and decides which of the two time lines and two
                // buttons show. Status 0 shows cancel and pay, 1 shows only the pay time, 2 shows
                // both times and reuses pay for logistics, 5 shows both times, and 3 and 4 hide
                // all four. Values outside 0–5 leave these views as they were.
                switch (entity.getOrderStatus()) {
                    case 0:
                        orderState.setText("等待付款");
                        payTime.setVisibility(View.GONE);
                        sendTime.setVisibility(View.GONE);
                        cancal.setVisibility(View.VISIBLE);
                        pay.setVisibility(View.VISIBLE);
                        // Both button texts are set here because case 2 relabels the same pay
                        // button.
                        cancal.setText("取消订单");
                        pay.setText("付款");
                        break;
                    case 1:
                        orderState.setText("等待发货");
                        payTime.setVisibility(View.VISIBLE);
                        payTime.setText(String.format("支付时间：%s", entity.getPayTime()));
                        sendTime.setVisibility(View.GONE);
                        cancal.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        break;
                    case 2:
                        orderState.setText("已发货");
                        payTime.setVisibility(View.VISIBLE);
                        payTime.setText(String.format("支付时间：%s", entity.getPayTime()));
                        sendTime.setVisibility(View.VISIBLE);
                        sendTime.setText(String.format("发货时间：%s", entity.getDeliveryTime()));
                        cancal.setVisibility(View.GONE);
                        pay.setVisibility(View.VISIBLE);
                        pay.setText("查看物流");
                        break;
                    case 3:
                        orderState.setText("订单超时");
                        payTime.setVisibility(View.GONE);
                        sendTime.setVisibility(View.GONE);
                        cancal.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        break;
                    case 4:
                        orderState.setText("订单已取消");
                        payTime.setVisibility(View.GONE);
                        sendTime.setVisibility(View.GONE);
                        cancal.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        break;
                    case 5:
                        orderState.setText("交易完成");


                        payTime.setVisibility(View.VISIBLE);
                        payTime.setText(String.format("支付时间：%s", entity.getPayTime()));
                        sendTime.setVisibility(View.VISIBLE);
                        sendTime.setText(String.format("发货时间：%s", entity.getDeliveryTime()));
                        cancal.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        break;
                }
                // Delivery way 0 and 1 get fixed labels, and any other value shows the fee
                // followed by the unit.
                if (entity.getDeliveryWay() == 0) {
                    freight.setText("到付");
                } else if (entity.getDeliveryWay() == 1) {
                    freight.setText("包邮");
                } else {
                    freight.setText(String.format("%s%s", entity.getDeliveryFee(), entity.getUnit()));
                }

                name.setText(entity.getUname());
                phone.setText(entity.getUphone());
                address.setText(entity.getUaddress());

                Glide.with(OrderStatusActivity.this).load(entity.getGicon()).into(icon);
                Glide.with(OrderStatusActivity.this).load(entity.getGdialogLogo()).into(shopLogo);
                // Kept for the logistics screen; stays null until a load succeeds.
                image = entity.getGdialogLogo();
                machineName.setText(entity.getGname());
                machineDetail.setText(entity.getGtitle());
                price.setText(String.format("%s%s", entity.getPrice(), entity.getUnit()));
                number.setText("x" + entity.getNum());
                shopTotal.setText(String.format("%s%s", entity.getTotalPrice(), entity.getUnit()));
                // The order total and the pay total both show getTotalCount, while the goods total
                // above uses getTotalPrice.
                orderTotal.setText(String.format("%s%s", entity.getTotalCount(), entity.getUnit()));
                payTotal.setText(String.format("%s%s", entity.getTotalCount(), entity.getUnit()));
                orderNumber.setText(String.format("订单编号：%s", entity.getOrderId()));
                orderTime.setText(String.format("创建时间：%s", entity.getCreateTime()));
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(OrderStatusActivity.this, message);
            }
        });
    }


    @OnClick({R.id.back, R.id.cancal, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancal:
                doCancel();
                break;
            case R.id.pay:
                // Only status 0 opens the payment dialog; after a load, the pay button is
                // otherwise visible only for status 2, where it leads to logistics.
                if (status == 0) {
                    showPayDialog();
                } else {
                    Intent intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("logisticsNum", logisticsNum);
                    intent.putExtra("image", image);
                    startActivity(intent);
                }
                break;
        }
    }

    private void doCancel() {
        // The order id is read from the Intent each time, so every request uses the id this screen
        // was opened with.
        ShopRequest.cancelOrder(this, getIntent().getStringExtra("orderID"), new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastUtil.showToastShort(OrderStatusActivity.this, "订单已取消");
                // Reloading re-runs the status switch; status 4 hides both the cancel and pay
                // buttons.
                initDatas();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(OrderStatusActivity.this, message);
            }
        });
    }

    private void showPayDialog() {
        // 获取View
        final View view = getLayoutInflater().inflate(R.layout.pay_pwd_dialog, null);
        // 获取Dialog
        final Dialog dialog = new Dialog(this);
        // 去标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        PayPwdEditText payPwdEditText = view.findViewById(R.id.pay_pwd);
        payPwdEditText.initStyle(R.mipmap.set_pay_pwd_dialog, 6, 0, R.color.deep_gray, R.color.text_black, 18);
        payPwdEditText.setFocusable(true);
        // Fires once input is finished and hands the entered text and the dialog to doCommit, so
        // the dialog can be closed from the request callback.
        payPwdEditText.setOnTextFinishListener(s -> doCommit(s, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    private void doCommit(String pwd, Dialog dialog) {
        // Only the Security.getMd5 result of the entered text is sent, together with the order id
        // from the Intent.
        ShopRequest.doPay(this, Security.getMd5(pwd), getIntent().getStringExtra("orderID"), new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastUtil.showToastShort(OrderStatusActivity.this, "支付成功");
                // The dialog is dismissed only on success; on failure it stays open and only a
                // toast is shown.
                dialog.dismiss();
                // Reloads so the status switch applies the state returned after payment, which for
                // status 1 hides the pay button.
                initDatas();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(OrderStatusActivity.this, message);
            }
        });

    }
}
