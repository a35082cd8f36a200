/*
 * Draws a horizontal line at a stored price across a series' bounds, labels it with the formatted
 * price, and reports touches near it. onDraw and hitTest do nothing unless a series is bound,
 * visible and has data, and the chart type matches the style's mode. In cursor mode the line
 * follows the cursor's y instead, drawn dashed, with an orange price tag at the right edge. copy
 * returns a new instance bound to the same series with a new LineStyle built from this one.
 */
package o;

import app.Candle;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import garnetec.setting.view.PopupListMenu;

public final class PriceLineDrawable extends ChartToolDrawable {
    private final Paint paint;
    private final Path linePath;
    private final float textSize;
    // Vertical touch tolerance around the line.
    private final float padding;
    /**
     * Label box reused on every cursor-mode draw for the price tag.
     */
    private LabelBox priceTag;

    public PriceLineDrawable(ChartView view) {
        super(view);

        paint = new Paint();
        linePath = new Path();
        textSize = ChartCommon.dpToPx(chartView.getContext(), 10.0F);
        paint.setTextSize(textSize);
        paint.measureText(PopupListMenu.decodeString(""));
        paint.descent();
        paint.ascent();

        this.padding = ChartCommon.dpToPx(chartView.getContext(), 10.0F);
        priceTag = new LabelBox(chartView.getContext());
        enabled = true;
    }

    @Override
    public final String getKey() {
        return PopupListMenu.decodeString("");
    }

    @Override
    public final boolean hitTest(float x, float y) {
        if (series == null || !series.isVisible() || !series.hasData() || chartView.chartType != style.mode) {
            return false;
        }

        // A zero-height rectangle at the line's y is inset by -padding, which grows it by padding
        // above and below. With the 10 dp padding, a touch counts within 10 dp of the line
        // anywhere across the bounds' width.
        RectF rectF = series.getBounds();
        float localY = series.valueToY(style.price);
        RectF rectF1 = new RectF();
        rectF1.left = rectF.left;
        rectF1.top = localY;
        rectF1.right = rectF.right;
        rectF1.bottom = localY;
        rectF1.inset(0, -padding);
        return rectF1.contains(x, y);
    }

    @Override
    public final ChartToolDrawable copy() {
        ChartToolDrawable dst = new PriceLineDrawable(chartView);
        LineStyle style = new LineStyle(this.style);
        dst.bind(this.series, style);

        return dst;
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.priceLine;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null) {
            return word.englishText;
        }
        return word.defaultText;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (series == null || !series.isVisible() || !series.hasData() || chartView.chartType != style.mode) {
            return;
        }

        RectF rectF = series.getBounds();
        if (!cursorMode) {
            float localY = series.valueToY(style.price);
            // Nothing is drawn when the price falls outside the series' vertical bounds.
            if (rectF.top > localY || rectF.bottom < localY) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.color);
            // The baseline sits one descent above the line, so descenders of the text do not cross
            // it.
            canvas.drawText(chartView.formatValue(style.price, true), rectF.left+5, localY - paint.descent(), paint);

            paint.setStyle(Paint.Style.STROKE);
            // The paint is shared with cursor mode, which sets a dash effect, so the effect is
            // cleared here to draw a solid line.
            paint.setPathEffect(null);
            paint.setStrokeWidth(style.lineWidth);
            linePath.reset();
            linePath.moveTo(rectF.left, localY);
            linePath.lineTo(rectF.right, localY);
            canvas.drawPath(linePath, paint);
        } else {
            // Cursor mode draws at the cursor's y rather than at style.price.
            String valueString = chartView.formatYValue(cursor.y);

            priceTag.setSampleText(Candle.decodeString(""));
            priceTag.gravity = 19;
            priceTag.backgroundColor = Color.rgb(242, 126, 24);
            priceTag.textColor = Color.WHITE;
            priceTag.drawLabel(canvas, rectF.right+5, cursor.y, valueString);

            paint.setColor(style.color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(dashEffect());
            paint.setStrokeWidth(style.lineWidth);
            linePath.reset();
            linePath.moveTo(rectF.left, cursor.y);
            linePath.lineTo(rectF.right, cursor.y);
            canvas.drawPath(linePath, paint);
        }
    }
}
