// Stand-in for KLineChart's DataHelper: computes what KLineChartView draws besides the candles:
// MA5/MA10/MA20 of the close, BOLL (MA20 +- 2 standard deviations) and MA5/MA10 of the volume.
// At the start of the series an average covers the candles there are.
package com.github.fujianlian.klinechart;

import java.util.List;

public class DataHelper {

    public static void calculate(List<KLineEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.MA5Price = average(list, i, 5, false);
            e.MA10Price = average(list, i, 10, false);
            e.MA20Price = average(list, i, 20, false);
            e.MA5Volume = average(list, i, 5, true);
            e.MA10Volume = average(list, i, 10, true);
            int from = Math.max(0, i - 19);
            float sum = 0;
            for (int j = from; j <= i; j++) {
                float d = list.get(j).Close - e.MA20Price;
                sum += d * d;
            }
            float sd = (float) Math.sqrt(sum / (i - from + 1));
            e.bollUp = e.MA20Price + 2 * sd;
            e.bollDn = e.MA20Price - 2 * sd;
        }
    }

    private static float average(List<KLineEntity> list, int end, int n, boolean volume) {
        int from = Math.max(0, end - n + 1);
        float sum = 0;
        for (int j = from; j <= end; j++) {
            sum += volume ? list.get(j).Volume : list.get(j).Close;
        }
        return sum / (end - from + 1);
    }
}
