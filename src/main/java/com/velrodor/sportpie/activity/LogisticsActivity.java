/*
 * Shows the tracking history of one shipment. The tracking number and the goods image URL arrive
 * as intent extras. initViews shows the number, loads the picture with Glide, then calls
 * initDatas, which requests the logistics record for the same number and hands its list to
 * LogisticsAdapter. A failed request leaves the list empty and shows a toast.
 */
package com.velrodor.sportpie.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.LogisticsAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.LogisticsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

/**
 * The tracking of one shipment: extras "logisticsNum" and "image" (the goods picture).
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.logistics_num)
    TextView logisticsNum;
    @BindView(R.id.mlistview)
    ListView mlistview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initViews() {
        title.setText("物流信息");
        // A missing extra is formatted as the text null, and the request below is then sent with a
        // null number.
        logisticsNum.setText(String.format("运单号：%s", getIntent().getStringExtra("logisticsNum")));
        // Glide ties the load to this activity's lifecycle, so the load is cancelled when the
        // activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("image")).into(icon);
        initDatas();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {
        // The extra is read again rather than taken from the text view, so the raw number is sent,
        // not the prefixed label.
        ShopRequest.getLogistics(this, getIntent().getStringExtra("logisticsNum"), new MyObserver<LogisticsEntity>(this) {
            @Override
            public void onSuccess(LogisticsEntity entity) {
                mlistview.setAdapter(new LogisticsAdapter(LogisticsActivity.this, entity.getList()));
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(LogisticsActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
