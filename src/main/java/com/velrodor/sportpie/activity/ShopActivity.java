/*
 * Shows a product's details and a purchase dialog. Each onResume reads the "id" extra and calls
 * initDatas, which fetches the product and fills the banner, name, price, stock and images. It
 * also stores the stock count in amount and the dialog logo URL in dialogIcon. The buy button
 * opens showDialog, which reads those fields and the price text already on screen, lets the user
 * pick a quantity, and starts OrderDetailsActivity with the id and quantity. Until a fetch
 * succeeds, amount is 0 and dialogIcon is null.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.ShopDetailsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.GlideImageLoader;
import com.velrodor.sportpie.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.detail)
    ImageView detail;
    /**
     * Banner entries from the latest successful fetch; only their image URLs reach the banner.
     */
    private List<ShopDetailsEntity.LbList> bannerList;
    private String id;
    private String dialogIcon;
    /**
     * Stock count from the latest response; it caps the dialog quantity and sets the quantity
     * field's maximum length.
     */
    private int amount;

    @Override
    protected void initViews() {
        title.setText("商品详情");
    }

    @Override
    protected void initDatas() {

        // Runs on every onResume, so returning to this screen fetches the data again and redraws
        // every field set below.
        ShopRequest.getShopDetails(this, id, new MyObserver<ShopDetailsEntity>(this) {
            @Override
            public void onSuccess(ShopDetailsEntity entity) {

                bannerList = entity.getLbList();
                List<String> url = new ArrayList<>();
                // The binding's unbind sets mainBanner to null, and this check skips banner setup
                // when that has happened.
                if (mainBanner != null) {
                    mainBanner.setImageLoader(new GlideImageLoader());
                    for (int i = 0; i < bannerList.size(); i++) {
                        url.add(bannerList.get(i).getImg());
                    }
                    mainBanner.setImages(url);
                    mainBanner.start();
                }
                name.setText(entity.getName());
                // Price and unit are joined with no separator, e.g. "99" and "kg" give "99kg".
                price.setText(String.format("%s%s", entity.getPrice(), entity.getUnit()));
                // Kept for showDialog, which has no other way to get the stock count.
                amount = entity.getCount();
                totalNumber.setText(String.format("库存：%s", String.valueOf(entity.getCount())));
                Glide.with(ShopActivity.this).load(entity.getLogo()).into(icon);
                // The detail image is resized to the width and height sent by the server;
                // DiskCacheStrategy.DATA keeps the downloaded source data on disk.
                RequestOptions options = new RequestOptions()
                        .override(entity.getWidth(), entity.getHeight())
                        .fitCenter()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(ShopActivity.this).load(entity.getDetailImage()).apply(options).into(detail);

                dialogIcon = entity.getDialogLogo();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(ShopActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is read before initDatas so the fetch uses the intent's current extra.
        id = getIntent().getStringExtra("id");
        initDatas();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop;
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.buy_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_button:
                showDialog();
                break;
        }
    }

    public void showDialog() {
        // 获取layout文件
        View view = getLayoutInflater().inflate(R.layout.buy_dialog, null);

        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        Button buy = view.findViewById(R.id.buy);
        TextView dialogPrice = view.findViewById(R.id.price);
        // Copies the text shown on the page, so the dialog's price includes the unit and is empty
        // if details never loaded.
        dialogPrice.setText(price.getText().toString());
        TextView total = view.findViewById(R.id.total_number);
        total.setText(String.format("库存%s件", String.valueOf(amount)));
        TextView number = view.findViewById(R.id.number);
        // The maximum length is the digit count of amount, e.g. amount 250 allows 3 characters and
        // amount 0 allows 1.
        number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(amount).length())});
        // Set before the watcher is attached, so this first value does not pass through the
        // watcher.
        number.setText("1");
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps a typed quantity within 1..amount, or at 1 when nothing is in stock.
                // setText re-enters this watcher, which then sees an in-range value.
                if ((!TextUtils.isEmpty(number.getText().toString())) && Integer.valueOf(number.getText().toString()) > Math.max(amount, 1)) {
                    number.setText(String.valueOf(Math.max(amount, 1)));
                }
                if ((!TextUtils.isEmpty(number.getText().toString())) && Integer.valueOf(number.getText().toString()) < 1) {
                    number.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field puts "1" back, so the reduce, add and buy handlers read a
                // number rather than an empty string.
                if (TextUtils.isEmpty(number.getText().toString())) {
                    number.setText("1");
                }
            }
        });
        ImageView shopLogo = view.findViewById(R.id.shop_logo);
        Glide.with(ShopActivity.this).load(dialogIcon).into(shopLogo);

        ImageView cancel = view.findViewById(R.id.cancle);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ImageView reduce = view.findViewById(R.id.reduce);
        ImageView add = view.findViewById(R.id.add);

        reduce.setOnClickListener(v -> {
            // Reduce stops at 1.
            if (Integer.valueOf(number.getText().toString()) > 1) {
                number.setText(String.valueOf(Integer.valueOf(number.getText().toString()) - 1));
            }
        });

        add.setOnClickListener(v -> {
            // Add stops at amount; with amount 0 the quantity stays at 1.
            if (Integer.valueOf(number.getText().toString()) < amount) {
                number.setText(String.valueOf(Integer.valueOf(number.getText().toString()) + 1));
            }
        });

        buy.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("id", id);
            // The quantity is sent as the field's text, not as an int.
            intent.putExtra("amount", number.getText().toString());
            startActivity(intent);
            dialog.dismiss();
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Setting y to the display height pushes the window toward the bottom edge; where it ends
        // up also depends on the gravity from the dialog style.
        params.y = getWindowManager().getDefaultDisplay().getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the dialog's window before it is shown.
        dialog.onWindowAttributesChanged(params);

        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
