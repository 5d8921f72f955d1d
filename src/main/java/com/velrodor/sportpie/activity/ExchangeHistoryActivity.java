/*
 * Shows the list of exchange records. initViews sets the title and requests the records at once.
 * Each successful response installs a new ExchangeAdapter over the returned list, and a failure
 * only shows the error message. The back button finishes the screen.
 */
package com.velrodor.sportpie.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.ExchangeAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.ExchangeHistoryEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class ExchangeHistoryActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_exchange_history;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mListView)
    ListView mListView;

    @Override
    protected void initViews() {
        title.setText("闪兑记录");
        initDatas();

    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {
        // Requests the records in one call with the fixed arguments "1" and "100000". A failure
        // leaves any list already shown in place.
        WalletRequest.getExchangeHistory(this, "1", "100000", new MyObserver<List<ExchangeHistoryEntity>>(this) {
            @Override
            public void onSuccess(List<ExchangeHistoryEntity> exchangeHistoryEntities)
            {
                // The adapter is replaced rather than updated, so each response redraws the whole
                // list.
                mListView.setAdapter(new ExchangeAdapter(ExchangeHistoryActivity.this,exchangeHistoryEntities));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

                ToastUtil.showToastShort(ExchangeHistoryActivity.this,errorMsg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
