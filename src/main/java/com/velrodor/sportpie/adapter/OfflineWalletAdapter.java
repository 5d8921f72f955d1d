/*
 * Shows a list of OfflineWalletEntity in a ListView as rows of item_offline_wallet. It reuses
 * recycled rows and keeps their two TextViews in a ViewHolder stored as the row's tag, so views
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
import com.velrodor.sportpie.entity.OfflineWalletEntity;

import java.util.List;

/**
 * One coin of the cold wallet per row: its name and balance.
 */
public class OfflineWalletAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. Its size is the row count, so the list must not be null.
     */
    private List<OfflineWalletEntity> mDatas;
    private LayoutInflater mInflater;

    public OfflineWalletAdapter(Context context, List<OfflineWalletEntity> list) {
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
        // The position is used as the id, so ids follow list order rather than the coin.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only rows that are new to the ListView are inflated and tagged. The else branch relies
        // on every recycled row carrying that ViewHolder tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_offline_wallet, parent, false);
            holder = new ViewHolder();
            holder.coin = convertView.findViewById(R.id.coin);
            holder.balance = convertView.findViewById(R.id.balance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are overwritten on each call, so a reused row never keeps the previous coin.
        OfflineWalletEntity data = mDatas.get(position);
        holder.coin.setText(data.getCoinName());
        holder.balance.setText(data.getBalance());
        return convertView;
    }

    private final class ViewHolder {
        TextView coin, balance;
    }
}
