/*
 * Computes and draws a five-series indicator from candle data: two lines that are each the
 * midpoint of the highest high and lowest low over a period, one line of closes shifted back, and
 * two series shifted forward with a fill drawn between them. calculate rebuilds the whole points
 * list, while updateLatest refreshes only the newest candle. layout then turns the visible values
 * into pixel coordinates, and onLayoutChanged widens the value range from those values. draw,
 * drawLayer and drawLabels read the stored coordinates. Throughout, a stored 0 means "no value
 * yet" and is skipped when drawing.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.torlavia.trading.R;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class LineChartRenderer extends BaseIndicator {
    /**
     * Index i matches candle i in dataPoints; the extra entries past the last candle hold only the
     * forward-shifted ma60 and ma120 values.
     */
    private ArrayList<SeriesPoint> points = new ArrayList<>();

    public LineChartRenderer(ChartView chartView) {
        super(chartView);
    }

    // English name when the chart language is English and one exists, otherwise the default name
    private static String getWordName(ChartWord word) {
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishName != null) {
            return word.englishName;
        }
        return word.defaultName;
    }

    @Override
    public final int getForwardShift() {
        // Returns 0 while there are fewer than max(p0-1, p1-1) candles, otherwise the fourth
        // period minus one. For example, a period of 26 gives 25, the same padding that calculate
        // adds after the last candle.
        int ma5Period = (int) settings.get(0).value;
        int ma10Period = (int) settings.get(1).value;

        if (dataPoints.size() < Math.max(ma5Period - 1, ma10Period - 1)) {
            return 0;
        }

        int ma60Period = (int) settings.get(3).value;
        return ma60Period - 1;

    }

    @Override
    public final String getTitle() {
        return getWordName(ChartWord.ICHIMOKU);
    }

    @Override
    public final String getLabel() {
        return TextDecoder.decode("");
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Indices beyond the visible range go to the base class and never read points.
        if (i > lastIndex) {
            return super.getCrosshairInfo(i);
        }

        SeriesPoint seriesPoint = points.get(i);

        List<CrosshairInfo> crosshairInfos = new ArrayList<>();

        String date = getDateLabel();
        crosshairInfos.add(new CrosshairInfo(date));

        String strMa5 = getWordName(ChartWord.CONVERSION_LINE);

        String value5;
        // A 0 means the window was not full yet, so a fixed placeholder is shown instead of a
        // formatted zero; the same rule applies to each series below.
        if (seriesPoint.ma5 == 0) value5 = StringDecoder.decode("");
        else value5 = this.valueFormatter.format(seriesPoint.ma5, true);

        crosshairInfos.add(new CrosshairInfo(strMa5, value5));

        String strMa10 = getWordName(ChartWord.BASE_LINE);

        String value10;
        if (seriesPoint.ma10 == 0) value10 = TextDecoder.decode("");
        else value10 = this.valueFormatter.format(seriesPoint.ma10, true);

        crosshairInfos.add(new CrosshairInfo(strMa10, value10));

        String strMa20 = getWordName(ChartWord.LAGGING_SPAN);

        String value20;
        if (seriesPoint.ma20 == 0) value20 = StringDecoder.decode("");
        else value20 = this.valueFormatter.format(seriesPoint.ma20, true);

        crosshairInfos.add(new CrosshairInfo(strMa20, value20));

        // The two forward series share the LEADING_SPAN word and differ only by the appended
        // suffix.
        String strMa60 = getWordName(ChartWord.LEADING_SPAN) + TextDecoder.decode("");

        String value60;
        if (seriesPoint.ma60 == 0) value60 = StringDecoder.decode("");
        else value60 = this.valueFormatter.format(seriesPoint.ma60, true);

        crosshairInfos.add(new CrosshairInfo(strMa60, value60));

        String strMa120 = getWordName(ChartWord.LEADING_SPAN) + TextDecoder.decode("");

        String value120;
        if (seriesPoint.ma120 == 0) value120 = StringDecoder.decode("");
        else value120 = this.valueFormatter.format(seriesPoint.ma120, true);

        crosshairInfos.add(new CrosshairInfo(strMa120, value120));

        return crosshairInfos;

    }

    @Override
    public final void updateLatest(boolean flag, boolean flag1) {
        // The periods are read by index, so they must follow the order built in createSettings.
        int ma5Period = (int) settings.get(0).value;
        int ma10Period = (int) settings.get(1).value;
        int ma20Period = (int) settings.get(2).value;
        int ma60Period = (int) settings.get(3).value;
        int ma120Period = (int) settings.get(4).value;

        int lastIdx = dataPoints.size() - 1;
        // Updating needs at least one candle, and calculate must already have sized points to the
        // candle count plus the forward padding.
        if ( lastIdx < 0 ) throw new IllegalStateException();

        // flag adds a slot for a newly appended candle, and flag1 drops the oldest slot when the
        // oldest candle leaves, which keeps slot i lined up with candle i.
        if(flag) {
            this.points.add(new SeriesPoint());
        }

        if (flag1) {
            this.points.remove(0);
        }

        // Only the newest candle's values are recomputed: ma5 and ma10 in its own slot, ma20 in an
        // earlier slot, and ma60 and ma120 in a later one.
        SeriesPoint seriesPoint1 = points.get(lastIdx);

        // ma5
        if (lastIdx < ma5Period - 1) {
            seriesPoint1.ma5 = 0;
        } else {
            seriesPoint1.ma5 = this.computeAverage(lastIdx - (ma5Period - 1), lastIdx);
        }

        // ma10
        if (lastIdx < ma10Period - 1) {
            seriesPoint1.ma10 = 0;
        } else {
            seriesPoint1.ma10 = this.computeAverage(lastIdx - (ma10Period - 1), lastIdx);
        }

        // ma20
        if ((lastIdx - (ma20Period - 1)) >= 0) {
            // The newest close is written p2-1 slots back. With period 26 and lastIdx 30, it goes
            // to slot 5.
            SeriesPoint seriesPoint2 = points.get(lastIdx - (ma20Period - 1));
            seriesPoint2.ma20 = this.dataPoints.get(lastIdx).close;
        }

        // ma60
        if (lastIdx < Math.max((ma10Period - 1), (ma5Period - 1))) {
            // Both midpoint windows must be full before the forward average exists; the result
            // lands p3-1 slots ahead.
            this.points.get((lastIdx + (ma60Period - 1))).ma60 = 0;
        } else {
            this.points.get((lastIdx + (ma60Period - 1))).ma60 = (seriesPoint1.ma5 + seriesPoint1.ma10) / 2;
        }

        // ma120
        if (lastIdx < (ma120Period - 1)) {
            // This midpoint uses the fifth period but is shifted by the fourth period, the same as
            // ma60.
            this.points.get((lastIdx + (ma60Period - 1))).ma120 = 0;
        } else {
            this.points.get((lastIdx + (ma60Period - 1))).ma120 = this.computeAverage(lastIdx - (ma120Period - 1), lastIdx);
        }
    }

    @Override
    public final void calculate() {
        int ma5Period = (int)this.settings.get(0).value;
        int ma10Period = (int)this.settings.get(1).value;
        int ma20Period = (int)this.settings.get(2).value;
        int ma60Period = (int)this.settings.get(3).value;
        int ma120Period = (int)this.settings.get(4).value;

        // The list is rebuilt from scratch and padded by p3-1 forward slots. For example, 100
        // candles with a fourth period of 26 give 125 slots.
        this.points.clear();

        for (int i = 0; i < dataPoints.size() + (ma60Period - 1); i++) {
            this.points.add(new SeriesPoint());
        }

        // Returning after the padding leaves an empty series with only its forward slots.
        if (dataPoints.size() == 0) return;

        for(int lastIdx = 0; lastIdx < dataPoints.size(); lastIdx++) {
            SeriesPoint seriesPoint = this.points.get(lastIdx);

            // ma5
            if (lastIdx < ma5Period - 1) {
                seriesPoint.ma5 = 0;
            } else {
                seriesPoint.ma5 = this.computeAverage(lastIdx - (ma5Period - 1), lastIdx);
            }

            // ma10
            if (lastIdx < ma10Period - 1) {
                seriesPoint.ma10 = 0;
            } else {
                seriesPoint.ma10 = this.computeAverage(lastIdx - (ma10Period - 1), lastIdx);
            }

            // ma20
            if ((lastIdx + (ma20Period - 1)) >= dataPoints.size()) {
                seriesPoint.ma20 = 0;
            } else {
                seriesPoint.ma20 = this.dataPoints.get(lastIdx + (ma20Period - 1)).close;
            }

            // ma60
            if (lastIdx < Math.max((ma10Period - 1), (ma5Period - 1))) {
                // This reads the ma5 and ma10 just set in this same pass, so those two must be
                // computed before this step; the write goes p3-1 slots ahead.
                this.points.get((lastIdx + (ma60Period - 1))).ma60 = 0;
            } else {
                this.points.get((lastIdx + (ma60Period - 1))).ma60 = (seriesPoint.ma5 + seriesPoint.ma10) / 2;
            }

            // ma120
            if (lastIdx < (ma120Period - 1)) {
                // The fifth-period midpoint is shifted forward by the fourth period's offset, not
                // by its own.
                this.points.get((lastIdx + (ma60Period - 1))).ma120 = 0;
            } else {
                this.points.get((lastIdx + (ma60Period - 1))).ma120 = this.computeAverage(lastIdx - (ma120Period - 1), lastIdx);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        // With no points there is nothing to connect.
        if (this.points.size() == 0) return;

        this.drawingHelper.reset();
        this.drawingHelper.setAntiAlias(true);

        // Each pass draws the segment from point i to point i+1, so the loop stops one before
        // lastIndex.
        for(int i = firstIndex; i <= (lastIndex - 1); i++) {
            SeriesPoint seriesPointLastIdx = this.points.get(i);
            SeriesPoint seriesPointNextIdx = this.points.get(i + 1);

            // ma5
            if (settings.get(0).value > 1) {
                // A segment is drawn only when both ends hold a value, which leaves gaps where a
                // window is not full.
                if (seriesPointLastIdx.ma5 != 0 && seriesPointNextIdx.ma5 != 0) {
                    this.drawingHelper.setColor(this.getSeriesColor(0));
                    this.drawingHelper.setStrokeWidth(settings.get(0).width);
                    canvas.drawLine(seriesPointLastIdx.x, seriesPointLastIdx.yMa5, seriesPointNextIdx.x, seriesPointNextIdx.yMa5, this.drawingHelper);
                }
            }

            // ma10
            if (settings.get(1).value > 1) {
                if (seriesPointLastIdx.ma10 != 0 && seriesPointNextIdx.ma10 != 0) {
                    this.drawingHelper.setColor(this.getSeriesColor(1));
                    this.drawingHelper.setStrokeWidth(settings.get(1).width);
                    canvas.drawLine(seriesPointLastIdx.x, seriesPointLastIdx.yMa10, seriesPointNextIdx.x, seriesPointNextIdx.yMa10, this.drawingHelper);
                }
            }

            // ma20
            if (settings.get(2).value > 1) {
                if (seriesPointLastIdx.ma20 != 0 && seriesPointNextIdx.ma20 != 0) {
                    this.drawingHelper.setColor(this.getSeriesColor(2));
                    this.drawingHelper.setStrokeWidth(settings.get(2).width);
                    canvas.drawLine(seriesPointLastIdx.x, seriesPointLastIdx.yMa20, seriesPointNextIdx.x, seriesPointNextIdx.yMa20, this.drawingHelper);
                }
            }
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, RectF rectF, int i) {
        super.drawLayer(canvas, rectF, i);

        if (this.points.size() == 0) return;

        // Only layer 2 draws the two forward series and their fill; other layers do no more than
        // the base class.
        if (i != 2) return;

        this.drawingHelper.reset();
        this.drawingHelper.setAntiAlias(true);

        for(int j = firstIndex; j <= (lastIndex - 1); j++) {
            SeriesPoint seriesPointLastIdx = this.points.get(j);
            SeriesPoint seriesPointNextIdx = this.points.get(j + 1);

            // ma60
            if (seriesPointLastIdx.ma60 != 0 && seriesPointNextIdx.ma60 != 0) {
                this.drawingHelper.setColor(this.getSeriesColor(3));
                this.drawingHelper.setStrokeWidth(settings.get(3).width);
                canvas.drawLine(seriesPointLastIdx.x, seriesPointLastIdx.yMa60, seriesPointNextIdx.x, seriesPointNextIdx.yMa60, this.drawingHelper);
            }

            // ma120
            if (seriesPointLastIdx.ma120 != 0 && seriesPointNextIdx.ma120 != 0) {
                this.drawingHelper.setColor(this.getSeriesColor(4));
                this.drawingHelper.setStrokeWidth(settings.get(4).width);
                canvas.drawLine(seriesPointLastIdx.x, seriesPointLastIdx.yMa120, seriesPointNextIdx.x, seriesPointNextIdx.yMa120, this.drawingHelper);
            }

            // Vertical fill line between ma60 and ma120, colored by whichever is higher
            if (seriesPointNextIdx.ma120 != 0 && seriesPointNextIdx.ma60 != 0) {
                if (seriesPointNextIdx.ma120 > seriesPointNextIdx.ma60) {
                    this.drawingHelper.setColor(this.getSeriesColor(4));
                } else {
                    this.drawingHelper.setColor(this.getSeriesColor(3));
                }
                this.drawingHelper.setStrokeWidth(2.0f);
                canvas.drawLine(seriesPointNextIdx.x, seriesPointNextIdx.yMa120, seriesPointNextIdx.x, seriesPointNextIdx.yMa60, this.drawingHelper);
            }
            
        }
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);

        // Only the visible range gets coordinates. Each x is centered in its step, so j=0 falls at
        // left + stepX/2 and j=1 at left + 1.5*stepX.
        for (int j = 0; j <= (lastIndex - firstIndex); j++) {
            SeriesPoint seriesPoint = points.get(firstIndex + j);

            seriesPoint.x = plotRect.left + stepX * (j + 0.5F);

            // Zero values are converted too, but the drawing methods check the raw value first, so
            // those y values are never used.
            seriesPoint.yMa5 = this.toY(seriesPoint.ma5);
            seriesPoint.yMa10 = this.toY(seriesPoint.ma10);
            seriesPoint.yMa20 = this.toY(seriesPoint.ma20);
            seriesPoint.yMa60 = this.toY(seriesPoint.ma60);
            seriesPoint.yMa120 = this.toY(seriesPoint.ma120);
        }
    }

    @Override
    public final void drawLabels(Canvas canvas, float f, float f2) {
        // The canvas and start position are set on labelRenderer, then labels are chained through
        // color/text calls, and the canvas reference is cleared to null at the end.
        this.labelRenderer.canvas = canvas;
        this.labelRenderer.x = f;
        this.labelRenderer.y = f2;

        // This uses the same visibility rule as draw: only periods above 1 get a label.
        if (settings.get(0).value > 1) {
            this.labelRenderer.color(this.getSeriesColor(0)).text(getWordName(ChartWord.CONVERSION_LINE) + StringDecoder.decode("") + (int)this.settings.get(0).value);
        }

        if (settings.get(1).value > 1) {
            this.labelRenderer.color(this.getSeriesColor(1)).text(getWordName(ChartWord.BASE_LINE) + TextDecoder.decode("@") + (int)this.settings.get(1).value);
        }

        if (settings.get(2).value > 1) {
            this.labelRenderer.color(this.getSeriesColor(2)).text(getWordName(ChartWord.LAGGING_SPAN) + StringDecoder.decode("") + (int)this.settings.get(2).value);
        }

        // Both forward series are always labelled, matching drawLayer, which never hides them.
        this.labelRenderer.color(this.getSeriesColor(3)).text(getWordName(ChartWord.LEADING_SPAN) + TextDecoder.decode("!@") + (int)this.settings.get(3).value)
                .color(this.getSeriesColor(4)).text(getWordName(ChartWord.LEADING_SPAN) + StringDecoder.decode("") + (int)this.settings.get(4).value).canvas = null;
    }

    @Override
    public final void onLayoutChanged(int i, int i1) {
        super.onLayoutChanged(i, i1);

        // The range set by super is widened by every positive visible value. Zeros are ignored, so
        // empty windows do not pull minValue down to 0.
        for (int j = firstIndex; j <= lastIndex; j++) {
            SeriesPoint seriesPoint = points.get(j);

            if (seriesPoint.ma5 > 0) {
                maxValue = Math.max(maxValue, seriesPoint.ma5);
                minValue = Math.min(minValue, seriesPoint.ma5);
            }

            if (seriesPoint.ma10 > 0) {
                maxValue = Math.max(maxValue, seriesPoint.ma10);
                minValue = Math.min(minValue, seriesPoint.ma10);
            }

            if (seriesPoint.ma20 > 0) {
                maxValue = Math.max(maxValue, seriesPoint.ma20);
                minValue = Math.min(minValue, seriesPoint.ma20);
            }

            if (seriesPoint.ma60 > 0) {
                maxValue = Math.max(maxValue, seriesPoint.ma60);
                minValue = Math.min(minValue, seriesPoint.ma60);
            }

            if (seriesPoint.ma120 > 0) {
                maxValue = Math.max(maxValue, seriesPoint.ma120);
                minValue = Math.min(minValue, seriesPoint.ma120);
            }
        }
    }

    // Midpoint of the highest high and the lowest low from start to end, inclusive
    private double computeAverage(int start, int end) {
        // The range is seeded with the start candle, then candles start+1 through end are scanned.
        // For start 0 and end 8, the loop runs 8 times, covering 9 candles. Callers only pass
        // start >= 0.
        double max = this.dataPoints.get(start).high;
        double min = this.dataPoints.get(start).low;

        for(int j = 0; j <= (end - (start + 1)); j++) {
            max = Math.max(max, this.dataPoints.get(start + 1 + j).high);
            min = Math.min(min, this.dataPoints.get(start + 1 + j).low);
        }

        // The float literal is widened to double, so the midpoint keeps double precision.
        return (max + min) / 2.0f;
    }

    public static List<SettingInfo> createSettings() {
        // This order fixes the indices 0 to 4 that every other method reads through
        // settings.get(n). The default periods are 9, 26, 26, 26 and 52.
        List<SettingInfo> settings = new ArrayList<>();
        settings.add(new SettingInfo(getWordName(ChartWord.CONVERSION_LINE), SettingInfo.Type.VALUE_LINE, 9, Color.rgb(10, 154, 132), 2, false));
        settings.add(new SettingInfo(getWordName(ChartWord.BASE_LINE), SettingInfo.Type.VALUE_LINE, 26, Color.rgb(120, 120, 120), 4, false));
        settings.add(new SettingInfo(getWordName(ChartWord.LAGGING_SPAN), SettingInfo.Type.VALUE_LINE, 26, Color.rgb(167, 31, 223), 2, false));
        settings.add(new SettingInfo(getWordName(ChartWord.LEADING_SPAN) + StringDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 26, Color.rgb(247, 162, 106), 4, false));
        settings.add(new SettingInfo(getWordName(ChartWord.LEADING_SPAN) + TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 52, Color.rgb(106, 139, 239), 4, false));
        return settings;
    }

    @Override
    public final void onSettingsChanged(List<SettingInfo> list) {
        super.onSettingsChanged(list);

        // Each period is clamped to at least 1, so every p-1 offset stays at 0 or above. A period
        // of 0 becomes 1, which gives no shift and a one-candle window.
        if (list.get(0).value < 1) list.get(0).value = 1;
        if (list.get(1).value < 1) list.get(1).value = 1;
        if (list.get(2).value < 1) list.get(2).value = 1;
        if (list.get(3).value < 1) list.get(3).value = 1;
        if (list.get(4).value < 1) list.get(4).value = 1;
    }
}
