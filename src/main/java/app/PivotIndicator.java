/*
 * Computes classic floor pivot levels for a price chart: for each candle, a pivot, two resistance
 * levels and two support levels, all derived from the previous candle's high, low and close. The
 * levels are kept in a list parallel to the candles; calculate rebuilds the whole list, while
 * updateLatest adjusts its ends and recomputes only the last point. computeRange widens the
 * visible value range over these levels, computeCoordinates turns them into pixel positions, and
 * drawContent joins neighbouring points with five lines. Legend, crosshair readout and default
 * settings all use the same level order: R2, R1, pivot, S1, S2. The first point has no previous
 * candle, so it keeps zero levels and is left out of the range, the drawing and the readout
 * values.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

public class PivotIndicator extends IndicatorBase {
    /**
     * One entry per candle at the same index; only calculate and updateLatest change its length.
     */
    private ArrayList<PivotPoint> points = new ArrayList<>();

    public PivotIndicator(ChartView view) {
        super(view);
    }

    /**
     * Extends the inherited maxValue and minValue over all five levels of every visible point,
     * from startIndex to endIndex inclusive.
     */
    @Override
    public final void computeRange(int start, int end) {
        super.computeRange(start, end);
        for (int i = startIndex; i <= endIndex; i++) {
            // Point 0 holds zeros, so including it would stretch the range down to 0 for no real
            // level.
            if (i != 0) {
                PivotPoint point = points.get(i);
                maxValue = Math.max(maxValue, point.pivot);
                minValue = Math.min(minValue, point.pivot);
                maxValue = Math.max(maxValue, point.resistance2);
                minValue = Math.min(minValue, point.resistance2);
                maxValue = Math.max(maxValue, point.resistance1);
                minValue = Math.min(minValue, point.resistance1);
                maxValue = Math.max(maxValue, point.support1);
                minValue = Math.min(minValue, point.support1);
                maxValue = Math.max(maxValue, point.support2);
                minValue = Math.min(minValue, point.support2);
            }
        }
    }

    /**
     * The loop stops before endIndex because each segment also reads point i + 1. Skipping i == 0
     * means no segment starts from point 0's zero levels. The x and Y fields used here come from
     * computeCoordinates, so that must run first.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        // Each level is drawn as a segment from one point to the next.
        for (int i = startIndex; i < endIndex; i++) {
            if (i != 0) {
                PivotPoint point = points.get(i);
                PivotPoint next = points.get(i + 1);
                // Style indices 0 to 4 map to R2, R1, pivot, S1, S2, so lineSettings needs at
                // least five entries in that order.
                linePaint.setColor(lineColor(0));
                linePaint.setStrokeWidth(lineSettings.get(0).width);
                canvas.drawLine(point.x, point.resistance2Y, next.x, next.resistance2Y, linePaint);
                linePaint.setColor(lineColor(1));
                linePaint.setStrokeWidth(lineSettings.get(1).width);
                canvas.drawLine(point.x, point.resistance1Y, next.x, next.resistance1Y, linePaint);
                linePaint.setColor(lineColor(2));
                linePaint.setStrokeWidth(lineSettings.get(2).width);
                canvas.drawLine(point.x, point.pivotY, next.x, next.pivotY, linePaint);
                linePaint.setColor(lineColor(3));
                linePaint.setStrokeWidth(lineSettings.get(3).width);
                canvas.drawLine(point.x, point.support1Y, next.x, next.support1Y, linePaint);
                linePaint.setColor(lineColor(4));
                linePaint.setStrokeWidth(lineSettings.get(4).width);
                canvas.drawLine(point.x, point.support2Y, next.x, next.support2Y, linePaint);
            }
        }
    }

    /**
     * Rebuilds the list from scratch, adding one point per candle, so its size always equals
     * candles.size() afterwards.
     */
    @Override
    public final void calculate() {
        int i;
        PivotPoint con;
        this.points.clear();
        for (i = 0; i < this.candles.size(); i++) {
            con = new PivotPoint();
            // Point 0 is still added, with every level left at 0, so that indices keep lining up
            // with the candles.
            if (i > 0) {
                // Levels come from the previous candle's high, low and close.
                Candle candle = this.candles.get(i - 1);
                // Example: a previous candle with high 110, low 90 and close 100 gives pivot 100,
                // R2 100 + 110 - 90 = 120, R1 200 - 90 = 110, S1 200 - 110 = 90 and S2 100 - 110 +
                // 90 = 80.
                con.pivot = ((candle.high + candle.low) + candle.close) / 3.0d;
                con.resistance2 = (con.pivot + candle.high) - candle.low;
                con.resistance1 = (2.0d * con.pivot) - candle.low;
                con.support1 = (2.0d * con.pivot) - candle.high;
                con.support2 = (con.pivot - candle.high) + candle.low;
            }
            this.points.add(con);
        }
    }

    @Override
    public final String getName() {
        return ToolBoxPopup.decodeString("");
    }

    /**
     * The legend writer is positioned at x, y on the given canvas, then writes one coloured label
     * per level in the same order as the drawn lines.
     */
    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        this.legendWriter.canvas = canvas;
        this.legendWriter.x = x;
        this.legendWriter.y = y;
        // Each label uses the word's English text when the language is English and such a text
        // exists, otherwise its local text. The chain ends by setting canvas to null on the object
        // that the last text call returns.
        this.legendWriter.color(lineColor(0)).text(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + ToolBoxPopup.decodeString("")).color(lineColor(1)).text(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + CrosshairInfo.decodeString("")).color(lineColor(2)).text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.PIVOT.englishText == null) ? ChartWord.PIVOT.localText : ChartWord.PIVOT.englishText).color(lineColor(3)).text(((ChartWord.SUPPORT.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.englishText : ChartWord.SUPPORT.localText) + ToolBoxPopup.decodeString("")).color(lineColor(4)).text(new StringBuilder().insert(0, (ChartWord.SUPPORT.englishText == null || ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.localText : ChartWord.SUPPORT.englishText).append(CrosshairInfo.decodeString("")).toString()).canvas = null;
    }

    /**
     * insertLeft appends a blank point at the end and removeLeft drops the first point, keeping
     * the list in step with the candle list. After that, only the last point is recomputed, from
     * the candle just before it.
     */
    @Override
    public final void updateLatest(boolean insertLeft, boolean removeLeft) {
        if (insertLeft) {
            this.points.add(new PivotPoint());
        }
        if (removeLeft) {
            this.points.remove(0);
        }
        int last = this.points.size() - 1;
        // With a single point there is no previous candle, so its levels stay as they are.
        if (last != 0) {
            Candle prevOne = this.candles.get(last - 1);
            PivotPoint cur = this.points.get(last);
            cur.pivot = ((prevOne.high + prevOne.low) + prevOne.close) / 3.0d;
            cur.resistance2 = (cur.pivot + prevOne.high) - prevOne.low;
            cur.resistance1 = (2.0d * cur.pivot) - prevOne.low;
            cur.support1 = (2.0d * cur.pivot) - prevOne.high;
            cur.support2 = (cur.pivot - prevOne.high) + prevOne.low;
        }
    }

    /**
     * Builds the readout as one time row followed by five level rows, in the legend order.
     */
    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indices past the visible end are handled by the base class.
        if (index > endIndex) {
            return super.getCrosshairInfo(index);
        }
        PivotPoint d = this.points.get(index);
        List info = new ArrayList();
        String time = getTimeText();
        info.add(new CrosshairInfo(time));
        // Point 0 has no real levels, so it shows a decoded placeholder instead of a formatted
        // zero.
        CrosshairInfo momentumInfo = new CrosshairInfo(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + ToolBoxPopup.decodeString(""), index == 0 ? CrosshairInfo.decodeString("") : this.valueFormatter.format(d.resistance2, true));
        info.add(momentumInfo);
        momentumInfo = new CrosshairInfo(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + ToolBoxPopup.decodeString(""), index == 0 ? CrosshairInfo.decodeString("") : this.valueFormatter.format(d.resistance1, true));
        info.add(momentumInfo);
        momentumInfo = new CrosshairInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.PIVOT.englishText == null) ? ChartWord.PIVOT.localText : ChartWord.PIVOT.englishText, index == 0 ? ToolBoxPopup.decodeString("") : this.valueFormatter.format(d.pivot, true));
        info.add(momentumInfo);
        momentumInfo = new CrosshairInfo(((ChartWord.SUPPORT.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.englishText : ChartWord.SUPPORT.localText) + CrosshairInfo.decodeString(""), index == 0 ? ToolBoxPopup.decodeString("") : this.valueFormatter.format(d.support1, true));
        info.add(momentumInfo);
        momentumInfo = new CrosshairInfo(new StringBuilder().insert(0, (ChartWord.SUPPORT.englishText == null || ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.localText : ChartWord.SUPPORT.englishText).append(CrosshairInfo.decodeString("")).toString(), index == 0 ? ToolBoxPopup.decodeString("") : this.valueFormatter.format(d.support2, true));
        info.add(momentumInfo);
        return info;
    }

    /**
     * Needs the levels from calculate or updateLatest, plus the inherited candleWidth and toY. It
     * stores each visible point's x and the pixel Y of every level for drawContent.
     */
    @Override
    public final void computeCoordinates(RectF rect) {
        super.computeCoordinates(rect);
        for (int index = startIndex; index <= endIndex; index++) {
            PivotPoint temp = this.points.get(index);
            // x is the centre of the candle's slot: with candleWidth 10 and index = startIndex +
            // 2, x = 10 * 2.5 = 25.
            temp.x = candleWidth * ((index - startIndex) + 0.5f);
            temp.pivotY = toY(temp.pivot);
            temp.resistance2Y = toY(temp.resistance2);
            temp.resistance1Y = toY(temp.resistance1);
            temp.support1Y = toY(temp.support1);
            temp.support2Y = toY(temp.support2);
        }
    }

    /**
     * Five line settings, each with width 3 and its own colour, listed in the R2, R1, pivot, S1,
     * S2 order that the drawing and the legend read by index.
     */
    public static List<SettingInfo> defaultSettings() {
        List settings = new ArrayList();
        settings.add(new SettingInfo(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + CrosshairInfo.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(244, 169, 225), 3.0f, false));
        settings.add(new SettingInfo(((ChartWord.RESISTANCE.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.RESISTANCE.englishText : ChartWord.RESISTANCE.localText) + ToolBoxPopup.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(166, 162, 247), 3.0f, false));
        settings.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.PIVOT.englishText == null) ? ChartWord.PIVOT.localText : ChartWord.PIVOT.englishText, SettingInfo.Type.LINE, 0.0f, Color.rgb(157, 222, 243), 3.0f, false));
        settings.add(new SettingInfo(((ChartWord.SUPPORT.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.englishText : ChartWord.SUPPORT.localText) + CrosshairInfo.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(162, 236, 176), 3.0f, false));
        settings.add(new SettingInfo(((ChartWord.SUPPORT.englishText != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) ? ChartWord.SUPPORT.englishText : ChartWord.SUPPORT.localText) + ToolBoxPopup.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(255, 187, 160), 3.0f, false));
        return settings;
    }

    /**
     * Uses the English title only when the language is English and an English text exists.
     */
    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.PIVOT_POINTS;
        return (word.englishText == null || ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH) ? word.localText : word.englishText;
    }

    /**
     * Price levels are held as doubles and their pixel positions as floats. A new point has every
     * field at 0, which is the state point 0 keeps.
     */
    public static final class PivotPoint {
        public float resistance1Y;
        public float resistance2Y;
        public float support2Y;
        public float pivotY;
        public double pivot;
        public float support1Y;
        public float x;
        public double support2;
        public double resistance1;
        public double support1;
        public double resistance2;
    }
}
