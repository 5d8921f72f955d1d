/*
 * Shows WalletHistoryEntity rows from item_wallet_history in a ListView. It picks the label and
 * the amount's sign from the record's type. Rows are recycled through a ViewHolder tag, so views
 * are looked up once per inflated row.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.WalletHistoryEntity;

import java.util.List;

/**
 * One deposit or withdrawal per row: its kind, signed amount with coin, and date.
 */
public class WalletAdapter extends BaseAdapter {
    /**
     * Held by reference and read on every call, so it must stay non-null.
     */
    private List<WalletHistoryEntity> mDatas;
    private LayoutInflater mInflater;

    public WalletAdapter(Context context, List<WalletHistoryEntity> list) {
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
        // A row is inflated only when no recycled one is passed in. The ViewHolder tag it gets is
        // what the else branch casts back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_wallet_history, parent, false);
            holder = new ViewHolder();
            holder.type = convertView.findViewById(R.id.type);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.time = convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label and the signed amount are both reset for every row, so a recycled row from the
        // other branch is fully overwritten.
        WalletHistoryEntity data = mDatas.get(position);
        // "R" is a deposit, anything else a withdrawal, as on the details screen.
        if ("R".equals(data.getType())) {
            holder.type.setText("充币");
            // For a deposit the count is shown after a plus: "3" with coin "ABC" gives "+3ABC".
            holder.amount.setText(String.format("+%s%s", data.getCount(), data.getCoinName()));
        } else {
            holder.type.setText("提币");
            // Any type other than "R", including null, is labelled this way. A count of "3" shows
            // "-3ABC".
            holder.amount.setText(String.format("-%s%s", data.getCount(), data.getCoinName()));
        }
        holder.time.setText(data.getDate());
        return convertView;
    }

    private final class ViewHolder {
        TextView type, amount, time;
    }
}
