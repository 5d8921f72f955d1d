/*
 * Lists market quotes through MarketAdapter and opens KLineActivity for a tapped coin. The item
 * click listener is set in initViews before the data request, and it reads the coin from the
 * adapter at tap time. It therefore works with whichever adapter the request installs later. A
 * failed request shows a toast and leaves the list empty.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.MarketAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.MarketEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

/**
 * Market quotes, one row per coin; a row opens the coin's k-line.
 */
public class MarketActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mlistview)
    ListView mlistview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_market;
    }

    @Override
    protected void initViews() {
        title.setText("行情");
        mlistview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, KLineActivity.class);
            // The item is cast to MarketEntity, so MarketAdapter's getItem must return the entity;
            // its coin name is sent in the type extra.
            intent.putExtra("type", ((MarketEntity) parent.getItemAtPosition(position)).getCoinName());
            startActivity(intent);
        });
        initDatas();
    }

    @Override
    protected void initDatas() {
        OtherRequest.getMarket(this, new MyObserver<List<MarketEntity>>(this) {
            @Override
            public void onSuccess(List<MarketEntity> data) {
                // Each successful load replaces the adapter with one over the new data.
                mlistview.setAdapter(new MarketAdapter(MarketActivity.this, data));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(MarketActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
