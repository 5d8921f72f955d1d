/*
 * Adapts a list of MyOrderEntity to ListView rows built from item_my_order. getView reuses a
 * recycled row when given one, with its seven views cached in a ViewHolder tag. It refills every
 * view from the entity at that position, loads the picture with Glide, and maps the numeric order
 * status to text through STATUS.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.MyOrderEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One order per row: goods picture, name and title, unit price, count, total and status. Row
 * clicks are handled by MyOrderActivity.
 */
public class MyOrderAdapter extends BaseAdapter {
    /**
     * Status texts by orderStatus code, as OrderStatusActivity names them.
     */
    private static final String[] STATUS = {"等待付款", "等待发货", "已发货", "订单超时", "订单已取消", "交易完成"};
    /**
     * Held by reference and must not be null, since getCount and getView read it directly.
     */
    private List<MyOrderEntity> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public MyOrderAdapter(Context context, List<MyOrderEntity> list) {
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
            convertView = mInflater.inflate(R.layout.item_my_order, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.icon);
            holder.name = convertView.findViewById(R.id.name);
            holder.detail = convertView.findViewById(R.id.detail);
            holder.price = convertView.findViewById(R.id.price);
            holder.number = convertView.findViewById(R.id.number);
            holder.total = convertView.findViewById(R.id.total);
            holder.status = convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderEntity data = mDatas.get(position);
        // Glide is called on every bind, so a recycled row's image view gets a load for the new
        // picture instead of keeping the old one.
        Glide.with(mContext).load(data.getIcon()).into(holder.icon);
        holder.name.setText(data.getGname());
        holder.detail.setText(data.getGtitle());
        // Price and total get the entity's unit appended, so price 12.5 with unit X shows "12.5X".
        // The count shows as "x" plus the number, for example "x3".
        holder.price.setText(String.format("%s%s", data.getPrice(), data.getUnit()));
        holder.number.setText("x" + data.getNum());
        holder.total.setText(String.format("合计：%s%s", data.getTotal(), data.getUnit()));
        // orderStatus indexes STATUS directly: 0 gives "等待付款" and 5 gives "交易完成". A value below 0
        // or above 5 throws ArrayIndexOutOfBoundsException.
        holder.status.setText(STATUS[data.getOrderStatus()]);
        return convertView;
    }

    private final class ViewHolder {
        ImageView icon;
        TextView name, detail, price, number, total, status;
    }
}
