/*
 * Shows the current auction lot and lets the user bid on it. initDatas loads the full lot and
 * stores its apid and coin name. The refresh Runnable then re-posts itself on the main thread
 * every 3 s between onResume and onPause. Each refresh updates only the price and remaining time
 * and reuses the stored coin name. A bid sends the stored apid and, on success, refreshes at once.
 * Every request failure only shows errorMsg as a short toast and leaves the views as they were.
 */
package com.velrodor.sportpie.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.AuctionEntity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.entity.UpdateViewEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.bumptech.glide.Glide;

/**
 * The current auction lot. While shown, its price and remaining time are refreshed every three
 * seconds; a bid is placed on the lot's apid.
 */
public class AuctionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.add_price)
    TextView addPrice;
    @BindView(R.id.remain_time)
    TextView remainTime;

    /**
     * Null until getAuctionInfo succeeds; the bid request passes it as it stands.
     */
    private String apid;
    /**
     * Appended to each price text. It is empty until the lot loads, so a refresh before that shows
     * the bare price.
     */
    private String coin = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main looper, so it may touch views. Each run schedules the next, giving a 3 s
     * loop that only onPause's removeCallbacks stops.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            updatePrice();
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_auction;
    }

    @Override
    protected void initViews() {
        title.setText("拍卖");
        initDatas();
    }

    @Override
    protected void initDatas() {
        OtherRequest.getAuctionInfo(this, new MyObserver<AuctionEntity>(this) {
            @Override
            public void onSuccess(AuctionEntity data) {
                apid = data.getApid();
                coin = data.getCoinName();
                name.setText(data.getGoodsName());
                Glide.with(AuctionActivity.this).load(data.getGoodsImg()).into(image);
                // For example, current price 120 and coin "C" give "当前价：120C".
                price.setText(String.format("当前价：%s%s", data.getCurrentPrice(), coin));
                addPrice.setText(String.format("加价：%s%s", data.getAddPrice(), coin));
                remainTime.setText(String.format("剩余时间：%s", data.getRemainTime()));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(AuctionActivity.this, errorMsg);
            }
        });
    }

    private void updatePrice() {
        OtherRequest.getUpdateInfo(this, new MyObserver<UpdateViewEntity>(this) {
            @Override
            public void onSuccess(UpdateViewEntity data) {
                // Uses currPrice from the lighter update response, not currentPrice from the full
                // lot.
                price.setText(String.format("当前价：%s%s", data.getCurrPrice(), coin));
                remainTime.setText(String.format("剩余时间：%s", data.getRemainTime()));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(AuctionActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh comes 3 s after resume. onPause removes the pending post, so repeated
        // resume and pause never stack two loops.
        handler.postDelayed(refresh, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.auction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.auction:
                OtherRequest.commitAuction(this, apid, new MyObserver<BaseEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        ToastUtil.showToastShort(AuctionActivity.this, "出价成功");
                        // Shows the new price right away instead of waiting for the next tick.
                        updatePrice();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtil.showToastShort(AuctionActivity.this, errorMsg);
                    }
                });
                break;
        }
    }
}
