/*
 * Draws a chart overlay that compares the bars under two markers. It shades the span between them,
 * marks each end with a vertical line and a dot, and prints the percentage change between the bars
 * plus both bars' labels. draw looks up each bar from FirstMarker.x and SecondMarker.x through the
 * ChartView and stores its screen positions in one of two reusable ComparisonPoint holders. It
 * then orders the holders so that first is the left one. A single Paint is reused for every shape
 * and text, so the order of the setColor and setStyle calls decides how each piece looks.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;

public final class ComparisonDrawable extends ChartDrawable {
    // The decoded value is not kept; getKey() decodes it again on each call.
    static {
        ChartSettingData.decodeString("");
    }

    /**
     * Translucent green (alpha 64 of 255), used only for the shaded band between the two markers.
     */
    private static final int BAR_COLOR = Color.argb(64, 74, 184, 0);
    private final float dotRadius;
    /**
     * first and second are reused on every draw and may swap roles there, so after a draw neither
     * field reliably holds the first marker.
     */
    private ComparisonPoint first = new ComparisonPoint((byte) 0);
    private final Paint paint = new Paint();
    private ComparisonPoint second = new ComparisonPoint((byte) 0);
    private final float textHeight;

    @Override // app.ChartDrawable
    public final ChartDrawable getLinkedDrawable() {
        return null;
    }

    @Override // app.ChartDrawable
    public final String getTitle() {
        ChartWord word = ChartWord.COMPARISON;
        // Uses the English text only when the global language is English and an English text
        // exists; otherwise it uses the default text.
        return (ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || word.englishText == null) ? word.defaultText : word.englishText;
    }

    public ComparisonDrawable(ChartView chartView) {
        super(chartView);
        this.paint.setTextSize(ChartCommon.dpToPx(this.chartView.getContext(), 10.0f));
        // Line height of the 10dp text, measured once here and later used to size the percentage
        // box and place the text baselines.
        this.textHeight = this.paint.descent() - this.paint.ascent();
        this.dotRadius = ChartCommon.dpToPx(this.chartView.getContext(), 2.0f);
        this.touchable = true;
        this.selectable = true;
        this.overlay = true;
    }

    @Override // app.ChartDrawable
    public final String getKey() {
        return ChartSettingData.decodeString("");
    }

    @Override // app.ChartDrawable
    public final void draw(Canvas canvas) {
        // If either marker has no bar, nothing is drawn. When only the second lookup fails, the
        // first holder has already been updated.
        this.first.data = chartView.findPoint(FirstMarker.x);
        if (this.first.data == null) {
            return;
        }
        this.first.x = chartView.pointX(FirstMarker.x);
        // Without a y scale, both y positions fall back to 0, the top of the canvas.
        this.first.yLow = chartView.yScale == null ? 0.0f : chartView.yScale.toY(this.first.data.low);
        this.first.yHigh = chartView.yScale == null ? 0.0f : chartView.yScale.toY(this.first.data.high);
        this.second.data = chartView.findPoint(SecondMarker.x);
        if (this.second.data == null) {
            return;
        }
        this.second.x = chartView.pointX(SecondMarker.x);
        this.second.yLow = chartView.yScale == null ? 0.0f : chartView.yScale.toY(this.second.data.low);
        this.second.yHigh = chartView.yScale == null ? 0.0f : chartView.yScale.toY(this.second.data.high);
        RectF pieChartRect = chartView.chartRect;
        RectF textRect = chartView.labelRect;
        // The swap guarantees first.x <= second.x, so the band is drawn left to right and the
        // percentage is measured from the left bar to the right one. The fields themselves are
        // swapped, so the new order carries into the next draw, where both holders are refilled
        // anyway.
        boolean swapFirstAndSecond = this.first.x > this.second.x;
        if (swapFirstAndSecond) {
            ComparisonPoint temp = this.second;
            this.second = this.first;
            this.first = temp;
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(BAR_COLOR);
        canvas.drawRect(this.first.x, pieChartRect.top, this.second.x, pieChartRect.bottom, this.paint);
        this.paint.setColor(ChartStyle.lineColor);
        this.paint.setStrokeWidth(ChartStyle.lineWidth);
        canvas.drawLine(this.first.x, pieChartRect.top, this.first.x, pieChartRect.bottom, this.paint);
        canvas.drawLine(this.second.x, pieChartRect.top, this.second.x, pieChartRect.bottom, this.paint);
        double percentage;
        // Compares the bar midpoints (low+high)/2. If the left midpoint is not higher, the change
        // runs from the left high to the right low: left 10..12 and right 14..16 give
        // (14-12)/12*100 = 16.67. Otherwise it runs from the left low to the right high: left
        // 14..16 and right 10..12 give (12-14)/14*100 = -14.29. The two dots mark the ends that
        // are compared.
        if ((this.first.data.low + this.first.data.high) / 2.0d <= (this.second.data.low + this.second.data.high) / 2.0d) {
            canvas.drawCircle(this.first.x, this.first.yHigh, this.dotRadius, this.paint);
            canvas.drawCircle(this.second.x, this.second.yLow, this.dotRadius, this.paint);
            percentage = ((this.second.data.low - this.first.data.high) / this.first.data.high) * 100.0d;
        } else {
            canvas.drawCircle(this.first.x, this.first.yLow, this.dotRadius, this.paint);
            canvas.drawCircle(this.second.x, this.second.yHigh, this.dotRadius, this.paint);
            percentage = ((this.second.data.high - this.first.data.low) / this.first.data.low) * 100.0d;
        }
        this.paint.setColor(Color.rgb(0, 137, 25));
        this.paint.setStyle(Paint.Style.FILL);
        // Formats the percentage with ChartCommon.formatDecimal(..., 2) and appends the suffix
        // from CrosshairInfo.decodeText; insert at 0 on an empty builder acts like append.
        String text = new StringBuilder().insert(0, ChartCommon.formatDecimal(percentage, 2)).append(CrosshairInfo.decodeText("")).toString();
        // Adds 5px of width to the percentage box; each label box extends 2px beyond half its text
        // width on each side.
        float textWidth = this.paint.measureText(text) + 5.0f;
        float halfFirstWidth = (this.paint.measureText(this.first.data.label) / 2.0f) + 2.0f;
        float halfSecondWidth = (this.paint.measureText(this.second.data.label) / 2.0f) + 2.0f;
        // The percentage box is centered horizontally, starts 10% of the chart height below the
        // chart top and is one text height tall. This box and the label boxes are filled in the
        // dark green set above, before the white text is drawn over them.
        canvas.drawRect(((pieChartRect.left + pieChartRect.right) - textWidth) / 2.0f, (pieChartRect.height() * 0.1f) + pieChartRect.top, ((pieChartRect.left + pieChartRect.right) + textWidth) / 2.0f, this.textHeight + (pieChartRect.top + (pieChartRect.height() * 0.1f)), this.paint);
        canvas.drawRect(this.first.x - halfFirstWidth, textRect.top, this.first.x + halfFirstWidth, textRect.bottom, this.paint);
        canvas.drawRect(this.second.x - halfSecondWidth, textRect.top, this.second.x + halfSecondWidth, textRect.bottom, this.paint);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // -1 is 0xFFFFFFFF, opaque white, used for all text; with CENTER alignment each x is the
        // midpoint of its text.
        this.paint.setColor(-1);
        // The baseline is the box bottom minus the descent, so the descenders end exactly at the
        // bottom edge of the box.
        canvas.drawText(text, (pieChartRect.left + pieChartRect.right) / 2.0f, ((pieChartRect.top + (pieChartRect.height() * 0.1f)) + this.textHeight) - this.paint.descent(), this.paint);
        // Each label is centered on its marker's x inside labelRect, with its baseline at
        // labelRect.top + 2 + text height - descent.
        canvas.drawText(this.first.data.label, this.first.x, textRect.top + 2.0f + this.textHeight - this.paint.descent(), this.paint);
        canvas.drawText(this.second.data.label, this.second.x, textRect.top + 2.0f + this.textHeight - this.paint.descent(), this.paint);
    }
}
