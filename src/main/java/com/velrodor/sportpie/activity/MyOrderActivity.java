/*
 * Lists the user's orders and opens OrderStatusActivity for the tapped one. attachLayoutRes names
 * the layout, and initViews sets the header and the item-click handler. onResume calls initDatas
 * on every return to the screen, so the list is refetched each time, for example after coming back
 * from an order's status page. A successful fetch stores the list in data, which the click handler
 * later indexes. It also switches between the list and the no-data panel.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.MyOrderAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.MyOrderEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Latest order list from the server; the click handler reads it by list position, so it must
     * be the same list the adapter shows.
     */
    private List<MyOrderEntity> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        title.setText("我的订单");

        // Position maps straight into data because the adapter is built from the same list that is
        // assigned to data.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MyOrderActivity.this, OrderStatusActivity.class);
            // The order id and logistics number go to OrderStatusActivity under the keys "orderID"
            // and "logisticsNum".
            intent.putExtra("orderID", data.get(position).getOrderId());
            intent.putExtra("logisticsNum", data.get(position).getLogisticsNum());
            startActivity(intent);
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than only at creation means the orders are reloaded whenever the
        // activity comes back to the foreground.
        initDatas();
    }

    @Override
    protected void initDatas() {
        ShopRequest.getMyOrder(MyOrderActivity.this, new MyObserver<List<MyOrderEntity>>(MyOrderActivity.this) {
            @Override
            public void onSuccess(List<MyOrderEntity> datas) {
                data = datas;
                // With zero orders the list is hidden and the no-data panel shown; any adapter
                // from an earlier fetch stays attached but invisible.
                if (datas.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    mListView.setAdapter(new MyOrderAdapter(MyOrderActivity.this, datas));
                } else {
                    mListView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                // Failure only shows a short toast with the message; the views keep whatever state
                // the previous fetch left.
                ToastUtil.showToastShort(MyOrderActivity.this, msg);
            }
        });
    }
}
