/*
 * Feeds a ListView from a list of NoticeEntity, one row per element. Each row is inflated from
 * item_notice only when the ListView offers no recycled row. Its three TextViews are cached in a
 * ViewHolder that is stored as the row's tag.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.NoticeEntity;

import java.util.List;

/**
 * One notice per row: title, content and time.
 */
public class NoticeAdapter extends BaseAdapter {
    /**
     * The caller's own list, not a copy. getCount and getView read it on every call, so it must
     * not be null.
     */
    private List<NoticeEntity> mDatas;
    private LayoutInflater mInflater;

    public NoticeAdapter(Context context, List<NoticeEntity> list) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the ListView attaches it itself, and the views are looked up
        // once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.content = convertView.findViewById(R.id.content);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every call, because a recycled row still shows the notice it
        // held before.
        NoticeEntity data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
        holder.time.setText(data.getTime());
        return convertView;
    }

    private final class ViewHolder {
        TextView title, content, time;
    }
}
