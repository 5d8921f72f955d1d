// Stand-in for KLineChart's Status: the indicator drawn over the candles.
package com.github.fujianlian.klinechart.draw;

public enum Status {
    MA, BOLL, NONE
}
