/*
 * Shows referral share entries as rows of nickname, referral profit, level rate and collateral
 * total. It reads the caller's list live and recycles rows through a holder stored as each view's
 * tag. Each value is dropped into a fixed text template: profit after a label, the rate after a
 * "+" sign, and collateral before a "HAH" suffix.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.HolderShareEntity;

import java.util.List;

public class HolderShareAdapter extends BaseAdapter {
    private List<HolderShareEntity.ShareDetail> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;

    public HolderShareAdapter(Context context, List<HolderShareEntity.ShareDetail> list) {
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
        // A new row looks up its four text views once and stores them as its tag; a recycled row
        // reuses them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.holder_share_item, parent, false);
            holder = new ViewHolder();
            holder.earn = convertView.findViewById(R.id.earn);
            holder.name = convertView.findViewById(R.id.name);
            holder.holder = convertView.findViewById(R.id.holder);
            holder.percent = convertView.findViewById(R.id.percent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mDatas.get(position).getNickName());
        // Values are inserted with %s, so they appear exactly as the entity returns them, without
        // rounding or reformatting.
        holder.earn.setText(String.format("推荐收益：%sHAH",mDatas.get(position).getShareProfit()));
        // The "+" is prepended unconditionally, whatever the rate value is.
        holder.percent.setText(String.format("+%s",mDatas.get(position).getLevelRate()));
        holder.holder.setText(String.format("%sHAH",mDatas.get(position).getTotalCountCollateral()));

        return convertView;
    }


    private final class ViewHolder {

        TextView percent,earn,holder;
        TextView name;
    }
}
