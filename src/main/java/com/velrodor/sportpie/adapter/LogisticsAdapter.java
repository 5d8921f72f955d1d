/*
 * Shows logistics tracking entries as list rows of status text and time. Rows appear in the order
 * of the caller's list, which is read live, and views are recycled through a holder stored as each
 * row's tag.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.LogisticsEntity;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter {
    private List<LogisticsEntity.MList> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public LogisticsAdapter(Context context, List<LogisticsEntity.MList> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up its two text views once and stores them as its tag; a recycled row
        // reuses them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.logistics_item, parent, false);
            holder = new ViewHolder();
            holder.state_detail = convertView.findViewById(R.id.state_detail);
            holder.state_time = convertView.findViewById(R.id.state_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            // Both texts are set on every bind so a recycled row never keeps an earlier entry's
            // status or time.
            holder.state_detail.setText(mDatas.get(position).getStatus());
            holder.state_time.setText(mDatas.get(position).getTime());

        return convertView;
    }


    private final class ViewHolder {

        private TextView state_detail;
        private TextView state_time;
    }
}
