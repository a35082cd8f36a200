/*
 * Builds an oscillator from bar prices: each point stores a moving average of price over the
 * period, the change of that average against the point a shift earlier, and a signal that is a
 * moving average of the change. calculate rebuilds every point from the values, and update keeps
 * the list in step when one bar is appended or the first dropped, recomputing only the last point.
 * calculateRange, layout and draw then work over the visible startIndex to endIndex window in that
 * order: first the value range, then screen positions from toY, then line segments and value tags.
 * Settings are read by position: 0 is the period, 1 the shift, 2 the signal period, where a signal
 * period of 0 turns the signal off everywhere.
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
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class LineIndicator extends BaseIndicator {
    private ArrayList<SeriesPoint> points = new ArrayList<>();

    @Override
    public final void update(boolean appended, boolean removedFirst) {
        // A new bar is added before the first is removed, so a bar that both arrives and pushes
        // one out leaves the size unchanged; only the last point is recomputed and earlier points
        // keep their stored values.
        if (appended) {
            this.points.add(new SeriesPoint((byte) 0));
        }
        if (removedFirst) {
            this.points.remove(0);
        }
        // Assumes at least one point remains after the two steps, since an empty list makes
        // get(-1) throw.
        int size = this.points.size() - 1;
        SeriesPoint seriesPoint = this.points.get(size);
        int period = (int) settings.get(0).value;
        int shift = (int) settings.get(1).value;
        int signalPeriod = (int) settings.get(2).value;
        // Average of the data, its change over the shift, then the average of that change.
        seriesPoint.average = ChartCommon.movingAverage(this.values, this.points, size, 0, period,
                point -> point.average, bar -> bar.price);
        int shiftedIndex = size - shift;
        // With the defaults 25 and 9, signalStart is 33 and shiftedIndex at that point is 24, the
        // first index holding a full 25-bar average, so change never subtracts an incomplete
        // average.
        int signalStart = (period + shift) - 1;
        if (size >= signalStart) {
            seriesPoint.change = seriesPoint.average - this.points.get(shiftedIndex).average;
            if (signalPeriod > 0) {
                seriesPoint.signal = ChartCommon.movingAverage(this.points, this.points, size, signalStart, signalPeriod,
                        point -> point.signal, point -> point.change);
            }
        }
    }

    public LineIndicator(ChartView chartView) {
        super(chartView);
        this.separateScale = true;
    }

    @Override
    public final void calculate() {
        // Points are rebuilt in the same loop that computes them, so every earlier point already
        // holds its average and change when the current index reads index minus shift or averages
        // the change.
        this.points.clear();
        int period = (int) settings.get(0).value;
        int shift = (int) settings.get(1).value;
        int signalPeriod = (int) settings.get(2).value;
        for (int index = 0; index < this.values.size(); index++) {
            SeriesPoint seriesPoint = new SeriesPoint((byte) 0);
            this.points.add(seriesPoint);
            seriesPoint.average = ChartCommon.movingAverage(this.values, this.points, index, 0, period,
                    point -> point.average, bar -> bar.price);
            if (index >= (period + shift) - 1) {
                seriesPoint.change = seriesPoint.average - this.points.get(index - shift).average;
                if (signalPeriod > 0) {
                    ArrayList<SeriesPoint> arrayList = this.points;
                    seriesPoint.signal = ChartCommon.movingAverage(arrayList, arrayList, index, (period + shift) - 1, signalPeriod,
                            point -> point.signal, point -> point.change);
                }
            }
        }
    }

    @Override
    public final void calculateRange(int start, int end) {
        super.calculateRange(start, end);
        for (int index = this.startIndex; index <= this.endIndex; index++) {
            float position = (float) index;
            // The change line starts at period minus 1 plus shift, 33 with the defaults, matching
            // where calculate first sets change.
            if (position >= (settings.get(0).value - 1.0f) + settings.get(1).value) {
                this.maxValue = Math.max(this.maxValue, this.points.get(index).change);
                this.minValue = Math.min(this.minValue, this.points.get(index).change);
            }
            // The signal needs signalPeriod changes, so with the defaults it enters the range from
            // 24 + 9 + 9 - 1 = 41, and only while the signal period is positive.
            if (position >= (((settings.get(0).value - 1.0f) + settings.get(1).value) + settings.get(2).value) - 1.0f && settings.get(2).value > 0.0f) {
                this.maxValue = Math.max(this.maxValue, this.points.get(index).signal);
                this.minValue = Math.min(this.minValue, this.points.get(index).signal);
            }
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        // Each label uses the English text when the language is English and that text exists,
        // otherwise the default text; the period and shift values follow in the change line
        // colour.
        this.legend.text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.LINE_INDICATOR.englishText != null) ? ChartWord.LINE_INDICATOR.englishText : ChartWord.LINE_INDICATOR.defaultText).gap(legendGap).color(getLineColor(1)).text(new StringBuilder().append((int) settings.get(0).value).append(StringDecoder.decode("")).append((int) settings.get(1).value).toString());
        if (settings.get(2).value > 0.0f) {
            this.legend.text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIGNAL.englishText != null) ? ChartWord.SIGNAL.englishText : ChartWord.SIGNAL.defaultText).color(getLineColor(2)).text(new StringBuilder().append((int) settings.get(2).value).toString());
        }
        this.legend.canvas = null;
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        int i = this.startIndex;
        while (i <= this.endIndex) {
            SeriesPoint seriesPoint = this.points.get(i);
            // Adding 0.5 puts each point in the middle of its slot, so the first visible bar sits
            // half an itemWidth right of chartRect.left.
            seriesPoint.x = this.chartRect.left + (this.itemWidth * ((float) ((i - this.startIndex) + 0.5f)));
            seriesPoint.changeY = toY(seriesPoint.change);
            i++;
            // The point was fetched before i was incremented, so signalY still belongs to the same
            // point as changeY.
            seriesPoint.signalY = toY(seriesPoint.signal);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        // The loop stops one short of endIndex because each pass draws the segment from point i to
        // point i + 1.
        for (int i = this.startIndex; i < this.endIndex; i++) {
            SeriesPoint seriesPoint = this.points.get(i);
            SeriesPoint seriesPoint2 = this.points.get(i + 1);
            float position = (float) i;
            // The start test is made on the left point of the segment, with the same thresholds as
            // calculateRange, so no segment begins at an unset value.
            if (position >= (settings.get(0).value - 1.0f) + settings.get(1).value) {
                this.paint.setColor(getLineColor(1));
                // The change line takes its stroke width from the shift entry and the signal line
                // from the signal entry; the period entry has no line of its own.
                this.paint.setStrokeWidth(settings.get(1).width);
                canvas.drawLine(seriesPoint.x, seriesPoint.changeY, seriesPoint2.x, seriesPoint2.changeY, this.paint);
            }
            if (position >= (((settings.get(0).value - 1.0f) + settings.get(1).value) + settings.get(2).value) - 1.0f && settings.get(2).value > 0.0f) {
                this.paint.setColor(getLineColor(2));
                this.paint.setStrokeWidth(settings.get(2).width);
                canvas.drawLine(seriesPoint.x, seriesPoint.signalY, seriesPoint2.x, seriesPoint2.signalY, this.paint);
            }
        }
        // Both value tags are placed at the last visible point, at the height layout computed for
        // it.
        String changeText = format(this.points.get(this.endIndex).change);
        ValueTag.draw(canvas, getLineColor(1), this.chartRect, changeText, this.points.get(this.endIndex).changeY);
        String signalText = format(this.points.get(this.endIndex).signal);
        ValueTag.draw(canvas, getLineColor(2), this.chartRect, signalText, this.points.get(this.endIndex).signalY);
    }

    public static List<SettingInfo> createSettings() {
        ArrayList arrayList = new ArrayList();
        // The period entry is a plain value with no colour or width, while the shift and signal
        // entries are value-and-line entries with colours and a width of 2.
        arrayList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.PERIOD.englishText != null) ? ChartWord.PERIOD.englishText : ChartWord.PERIOD.defaultText, SettingInfo.Type.VALUE, 25.0f, 0, 0.0f, false));
        arrayList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SHIFT.englishText != null) ? ChartWord.SHIFT.englishText : ChartWord.SHIFT.defaultText, SettingInfo.Type.VALUE_LINE, 9.0f, Color.rgb(231, 25, 9), 2.0f, false));
        arrayList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIGNAL.englishText != null) ? ChartWord.SIGNAL.englishText : ChartWord.SIGNAL.defaultText, SettingInfo.Type.VALUE_LINE, 9.0f, ChartCommon.DEFAULT_COLOR, 2.0f, false));
        return arrayList;
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Indices past the visible end are passed to the base class rather than read from points.
        if (i > this.endIndex) {
            return super.getCrosshairInfo(i);
        }
        SeriesPoint seriesPoint = this.points.get(i);
        int period = (int) settings.get(0).value;
        int shift = (int) settings.get(1).value;
        int signalPeriod = (int) settings.get(2).value;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CrosshairInfo(getTitle()));
        String label = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.LINE_INDICATOR.englishText != null) ? ChartWord.LINE_INDICATOR.englishText : ChartWord.LINE_INDICATOR.defaultText;
        // The change shows from lineStart - 1 (33 with the defaults) and the signal from lineStart
        // + signalPeriod - 2 (41), matching where the lines start to be drawn.
        int lineStart = period + shift;
        arrayList.add(new CrosshairInfo(label, i < lineStart - 1 ? StringDecoder.decode("") : format(seriesPoint.change)));
        if (signalPeriod > 0) {
            arrayList.add(new CrosshairInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIGNAL.englishText != null) ? ChartWord.SIGNAL.englishText : ChartWord.SIGNAL.defaultText, i < (lineStart + signalPeriod) - 2 ? LegendPainter.decode("") : format(seriesPoint.signal)));
        }
        return arrayList;
    }

    @Override
    public final String getShortName() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getName() {
        return (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.LINE_INDICATOR.englishText != null) ? ChartWord.LINE_INDICATOR.englishText : ChartWord.LINE_INDICATOR.defaultText;
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // The period and shift are kept at 1 or more, and the signal period at 0 or more, so the
        // index arithmetic in calculate and update never sees a zero period or a negative offset.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
        if (list.get(1).value < 1.0f) {
            list.get(1).value = 1.0f;
        }
        if (list.get(2).value < 0.0f) {
            list.get(2).value = 0.0f;
        }
    }
}
