/*
 * Shows a wallet history list and opens a details screen for the tapped entry. initViews sets the
 * title, starts the history request through initDatas, and installs the item click handler. The
 * request's success callback stores the list in entities, which the click handler later reads by
 * position. The same callback either shows the empty-state layout or sets a WalletAdapter on the
 * list.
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
import com.velrodor.sportpie.adapter.WalletAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.WalletHistoryEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class WalletHistoryActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Assigned only when the request succeeds. It is the same list handed to the adapter, so
     * list-view positions index it directly.
     */
    private List<WalletHistoryEntity> entities;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wallet_history;
    }

    @Override
    protected void initViews() {
        title.setText("充提记录");
        initDatas();
        // A tap needs an adapter, and one is set only after entities is assigned, so entities is
        // non-null when this runs.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent mIntent = new Intent(WalletHistoryActivity.this, WalletDetailsActivity.class);
            // Id and count are turned into strings; type and coin name are passed as the entity
            // returns them.
            mIntent.putExtra("id", String.valueOf(entities.get(position).getId()));
            mIntent.putExtra("type", entities.get(position).getType());
            mIntent.putExtra("amount", String.valueOf(entities.get(position).getCount()));
            mIntent.putExtra("coin", entities.get(position).getCoinName());
            startActivity(mIntent);
        });
    }

    @Override
    protected void initDatas() {
        WalletRequest.walletHistory(this, new MyObserver<List<WalletHistoryEntity>>(this) {
            @Override
            public void onSuccess(List<WalletHistoryEntity> walletHistoryEntities) {
                entities = walletHistoryEntities;
                // On an empty list no adapter is set, so the list stays blank behind the visible
                // empty-state view.
                if (walletHistoryEntities.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    mListView.setAdapter(new WalletAdapter(WalletHistoryActivity.this, walletHistoryEntities));
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure entities and the empty-state view are left unchanged; only the error
                // message is shown.
                ToastUtil.showToastShort(WalletHistoryActivity.this, errorMsg);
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
