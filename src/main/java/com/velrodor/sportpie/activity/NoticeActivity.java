/*
 * Fetches the notice list once, when initViews runs, and shows it through NoticeAdapter. A failed
 * fetch shows a short toast with the message and leaves the list empty. The back button closes the
 * activity.
 */
package com.velrodor.sportpie.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.NoticeAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.NoticeEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mlistview)
    ListView mlistview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        title.setText("公告");
        initDatas();
    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initDatas() {
        OtherRequest.getNotice(this, new MyObserver<List<NoticeEntity>>(this) {
            @Override
            public void onSuccess(List<NoticeEntity> data) {
                // Each successful fetch builds a new adapter from the returned list, replacing
                // whatever the list showed before.
                NoticeAdapter noticeAdapter = new NoticeAdapter(NoticeActivity.this, data);
                mlistview.setAdapter(noticeAdapter);
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                ToastUtil.showToastShort(NoticeActivity.this, msg);
            }
        });
    }
}
