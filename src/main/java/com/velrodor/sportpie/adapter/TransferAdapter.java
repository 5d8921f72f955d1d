/*
 * Lists TransferHistoryEntity rows from item_transfer in a ListView. Each row shows the other
 * account and the date as given. The amount column adds a plus sign only when the count does not
 * already start with a minus. Rows are recycled through a ViewHolder tag.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.TransferHistoryEntity;

import java.util.List;

/**
 * One transfer per row: the other account, signed amount with coin, and date.
 */
public class TransferAdapter extends BaseAdapter {
    /**
     * The caller's list, read on every getCount and getView. It is not copied, so it must not be
     * null.
     */
    private List<TransferHistoryEntity> mDatas;
    private LayoutInflater mInflater;

    public TransferAdapter(Context context, List<TransferHistoryEntity> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated with attachToRoot false and their views cached once. A recycled
        // row's tag is always the ViewHolder set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_transfer, parent, false);
            holder = new ViewHolder();
            holder.account = convertView.findViewById(R.id.account);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransferHistoryEntity data = mDatas.get(position);
        holder.account.setText(data.getAccount());
        // Sent amounts come negative and show as given; received ones get a plus.
        if (data.getCount().startsWith("-")) {
            // The count is kept as text, so "-5" with coin "ABC" shows "-5ABC". The count must not
            // be null, because startsWith is called on it first.
            holder.amount.setText(String.format("%s%s", data.getCount(), data.getCoinName()));
        } else {
            // Any count not starting with "-" gets a plus: "5" shows "+5ABC", and "0" shows
            // "+0ABC".
            holder.amount.setText(String.format("+%s%s", data.getCount(), data.getCoinName()));
        }
        holder.time.setText(data.getDate());
        return convertView;
    }

    private final class ViewHolder {
        TextView account, amount, time;
    }
}
