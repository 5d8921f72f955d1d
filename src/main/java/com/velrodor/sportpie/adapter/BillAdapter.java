/*
 * Turns a flat list of bills into a sectioned list for PullStickyListView. Bills are grouped by
 * year and month, and each group becomes a pinned title row followed by its bill rows. The flat
 * row list is rebuilt only inside the overridden notifyDataSetChanged. As a result, the adapter
 * shows nothing until that method has been called once after construction, and it must be called
 * again whenever the bill list changes. All title rows share the caller's click listener on their
 * date icon.
 */
package com.velrodor.sportpie.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.entity.Bill;
import com.velrodor.sportpie.entity.Item;
import com.velrodor.sportpie.view.PullStickyListView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class BillAdapter extends BaseAdapter implements PullStickyListView.PinnedSectionListAdapter{

    private ArrayList<Bill> bills;
    /**
     * The flattened rows, title items of type 1 and bill items of type 0; getCount, getItem and
     * getView read only this list.
     */
    private ArrayList<Item> items;
    /**
     * A TreeMap keeps keys sorted. Because the keys are zero-padded "yyyy-MM" strings, string
     * order matches time order, and the descending walk below relies on that.
     */
    private TreeMap<String,ArrayList<Bill>> groupBills;
    private Activity context;
    private SimpleDateFormat sdf;
    private MyClickListener mListener;


    public BillAdapter(Activity context, ArrayList<Bill> bills, MyClickListener clickListener) {
        this.context = context;
        this.bills = bills;
        this.items = new ArrayList<>();
        this.groupBills = new TreeMap<>();
        this.sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        this.mListener = clickListener;
    }

    private void inflaterItems(){
        items.clear();
        groupBills.clear();
        for (Bill b : bills) {
            // b.date is read as epoch milliseconds and formatted in the device's time zone, so a
            // bill near a month boundary falls in that zone's month.
            String key = sdf.format(new Date(b.date));
            if(groupBills.containsKey(key)){
                // Bills keep their order from the source list within each month.
                groupBills.get(key).add(b);
            }else {
                ArrayList<Bill> temp = new ArrayList<>();
                temp.add(b);
                groupBills.put(key,temp);
            }
        }
        // newest month first: a title row (type 1) followed by its bills (type 0)
        for (Map.Entry<String,ArrayList<Bill>> entry :  groupBills.descendingMap().entrySet()) {
            items.add(new Item(1,entry.getKey()));
            for (Bill bill : entry.getValue()) {
                items.add(new Item(0,bill));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types the list recycles title rows only into title slots, which is what
        // makes the holder cast below valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        if(item.type == 1){
            ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_earn_detail_title, null);
                holder.itemMonth = convertView.findViewById(R.id.item_month);
                holder.date = convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            }else holder = (ViewHolder) convertView.getTag();
            holder.itemMonth.setText(item.groupName);
            holder.date.setOnClickListener(mListener);
        }else {
            // Bill rows ignore convertView and are inflated anew on every bind, so they are never
            // recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_earn_detail, null);
            TextView typeDetailView = convertView.findViewById(R.id.type_detail);
            TextView typeView = convertView.findViewById(R.id.type);
            TextView timeView = convertView.findViewById(R.id.time);
            TextView numberView = convertView.findViewById(R.id.number);
            ImageView imgView = convertView.findViewById(R.id.img);

            typeDetailView.setText(item.desc);
            typeView.setText(String.format("[%s]", item.types));

            // A negative amount already carries its minus sign and is drawn in gray. Zero and
            // positive amounts are drawn in orange with a "+" prepended, so 3 becomes "+3"
            // followed by the coin name.
            if (Float.valueOf(item.count) < 0) {
                numberView.setTextColor(Color.rgb(81, 81, 81));
                numberView.setText(String.format("%s%s", item.count, item.coinName));
            } else {
                numberView.setTextColor(Color.rgb(255, 130, 8));
                numberView.setText(String.format("+%s%s", item.count, item.coinName));
            }
            Glide.with(context).load(item.icon).into(imgView);
            // A new formatter is created for each row; it shows the time to the minute in the
            // device locale.
            timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(new Date(item.date)));
        }
        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only month title rows stick to the top while scrolling.
        return viewType == 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // The rows are rebuilt before super is called, so observers querying counts and views see
        // the new rows.
        inflaterItems();
        super.notifyDataSetChanged();
    }

    private class ViewHolder{
        private TextView itemMonth;
        private ImageView  date;
    }

    /**
     * Lets a caller supply one abstract handler; onClick only forwards the view to myOnClick.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            myOnClick(view);
        }
        public abstract void myOnClick(View view);
    }
}
