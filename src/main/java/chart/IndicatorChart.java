package chart;

import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.CrosshairInfo;

import java.util.List;

/** The base of the chart indicators that name it so: {@link o.BaseIndicator} under the names these read. */
public abstract class IndicatorChart extends o.BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<Candle> candles = (List<Candle>) (List<?>) bars;
    protected int firstIndex;
    protected int lastIndex = -1;
    /** Decimals of the values shown. */
    protected int decimals = 2;
    protected final LegendWriter legend;
    protected final Paint legendStyle = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorChart(ChartView chartView) {
        super(chartView);
        subChart = true;
        legend = new LegendWriter(legendPainter.paint.getTextSize());
        guidePaint.setColor(0xFF9E9E9E);
        guidePaint.setStrokeWidth(2f);
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        firstIndex = first;
        lastIndex = last;
        updateRange(first, last);
    }

    public void updateRange(int first, int last) {
    }

    @Override
    public String description() {
        return getShortName();
    }

    public String getShortName() {
        return getClass().getName();
    }

    public float getY(double value) {
        return valueToY(value);
    }

    public int getColor(int index) {
        return lineColor(index);
    }

    public String getCrosshairHeader() {
        return getName();
    }

    @Override
    public String formatValue(double value) {
        return ChartCommon.formatDecimal(value, decimals);
    }
}
