/*
 * Loads a news list once and shows it with a private adapter. Tapping an item's detail area opens
 * NewsDetailsActivity with that item's url. initViews sets the title and starts the fetch. The
 * success callback stores the list in datas and then attaches a new NewsAdapter, which reads datas
 * for its count and for every row. The adapter therefore depends on datas being set before it is
 * attached, which the callback's order guarantees.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.NewsEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mListView)
    ListView mListView;

    /**
     * Shared between the fetch callback and NewsAdapter; it is assigned before any adapter is
     * created.
     */
    private List<NewsEntity> datas;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViews() {
        title.setText("新闻");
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
        OtherRequest.getNews(this, new MyObserver<List<NewsEntity>>(this) {
            @Override
            public void onSuccess(List<NewsEntity> data) {
                datas = data;
                // A fresh adapter per successful fetch makes the list redraw from the new datas.
                mListView.setAdapter(new NewsAdapter());
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                // On failure no adapter is attached, so the list stays empty and only a toast
                // shows the message.
                ToastUtil.showToastShort(NewsActivity.this, msg);
            }
        });
    }

    private class NewsAdapter extends BaseAdapter {
        /**
         * The holder is kept in a field shared by all getView calls and is overwritten on each
         * call, so it only refers to the row being bound at that moment.
         */
        private ViewHolder holder;

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A null view means a new row is inflated and its child views are cached in a
            // ViewHolder stored as the tag. A recycled view reuses its tag and skips the
            // findViewById lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(NewsActivity.this).inflate(R.layout.news_item, null);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.img = (ImageView) view.findViewById(R.id.image);
                holder.detail = (LinearLayout) view.findViewById(R.id.detail);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The time line joins the published time and the author with a dot; for example, time
            // "T" and author "A" give "T.A".
            holder.time.setText(String.format("%s.%s", datas.get(position).getPublished_time(), datas.get(position).getAuthor()));
            holder.title.setText(datas.get(position).getTitle());
            holder.content.setText(datas.get(position).getContent());
            // Glide loads the thumbnail asynchronously into this row's image, with the request
            // tied to the activity.
            Glide.with(NewsActivity.this).load(datas.get(position).getThumbnail()).into(holder.img);

            // The listener is replaced on every bind, so a recycled row opens the url of its
            // current position, not the one it was first inflated for.
            holder.detail.setOnClickListener(v -> {
                Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
                intent.putExtra("url", datas.get(position).getUrl());
                startActivity(intent);
            });

            return view;
        }


        /**
         * Holds the row's child views so a recycled row is filled without new lookups.
         */
        private class ViewHolder {
            private TextView time;
            private TextView title;
            private TextView content;
            private ImageView img;
            private LinearLayout detail;

        }
    }
}
