/*
 * Shows a confirm-order screen for one shop item and sends the order once a delivery address is
 * chosen. The item id and quantity arrive as Intent extras, and initDatas loads the item's details
 * to fill in the price, shipping and total. The user picks an address through
 * SelectAddressActivity; the result lands in onActivityResult, which fills the address views and
 * stores pathId. The commit click is refused until pathId is set. doCommit sends the order with
 * the two free-text fields and, on success, opens OrderStatusActivity with the returned id under
 * the "orderID" key and closes this screen.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.ShopDetailsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.bumptech.glide.Glide;

public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.name)
    TextView name;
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
    @BindView(R.id.express)
    TextView express;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.first)
    TextView first;
    @BindView(R.id.select_address)
    RelativeLayout selectAddress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shouju)
    EditText shouju;
    /**
     * shopId and amount come from the launching Intent and are used by both the details request
     * and doCommit; money holds the unit price string from the last successful details response;
     * pathId stays null until an address is picked.
     */
    private String shopId;
    private String amount;
    private String money;
    private String pathId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViews() {
        title.setText("确认订单");
        // Both extras must be read before initDatas below, because the request uses shopId and its
        // callback uses amount.
        shopId = getIntent().getStringExtra("id");
        amount = getIntent().getStringExtra("amount");

        // Until an address is chosen only the prompt view is visible; onActivityResult swaps these
        // visibilities.
        first.setVisibility(View.VISIBLE);
        name.setVisibility(View.INVISIBLE);
        address.setVisibility(View.INVISIBLE);
        phone.setVisibility(View.INVISIBLE);

        initDatas();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {
        ShopRequest.getShopDetails(this, shopId, new MyObserver<ShopDetailsEntity>(this) {
            @Override
            public void onSuccess(ShopDetailsEntity entity) {
                machineName.setText(entity.getName());
                price.setText(String.format("%s%s", entity.getPrice(), entity.getUnit()));
                money = entity.getPrice();
                number.setText("x" + amount);
                Glide.with(OrderDetailsActivity.this).load(entity.getLogo()).into(icon);
                Glide.with(OrderDetailsActivity.this).load(entity.getDialogLogo()).into(shopLogo);
                machineDetail.setText(entity.getDetail());
                express.setText(entity.getShippingWay());
                // Shipping way "0" and "1" get fixed labels, and any other value shows the fee
                // followed by the unit, replacing the raw value set just above.
                if (entity.getShippingWay().equals("0")) {
                    express.setText("快递到付");
                } else if (entity.getShippingWay().equals("1")) {
                    express.setText("快递包邮");
                } else {
                    express.setText("快递运费：" + entity.getShippingFee() + entity.getUnit());

                }
                service.setText(entity.getAfterService());
                totalNumber.setText(String.format("共%s件商品 小计:", amount));
                // Multiplies quantity by unit price as BigDecimal, then prints the double: amount
                // "2" and price "19.9" give "39.8", while "3" and "10" give "30.0" because the
                // double form keeps one decimal place.
                String value = String.valueOf(new BigDecimal(amount).multiply(new BigDecimal(money)).doubleValue());
                totalMoney.setText(String.format("%s%s", value, entity.getUnit()));
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(OrderDetailsActivity.this, message);
            }
        });
    }


    @OnClick({R.id.back, R.id.commit, R.id.select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // pathId is only set by a returned address, so a commit before choosing one shows
                // a toast and sends nothing.
                if (TextUtils.isEmpty(pathId)) {
                    ToastUtil.showToastShort(this, "请选择收货地址");
                } else {
                    doCommit();
                }
                break;
            case R.id.select_address:
                // Request code 100 is what onActivityResult checks to recognise this result.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 100);
                break;
        }
    }

    private void doCommit() {
        // Sends the address id, item id, quantity and the current text of message and shouju as
        // they are when commit is clicked.
        ShopRequest.commitOrder(this, pathId, shopId, amount, message.getText().toString(), shouju.getText().toString(), new MyObserver<String>(this) {
            @Override
            public void onSuccess(String entity) {
                ToastUtil.showToastShort(OrderDetailsActivity.this, "下单成功");
                Intent intent = new Intent(OrderDetailsActivity.this, OrderStatusActivity.class);
                // The response string is passed on as the order id; OrderStatusActivity reads it
                // back under the same "orderID" key.
                intent.putExtra("orderID", entity);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(OrderDetailsActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; returning without data leaves
        // the prompt showing and pathId unchanged.
        if (requestCode == 100 && data != null) {
            first.setVisibility(View.INVISIBLE);
            name.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            name.setText(data.getStringExtra("name"));
            phone.setText(data.getStringExtra("phone"));
            address.setText("收货地址：" + data.getStringExtra("address"));
            // Setting the address id is what lets the next commit click go through to doCommit.
            pathId = data.getStringExtra("id");
        }
    }
}
