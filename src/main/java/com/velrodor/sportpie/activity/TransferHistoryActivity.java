/*
 * Shows the user's transfer records. initViews sets the title and starts the request. On success
 * the list gets a TransferAdapter, or the empty-state layout is shown when there are no records. A
 * failure only shows a toast and leaves both views as the layout defined them. Back finishes the
 * screen.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.TransferAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.TransferHistoryEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class TransferHistoryActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Override
    protected void initDatas() {
        // Runs asynchronously, so views change only when the reply arrives.
        WalletRequest.getTransferHistory(this, new MyObserver<List<TransferHistoryEntity>>(this) {
            @Override
            public void onSuccess(List<TransferHistoryEntity> data) {
                // The list and the no-data layout are shown one at a time. A list of size 0 hides
                // the list and shows the no-data layout.
                if (data.size() > 0) {
                    noData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListView.setAdapter(new TransferAdapter(TransferHistoryActivity.this, data));
                } else {
                    noData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(TransferHistoryActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initViews() {
        title.setText("互转记录");
        // The request is started only after the title is set, once the views are bound.
        initDatas();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transfer_history;
    }

}
