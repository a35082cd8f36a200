package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the o indicators that name it so: {@link BaseIndicator} under the names these read. */
public abstract class ChartIndicator extends BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<app.Candle> values = (List<app.Candle>) (List<?>) bars;
    protected float columnWidth;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final LabelPainter labelPainter = new LabelPainter(textPaint);

    public ChartIndicator(ChartView chartView) {
        super(chartView);
        textPaint.setTextSize(legendPainter.paint.getTextSize());
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        columnWidth = barWidth;
    }

    @Override
    public void drawTitle(Canvas canvas, float x, float y) {
        drawLabel(canvas, x, y);
    }

    public void drawLabel(Canvas canvas, float x, float y) {
    }

    @Override
    public String getTitle() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return title();
    }

    public int getColor(int index) {
        return lineColor(index);
    }

    public String getCrosshairKey() {
        return getName();
    }
}
