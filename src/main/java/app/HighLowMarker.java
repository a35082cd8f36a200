/*
 * Marks the highest high and lowest low among the visible candles of a chart as an overlay layer.
 * onLayout scans the visible range and stores the two extreme candles and their anchor points.
 * draw then reads that state to draw a vertical line with an arrowhead and a price label for each.
 * A single check setting from defaultSettings, read as settingInfos.get(0), turns both steps on or
 * off.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;

public class HighLowMarker extends ChartLayer {
    private Candle highCandle;
    private Candle lowCandle;
    private PointF highPoint = new PointF();
    private PointF lowPoint = new PointF();

    public HighLowMarker(ChartView chartView) {
        super(chartView);
        // Draws over the main chart instead of in a panel of its own.
        this.hasOwnPanel = false;
        this.isOverlay = true;
    }

    @Override // app.ChartLayer
    public final String getTitle() {
        // Uses the English text only when English is the current language and an English text
        // exists. Otherwise it uses the default text.
        ChartWord title = ChartWord.HIGH_LOW;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && title.englishText != null) {
            return title.englishText;
        }
        return title.defaultText;
    }

    @Override // app.ChartLayer
    public final String getKey() {
        return PopupListMenu.decodeString("");
    }

    @Override // app.ChartLayer
    public final void onOptionsChanged(boolean enabled, boolean redraw) {
    }

    @Override // app.ChartLayer
    public final void onLayout(RectF rectF) {
        super.onLayout(rectF);
        // Clearing both candles first means that when the setting is off, both are null and equal.
        // The highCandle != lowCandle test in draw then suppresses drawing.
        this.highCandle = null;
        this.lowCandle = null;
        if (settingInfos.get(0).checked && this.firstVisibleIndex < this.candles.size() - 1) {
            int lowIndex = -1;
            int highIndex = -1;
            double maxHigh = -1.7976931348623157E308d;
            double minLow = Double.MAX_VALUE;
            // Find the candles with the highest high and the lowest low in the visible range.
            for (int i = this.firstVisibleIndex; i <= this.lastVisibleIndex; i++) {
                if (maxHigh < this.candles.get(i).high) {
                    maxHigh = this.candles.get(i).high;
                    this.highCandle = this.candles.get(i);
                    highIndex = i;
                }
                if (minLow > this.candles.get(i).low) {
                    minLow = this.candles.get(i).low;
                    this.lowCandle = this.candles.get(i);
                    lowIndex = i;
                }
            }
            // x is the centre of the candle's slot. With highIndex 12, firstVisibleIndex 10 and
            // candleWidth 8, x = (2 + 0.5) * 8 = 20. The line starts 5 px below the candle's low.
            this.highPoint.set(((highIndex - this.firstVisibleIndex) + 0.5f) * this.candleWidth, valueToY(this.highCandle.low) + 5.0f);
            // The low marker starts 5 px above the low candle's high.
            this.lowPoint.set(((lowIndex - this.firstVisibleIndex) + 0.5f) * this.candleWidth, valueToY(this.lowCandle.high) - 5.0f);
        }
    }

    @Override // app.ChartLayer
    public final void refresh() {
    }

    /**
     * Returns one check entry, which is the switch read by onLayout and draw.
     */
    public static List<SettingInfo> defaultSettings() {
        ArrayList arrayList = new ArrayList();
        ChartWord showWord = ChartWord.SHOW_HIGH_LOW;
        String label = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && showWord.englishText != null ? showWord.englishText : showWord.defaultText;
        arrayList.add(new SettingInfo(label, SettingInfo.Type.CHECK, 0.0f, 0, 0.0f, true));
        return arrayList;
    }

    @Override // app.ChartLayer
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Draws nothing with fewer than 10 candles, or when one candle holds both extremes.
        if (settingInfos.get(0).checked && this.candles.size() >= 10 && this.highCandle != this.lowCandle) {
            this.paint.reset();
            this.paint.setTextSize(labelStyle.getTextSize());
            this.paint.setStrokeWidth(ChartCommon.dpToPx(this.chartView.getContext(), 1.0f));
            // Half-widths of the separator strings, used to shift the label off the line's x.
            float measureText = this.paint.measureText(PopupListMenu.decodeString("")) / 2.0f;
            float measureText2 = this.paint.measureText(chart.TextDecoder.decode("")) / 2.0f;
            // The high line ends three quarters of the way down the chart, and the low line ends a
            // quarter of the way down.
            float height = this.chartRect.top + (this.chartRect.height() * 0.75f);
            float height2 = this.chartRect.bottom - (this.chartRect.height() * 0.75f);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.chartView.theme.crosshairHighColor);
            canvas.drawLine(this.highPoint.x, this.highPoint.y, this.highPoint.x, height, this.paint);
            // Two short strokes rising 15 px from the line's end form the arrowhead.
            canvas.drawLine(this.highPoint.x, height, this.highPoint.x + 5.0f, height - 15.0f, this.paint);
            canvas.drawLine(this.highPoint.x, height, this.highPoint.x - 5.0f, height - 15.0f, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            ChartWord highWord = ChartWord.HIGH_PRICE;
            // The label is the localized word, a separator and the formatted high price.
            String insert = new StringBuilder().insert(0, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                    && highWord.englishText != null ? highWord.englishText : highWord.defaultText).append(PopupListMenu.decodeString("")).append(this.chartView.formatValue(this.highCandle.high, true)).toString();
            // Align the label to the right when it would run past the chart's edge.
            if (this.highPoint.x + this.paint.measureText(insert) > this.chartRect.right) {
                this.paint.setTextAlign(Paint.Align.RIGHT);
                // ascent() is negative, so subtracting it puts the text's top 5 px below the arrow
                // tip.
                canvas.drawText(insert, this.highPoint.x + measureText2, (height + 5.0f) - this.paint.ascent(), this.paint);
            } else {
                this.paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(insert, this.highPoint.x - measureText, (height + 5.0f) - this.paint.ascent(), this.paint);
            }
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.chartView.theme.crosshairLowColor);
            canvas.drawLine(this.lowPoint.x, this.lowPoint.y, this.lowPoint.x, height2, this.paint);
            canvas.drawLine(this.lowPoint.x, height2, this.lowPoint.x + 5.0f, height2 + 15.0f, this.paint);
            canvas.drawLine(this.lowPoint.x, height2, this.lowPoint.x - 5.0f, height2 + 15.0f, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            ChartWord lowWord = ChartWord.LOW_PRICE;
            String insert2 = new StringBuilder().insert(0, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                    && lowWord.englishText != null ? lowWord.englishText : lowWord.defaultText).append(chart.TextDecoder.decode("")).append(this.chartView.formatValue(this.lowCandle.low, true)).toString();
            if (this.lowPoint.x + this.paint.measureText(insert2) > this.chartRect.right) {
                this.paint.setTextAlign(Paint.Align.RIGHT);
                // Subtracting descent() puts the text's bottom 5 px above the low arrow tip.
                canvas.drawText(insert2, this.lowPoint.x + measureText2, (height2 - 5.0f) - this.paint.descent(), this.paint);
                return;
            }
            this.paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(insert2, this.lowPoint.x - measureText, (height2 - 5.0f) - this.paint.descent(), this.paint);
        }
    }
}
