// Stand-in for KLineChart's KLineEntity: one candle as the backend sends it (Date in epoch
// milliseconds, Open, High, Low, Close, Volume) and the averages DataHelper.calculate fills in.
package com.github.fujianlian.klinechart;

public class KLineEntity {

    public long Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;

    transient float MA5Price;
    transient float MA10Price;
    transient float MA20Price;
    transient float bollUp;
    transient float bollDn;
    transient float MA5Volume;
    transient float MA10Volume;
}
