/*
 * Adapts a list of ExchangeHistoryEntity to ListView rows built from item_exchange_history.
 * getView inflates a row only when no recycled row is given, and caches the row's three text views
 * in a ViewHolder stored as its tag. It then fills them from the entity at that position.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.ExchangeHistoryEntity;

import java.util.List;

/**
 * One exchange per row: amount paid and received with their coins, the rate, and the time.
 */
public class ExchangeAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the caller's changes show after notifyDataSetChanged. It
     * must not be null, because getCount calls size on it.
     */
    private List<ExchangeHistoryEntity> mDatas;
    private LayoutInflater mInflater;

    public ExchangeAdapter(Context context, List<ExchangeHistoryEntity> list) {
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
        // The row position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_exchange_history, parent, false);
            holder = new ViewHolder();
            holder.exchange = convertView.findViewById(R.id.exchange);
            holder.rate = convertView.findViewById(R.id.rate);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeHistoryEntity data = mDatas.get(position);
        // For example, fromCount 100, fromCoin A, destCount 5 and toCoin B give "100A → 5B". The
        // rate line puts the "汇率：" label in front of the rate.
        holder.exchange.setText(String.format("%s%s → %s%s", data.getFromCount(), data.getFromCoin(), data.getDestCount(), data.getToCoin()));
        holder.rate.setText(String.format("汇率：%s", data.getRate()));
        holder.time.setText(data.getCreateTime());
        return convertView;
    }

    private final class ViewHolder {
        TextView exchange, rate, time;
    }
}
