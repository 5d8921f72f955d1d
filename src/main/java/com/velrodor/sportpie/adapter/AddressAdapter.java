/*
 * Shows address entities as list rows, in one of two modes fixed at construction. In view mode a
 * row shows name, phone and detail, and the default address gets a colored prefix. In edit mode a
 * row shows a default marker plus set-default, change and delete actions, which call back into the
 * EditAddressActivity passed to the second constructor. The adapter reads and mutates the caller's
 * list in place, so choosing a default also changes the caller's entities.
 */
package com.velrodor.sportpie.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.ChangeAddressActivity;
import com.velrodor.sportpie.activity.EditAddressActivity;
import com.velrodor.sportpie.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount, getItem and every bind read it live, so changes by the caller
     * show after a refresh.
     */
    private List<AddressEntity> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isEdit;
    /**
     * Only the EditAddressActivity constructor sets this, and the edit-mode click handlers call
     * it, so edit mode needs that constructor.
     */
    private EditAddressActivity activity;

    public AddressAdapter(Context context, List<AddressEntity> list, boolean isEdit) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = list;
        this.isEdit = isEdit;
    }

    public AddressAdapter(EditAddressActivity activity, List<AddressEntity> list, boolean isEdit) {
        // Inflation and resource lookups use the application context rather than the activity
        // itself.
        mInflater = LayoutInflater.from(activity.getApplicationContext());
        mContext = activity.getApplicationContext();
        this.mDatas = list;
        this.isEdit = isEdit;
        this.activity = activity;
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
        // A fresh row has its children looked up once and stored as its tag; a recycled row takes
        // them back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.select_address_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.address = convertView.findViewById(R.id.address);
            holder.edit = convertView.findViewById(R.id.edit);
            holder.select = convertView.findViewById(R.id.select);
            holder.defaultAddress = convertView.findViewById(R.id.defaultAddress);
            holder.setDefault = convertView.findViewById(R.id.setDefault);
            holder.change = convertView.findViewById(R.id.change);
            holder.delete = convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //非编辑模式
        if (!isEdit) {
            holder.edit.setVisibility(View.GONE);
            holder.name.setText(mDatas.get(position).getName());
            holder.phone.setText(mDatas.get(position).getPhone());
            // Only an isDefault value of exactly 1 counts as default; any other value renders as
            // an ordinary address.
            if (mDatas.get(position).getIsDefault() == 1) {
                // The bracketed prefix is six characters long, which is why the span below ends at
                // index 6; changing the prefix text means changing that end index too.
                holder.address.setText(String.format("[默认地址]%s", mDatas.get(position).getDetail()));
                SpannableString spannableString = new SpannableString(holder.address.getText());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                // The span covers indices 0 through 5, the prefix only, and leaves the address
                // detail in the view's normal color.
                spannableString.setSpan(colorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.address.setText(spannableString);
            } else {
                holder.address.setText(mDatas.get(position).getDetail());
            }
        } else {
            //显示编辑
            holder.edit.setVisibility(View.VISIBLE);
            holder.name.setText(mDatas.get(position).getName());
            holder.phone.setText(mDatas.get(position).getPhone());
            holder.address.setText(mDatas.get(position).getDetail());
            //设置默认选中
            if (mDatas.get(position).getIsDefault() == 1) {
                holder.select.setImageResource(R.mipmap.select);
                holder.defaultAddress.setText("默认地址");
                holder.defaultAddress.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else {
                holder.select.setImageResource(R.mipmap.no_select);
                holder.defaultAddress.setText("设为默认");
                holder.defaultAddress.setTextColor(mContext.getResources().getColor(R.color.deep_gray));
            }
            // Listeners are reassigned on every bind, so a recycled row acts on its current
            // position rather than the one it was created for.
            holder.setDefault.setOnClickListener(v -> {
                // Clearing every flag before setting the tapped one leaves exactly one default
                // locally. The rows are redrawn next, and only then is the activity told the new
                // default id.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIsDefault(0);
                }
                mDatas.get(position).setIsDefault(1);
                notifyDataSetChanged();
                activity.updateDefault(String.valueOf(mDatas.get(position).getId()));
            });
            holder.change.setOnClickListener(v -> {
                // The intent is built on the application context but started through the activity;
                // the id goes as a string and the county goes under "area".
                Intent intent = new Intent(mContext, ChangeAddressActivity.class);
                intent.putExtra("id", String.valueOf(mDatas.get(position).getId()));
                intent.putExtra("name", mDatas.get(position).getName());
                intent.putExtra("phone", mDatas.get(position).getPhone());
                intent.putExtra("area", mDatas.get(position).getCounty());
                intent.putExtra("address", mDatas.get(position).getDetail());
                activity.startActivity(intent);
            });
            holder.delete.setOnClickListener(v -> {
                // This only asks the activity to delete by id; the list is not changed here, so
                // removing the row is up to the activity.
                activity.deleteAddress(String.valueOf(mDatas.get(position).getId()));
            });
        }


        return convertView;
    }


    /**
     * Caches a row's child views so getView does not search the layout on each bind.
     */
    private final class ViewHolder {
        private TextView name;
        private TextView phone;
        private TextView address;
        private LinearLayout edit;
        private ImageView select;
        private TextView defaultAddress;
        private LinearLayout setDefault;
        private LinearLayout change;
        private LinearLayout delete;
    }
}
