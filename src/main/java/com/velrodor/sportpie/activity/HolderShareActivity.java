/*
 * Loads the user's holder team once, when the views are set up, and shows the team size, role name
 * and total team profit. Below these it shows either a list of share details or a no-data panel.
 * The list and the panel are toggled as a pair, so only one of them is visible. The title's right
 * view opens ShareActivity and back finishes; a failed request only shows a toast.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.HolderShareAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.HolderShareEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

/**
 * The holder team: its size, the user's level, the team profit and one row per member; the title's
 * right side opens the invite screen.
 */
public class HolderShareActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.mlistview)
    ListView mlistview;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.earn)
    TextView earn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_holder_share;
    }

    @Override
    protected void initViews() {
        title.setText("推荐收益");
        titleRight.setText("邀请好友");
        initDatas();
    }

    @Override
    protected void initDatas() {
        WalletRequest.getHolderShare(this, new MyObserver<HolderShareEntity>(this) {
            @Override
            public void onSuccess(HolderShareEntity data) {
                // If the count is an int, String.valueOf keeps it from reaching the setText(int)
                // overload, which treats its argument as a string resource id. A null role name
                // becomes the text null.
                team.setText(String.valueOf(data.getTeamPeople()));
                level.setText(String.valueOf(data.getRoleName()));
                earn.setText(data.getTeamTotalProfit());
                // An empty detail list shows the no-data panel and hides the list. A non-empty
                // list does the reverse and sets a fresh HolderShareAdapter over the details.
                if (data.getShareDetail().size() > 0) {
                    noData.setVisibility(View.GONE);
                    mlistview.setVisibility(View.VISIBLE);
                    mlistview.setAdapter(new HolderShareAdapter(HolderShareActivity.this, data.getShareDetail()));
                } else {
                    noData.setVisibility(View.VISIBLE);
                    mlistview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(HolderShareActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.title_right})
    public void onViewClicked(View view) {
        // Both ids are bound to this handler; title_right opens the invite screen on top of this
        // one.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this, ShareActivity.class));
                break;
        }
    }
}
