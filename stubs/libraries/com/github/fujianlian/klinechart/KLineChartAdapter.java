// Stand-in for KLineChart's KLineChartAdapter: the candles a KLineChartView shows, oldest first.
// Entries it already holds are not added again.
package com.github.fujianlian.klinechart;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {

    private final List<KLineEntity> data = new ArrayList<>();
    KLineChartView view;

    public void addHeaderData(List<KLineEntity> list) {
        int at = 0;
        for (KLineEntity e : list) {
            if (!data.contains(e)) {
                data.add(at++, e);
            }
        }
    }

    public void addFooterData(List<KLineEntity> list) {
        for (KLineEntity e : list) {
            if (!data.contains(e)) {
                data.add(e);
            }
        }
    }

    public int getCount() {
        return data.size();
    }

    public KLineEntity getItem(int position) {
        return data.get(position);
    }

    public void notifyDataSetChanged() {
        if (view != null) {
            view.invalidate();
        }
    }
}
