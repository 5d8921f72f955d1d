/*
 * Shows market entries as rows: the uppercased coin name, the integer part of the 24-hour amount,
 * the price twice, an icon loaded by Glide, and a percent change on a colored background. Numbers
 * arrive as strings and are parsed on each bind. Prices and percentages are rounded to two
 * decimals through forNum. Rows are recycled through a holder stored as each view's tag.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.MarketEntity;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class MarketAdapter extends BaseAdapter {
    private List<MarketEntity> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public MarketAdapter(Context context, List<MarketEntity> list) {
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.market_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.number = convertView.findViewById(R.id.number);
            holder.money1 = convertView.findViewById(R.id.money1);
            holder.money2 = convertView.findViewById(R.id.money2);
            holder.logo = convertView.findViewById(R.id.btc_logo);
            holder.percent = convertView.findViewById(R.id.percent);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mDatas.get(position).getCoinName().toUpperCase());
        // The split is on a literal dot (escaped because split takes a regex), so "1234.56" shows
        // as "1234", and an amount without a dot shows whole.
        String[] temp = mDatas.get(position).getAmount().split("\\.");
        holder.number.setText(String.format("24H量%s", temp[0]));
        // The first price is shown as is, and the second is multiplied by 7 before formatting, so
        // a price of "2" shows "$ 2.00" and "￥14.00".
        holder.money1.setText(String.format("$ %s",forNum(Double.valueOf(mDatas.get(position).getPrice()))));
        holder.money2.setText(String.format("￥%s",forNum(Double.valueOf(mDatas.get(position).getPrice())*7)));
        // Glide loads the icon into the logo asynchronously for whichever entry the row is bound
        // to now.
        Glide.with(mContext).load(mDatas.get(position).getIcon()).into(holder.logo);
        // The percent string is a fraction that is multiplied by 100, so "0.0123" shows "+1.23%".
        // Zero or negative values get no "+" and take the second background color, and a negative
        // value keeps its minus sign.
        if (Float.valueOf(mDatas.get(position).getPercent()) > 0) {
            holder.percent.setText(String.format("+%s%%", forNum((Double.valueOf(mDatas.get(position).getPercent()) * 100))));
            holder.percent.setBackgroundColor(Color.parseColor("#03BE87"));
        } else {
            holder.percent.setText(String.format("%s%%", forNum((Double.valueOf(mDatas.get(position).getPercent()) * 100))));
            holder.percent.setBackgroundColor(Color.parseColor("#d03642"));
        }
        return convertView;
    }
    /**
     * "##0.00" always gives two decimals and at least one integer digit, so 0.5 gives "0.50" and
     * 1234.567 gives "1234.57"; a new formatter is built on each call.
     */
    private String forNum(Double d){
        DecimalFormat format=new DecimalFormat("##0.00");
        return format.format(d);
    }
    private final class ViewHolder {

      private   TextView name;
      private   TextView percent;
      private   TextView number;
      private   TextView money1;
      private   ImageView logo;
      private   TextView money2;
    }
}
