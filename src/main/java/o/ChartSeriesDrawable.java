package o;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import app.Candle;
import fcl.garnetec.ChartView;

/**
 * A price series that draws its own points in place of the candles (a line break chart): it keeps the
 * bars it picked (selected), one per point, rebuilds them on new data and extends them on a realtime
 * bar. Its visible points are as many as the chart's visible bars, ending where the chart's view ends.
 */
public abstract class ChartSeriesDrawable extends BaseIndicator {
    protected final ChartView chart;
    protected final ArrayList<Candle> selected = new ArrayList<>();
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final TitleDrawer labelDrawer = titleDrawer;
    protected boolean ascending;

    public ChartSeriesDrawable(ChartView chartView) {
        super(chartView);
        this.chart = chartView;
        gridPaint.setStyle(Paint.Style.FILL);
    }

    public void readSettings() {
    }

    public void applyOptions(boolean appended, boolean removedFirst) {
    }

    public abstract void rebuildAll(ArrayList<Candle> selected, ArrayList<Candle> candles);

    public abstract void updateLast(ArrayList<Candle> selected, ArrayList<Candle> candles, boolean appended, boolean refresh);

    @Override
    public void calculate() {
        readSettings();
        rebuildAll(selected, new ArrayList<>(candles));
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        applyOptions(appended, removedFirst);
        updateLast(selected, new ArrayList<>(candles), appended, removedFirst);
    }

    @Override
    public void computeRange(int first, int last) {
        int behind = bars.size() - 1 - last;
        endIndex = Math.max(-1, selected.size() - 1 - behind);
        startIndex = Math.max(0, endIndex - (last - first));
        firstIndex = startIndex;
        lastIndex = endIndex;
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
        calculateRange(startIndex, endIndex);
    }

    public void calculateRange(int from, int to) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawSeries(canvas);
    }

    public void drawSeries(Canvas canvas) {
    }
}
