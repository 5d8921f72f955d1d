/*
 * Shows the holder-plan summary and the user's pool bills, and routes taps on the three cycle
 * views, the referral-profit view and back. onResume calls initDatas, which fires two independent
 * requests. One fills five summary text views; the other builds a two-line bill list and an item
 * click listener. Because this runs on every resume, returning from a started holding or a
 * speed-up shows fresh data. Each request fails on its own with a toast, so one part can update
 * while the other keeps old values.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.HolderEntity;
import com.velrodor.sportpie.entity.PoolBillEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder plan: the summary, the three cycles to start one, and the pool bills; a bill opens its
 * speed-up. Reloaded on every resume.
 */
public class HolderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.holder_total)
    TextView holderTotal;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.destroy_cal)
    TextView destroyCal;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.output)
    TextView output;
    @BindView(R.id.mlistview)
    ListView mlistview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_holder;
    }

    @Override
    protected void initViews() {
        title.setText("股东计划");
        titleRight.setText("推荐收益");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews fetches the data on the first show and again after
        // each return from a child screen.
        initDatas();
    }

    @Override
    protected void initDatas() {
        // The two requests are not ordered: either callback may arrive first, and they touch
        // separate views.
        WalletRequest.holderInfo(this, new MyObserver<HolderEntity>(this) {
            @Override
            public void onSuccess(HolderEntity data) {
                // Each value is inserted with %s, so a null getter result shows as the text null.
                holderTotal.setText(String.format("质押总量：%sHAH", data.getTotalCountCollateral()));
                profit.setText(String.format("累计收益：%sHAH", data.getTotalProfit()));
                destroyCal.setText(String.format("消耗YDY：%s", data.getDestoryTotalCal()));
                invite.setText(String.format("邀请人数：%s", data.getInvitePeople()));
                output.setText(String.format("全网产出：%sHAH", data.getWholeNetworkOutput()));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(HolderActivity.this, errorMsg);
            }
        });
        WalletRequest.myPoolBill(this, new MyObserver<List<PoolBillEntity>>(this) {
            @Override
            public void onSuccess(List<PoolBillEntity> data) {
                List<Map<String, String>> rows = new ArrayList<>();
                for (PoolBillEntity bill : data) {
                    Map<String, String> row = new HashMap<>();
                    // Amount and coin are joined with no separator; for example, amount 100 and
                    // coin HAH give 100HAH.
                    row.put("amount", String.format("%s%s", bill.getAmout(), bill.getCoin()));
                    row.put("time", String.format("%s ~ %s", bill.getStartTime(), bill.getExpireTime()));
                    rows.add(row);
                }
                mlistview.setAdapter(new SimpleAdapter(HolderActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"amount", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
                // The listener captures this call's data list, so position indexes the same list
                // the adapter was built from. A later reload replaces both together.
                mlistview.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent(HolderActivity.this, SpeedUpActivity.class);
                    // The bill is passed as the extras amount and orderId, and the receiving
                    // screen must read these same keys.
                    intent.putExtra("amount", data.get(position).getAmout());
                    intent.putExtra("orderId", data.get(position).getOrderId());
                    startActivity(intent);
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(HolderActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.title_right, R.id.cycle7, R.id.cycle14, R.id.cycle28})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this, HolderShareActivity.class));
                break;
            case R.id.cycle7:
                // The cycle is passed as its display label, not as a number, so
                // StartHolderActivity receives 7天, 14天 or 28天 in the cycle extra.
                startHolder("7天");
                break;
            case R.id.cycle14:
                startHolder("14天");
                break;
            case R.id.cycle28:
                startHolder("28天");
                break;
        }
    }

    /**
     * Starts StartHolderActivity with the chosen cycle. This screen stays underneath, and onResume
     * reloads it when the user comes back.
     */
    private void startHolder(String cycle) {
        Intent intent = new Intent(this, StartHolderActivity.class);
        intent.putExtra("cycle", cycle);
        startActivity(intent);
    }
}
