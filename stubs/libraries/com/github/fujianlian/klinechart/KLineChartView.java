// Stand-in for KLineChart's KLineChartView: draws the adapter's candles plainly (high-low line
// and open-close body, or a close line in line mode) with the chosen main indicator (MA or BOLL)
// on a grid, and volume bars with their MA5/MA10 below. The child indicator choice is kept, not
// drawn.
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

import java.util.Date;

public class KLineChartView extends View {

    private static final int[] MA_KEYS = {1, 2, 3};
    private static final int[] BOLL_KEYS = {4, 3, 5};
    private static final int[] VOLUME_KEYS = {6, 7};
    private static final int[] LINE_COLORS = {0xFFE6A23C, 0xFF3CB4E6, 0xFFB45CE6};
    private static final int RISE = 0xFFE04B4B;
    private static final int FALL = 0xFF2DB47A;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KLineChartAdapter adapter;
    private DateFormatter dateFormatter = new DateFormatter();
    private int gridRows = 4;
    private int gridColumns = 4;
    private Status mainDrawType = Status.MA;
    private int childDrawPosition = -1;
    private boolean mainDrawLine;
    private boolean loading;

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(KLineChartAdapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        invalidate();
    }

    public void setDateTimeFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        invalidate();
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The library's chart shows a progress bar here; this stub instead paints 加载中... over the grid
     * and draws no candles until refreshEnd.
     */
    public void justShowLoading() {
        loading = true;
        invalidate();
    }

    public void refreshEnd() {
        loading = false;
        invalidate();
    }

    /** Fades the chart in. */
    public void startAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300);
    }

    /** This stand-in marks no selected candle, so there is none to hide. */
    public void hideSelectData() {
    }

    public void changeMainDrawType(Status status) {
        mainDrawType = status;
        invalidate();
    }

    public Status getMainDrawType() {
        return mainDrawType;
    }

    /**
     * Unlike the library, which switches in the chosen child chart and redraws, this stub only
     * stores the index and calls no invalidate.
     */
    public void setChildDraw(int position) {
        childDrawPosition = position;
    }

    public void hideChildDraw() {
        childDrawPosition = -1;
    }

    /** -1 when hidden. */
    public int getChildDrawPosition() {
        return childDrawPosition;
    }

    public void setMainDrawLine(boolean line) {
        mainDrawLine = line;
        invalidate();
    }

    public boolean isMainDrawLine() {
        return mainDrawLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float textSize = textPaint.getTextSize();
        float mainTop = textSize;
        float mainBottom = h * 0.7f;
        float volumeTop = mainBottom + textSize * 1.5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x40888888);
        for (int r = 0; r <= gridRows; r++) {
            float y = mainTop + (mainBottom - mainTop) * r / gridRows;
            canvas.drawLine(0, y, w, y, paint);
        }
        for (int c = 0; c <= gridColumns; c++) {
            canvas.drawLine(w * c / gridColumns, mainTop, w * c / gridColumns, h, paint);
        }
        if (loading) {
            canvas.drawText("加载中...", w / 2 - textSize * 2, h / 2, textPaint);
            return;
        }
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int n = adapter.getCount();
        int[] keys = mainDrawType == Status.MA ? MA_KEYS : mainDrawType == Status.BOLL ? BOLL_KEYS : new int[0];
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        float maxVolume = 0;
        for (int i = 0; i < n; i++) {
            KLineEntity e = adapter.getItem(i);
            min = Math.min(min, e.Low);
            max = Math.max(max, e.High);
            maxVolume = Math.max(maxVolume, e.Volume);
            for (int k : keys) {
                min = Math.min(min, value(e, k));
                max = Math.max(max, value(e, k));
            }
        }
        // Every candle gets an equal share of the view's width, so all of them are always on
        // screen; the library's chart keeps a candle width and scrolls and zooms instead.
        float step = w / n;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            KLineEntity e = adapter.getItem(i);
            float x = step * (i + 0.5f);
            paint.setColor(e.Close >= e.Open ? RISE : FALL);
            if (!mainDrawLine) {
                canvas.drawLine(x, y(e.High, min, max, mainTop, mainBottom), x, y(e.Low, min, max, mainTop, mainBottom), paint);
                float top = y(Math.max(e.Open, e.Close), min, max, mainTop, mainBottom);
                float bottom = Math.max(top + 1, y(Math.min(e.Open, e.Close), min, max, mainTop, mainBottom));
                canvas.drawRect(x - step * 0.35f, top, x + step * 0.35f, bottom, paint);
            }
            canvas.drawRect(x - step * 0.35f, y(e.Volume, 0, maxVolume, volumeTop, h), x + step * 0.35f, h, paint);
        }
        if (mainDrawLine) {
            drawLine(canvas, 0, 0xFF4A90E2, min, max, mainTop, mainBottom);
        }
        for (int k = 0; k < keys.length; k++) {
            drawLine(canvas, keys[k], LINE_COLORS[k], min, max, mainTop, mainBottom);
        }
        for (int k = 0; k < VOLUME_KEYS.length; k++) {
            drawLine(canvas, VOLUME_KEYS[k], LINE_COLORS[k], 0, maxVolume, volumeTop, h);
        }
        canvas.drawText(String.valueOf(max), 4, mainTop - 4, textPaint);
        canvas.drawText(String.valueOf(min), 4, mainBottom - 4, textPaint);
        for (int c = 0; c < gridColumns; c++) {
            KLineEntity e = adapter.getItem(c * n / gridColumns);
            canvas.drawText(dateFormatter.format(new Date(e.Date)), w * c / gridColumns + 4, mainBottom + textSize, textPaint);
        }
    }

    private void drawLine(Canvas canvas, int key, int color, float min, float max, float top, float bottom) {
        Path path = new Path();
        float step = getWidth() / (float) adapter.getCount();
        for (int i = 0; i < adapter.getCount(); i++) {
            float x = step * (i + 0.5f);
            float y = y(value(adapter.getItem(i), key), min, max, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private static float y(float v, float min, float max, float top, float bottom) {
        return max == min ? (top + bottom) / 2 : bottom - (v - min) / (max - min) * (bottom - top);
    }

    private static float value(KLineEntity e, int key) {
        switch (key) {
            case 0: return e.Close;
            case 1: return e.MA5Price;
            case 2: return e.MA10Price;
            case 3: return e.MA20Price;
            case 4: return e.bollUp;
            case 5: return e.bollDn;
            case 6: return e.MA5Volume;
            default: return e.MA10Volume;
        }
    }
}
