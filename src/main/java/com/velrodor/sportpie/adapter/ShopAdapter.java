/*
 * Fills a ListView with ShopEntity rows built from shop_item. The name and price are written
 * straight into cached TextViews, while the logo is handed to Glide, which loads it into the
 * ImageView in the background. Rows are recycled through a ViewHolder tag, as in the other
 * adapters.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.ShopEntity;

import java.util.List;

/**
 * One row per goods item: logo, name and price with its unit.
 */
public class ShopAdapter extends BaseAdapter {
    private List<ShopEntity> mDatas;
    private LayoutInflater mInflater;
    /**
     * Kept only for Glide.with. The inflater alone cannot start an image load.
     */
    private Context mContext;

    public ShopAdapter(Context context, List<ShopEntity> list) {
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
        // New rows are inflated and their three views cached once. Recycled rows reuse the
        // ViewHolder from their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shop_item, parent, false);
            holder = new ViewHolder();
            holder.logo = convertView.findViewById(R.id.logo);
            holder.name = convertView.findViewById(R.id.name);
            holder.price = convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopEntity entity = mDatas.get(position);
        // Glide ties the request to this ImageView, so a recycled row's earlier load is replaced
        // rather than left to finish over the new logo.
        Glide.with(mContext).load(entity.getLogo()).into(holder.logo);
        holder.name.setText(entity.getName());
        // The price and unit are joined with no space: price "12.5" and unit "pts" give "12.5pts".
        // A null part prints as "null".
        holder.price.setText(String.format("%s%s", entity.getPrice(), entity.getUnit()));
        return convertView;
    }

    private final class ViewHolder {
        private ImageView logo;
        private TextView name;
        private TextView price;
    }
}
