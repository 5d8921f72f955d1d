/*
 * Loads the news list once, when the views are set up, and shows each item as a two-line row: the
 * title above its published time, in a stock Android list layout. initViews calls initDatas
 * directly, so the request starts on creation. A failed request only shows a short toast with the
 * error message and leaves the list empty.
 */
package com.velrodor.sportpie.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.NewsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news feed as short rows: title and published time.
 */
public class FastNewsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mListView)
    ListView mListView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fast_news;
    }

    @Override
    protected void initViews() {
        title.setText("快讯");
        // Starts the news request as soon as the views exist, because updateViews does nothing
        // here.
        initDatas();
    }

    @Override
    protected void initDatas() {
        OtherRequest.getNews(this, new MyObserver<List<NewsEntity>>(this) {
            @Override
            public void onSuccess(List<NewsEntity> data) {
                // Each row map uses the keys title and time. These must match the from array given
                // to the SimpleAdapter below, in the same order as the to ids, so that title fills
                // text1 and time fills text2.
                List<Map<String, String>> rows = new ArrayList<>();
                for (NewsEntity news : data) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", news.getTitle());
                    row.put("time", news.getPublished_time());
                    rows.add(row);
                }
                // A fresh adapter replaces any earlier one. An empty news list gives an empty
                // ListView with no placeholder.
                mListView.setAdapter(new SimpleAdapter(FastNewsActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(FastNewsActivity.this, errorMsg);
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
