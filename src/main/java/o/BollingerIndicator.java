/*
 * Computes and draws three bands around a simple moving average of bar closes. The middle line is
 * the average over the period in setting 0, and the upper and lower lines are that average times
 * one plus or minus the percent in setting 1. calculate rebuilds all three value lists from bars,
 * one entry per bar with null until a full period exists, and update keeps them aligned as bars
 * arrive or the oldest is dropped. computeRange widens the vertical range over the visible
 * indices, layoutPoints turns the visible values into screen points, and draw joins neighbouring
 * points, so values must be computed before layout and layout before drawing.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BollingerIndicator extends BaseIndicator {

    /**
     * These three lists are indexed like bars and hold null for bars that have fewer than a full
     * period of closes up to and including them.
     */
    private ArrayList<Double> middleValues = new ArrayList<>();
    private ArrayList<Double> upperValues = new ArrayList<>();
    private ArrayList<Double> lowerValues = new ArrayList<>();

    /**
     * Screen points for the visible range: slot j holds bar startIndex + j. layoutPoints fills the
     * slots and draw reads them.
     */
    private BollPoint[] points = new BollPoint[400];

    @Override
    public final void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        int j = 0;

        for (int i = startIndex; i <= endIndex; i++) {
            BollPoint point = new BollPoint();
            // Centres the point in its bar slot: with left 0 and barWidth 10, j = 2 gives x = 25.
            point.x = chartRect.left + barWidth * (j + 0.5f);
            // 999 marks a point without a value
            if (upperValues.size() > i && upperValues.get(i) != null) {
                point.upper = valueToY(upperValues.get(i));
            } else {
                point.upper = 999f;
            }
            if (middleValues.size() > i && middleValues.get(i) != null) {
                point.middle = valueToY(middleValues.get(i));
            } else {
                point.middle = 999f;
            }
            if (lowerValues.size() > i && lowerValues.get(i) != null) {
                point.lower = valueToY(lowerValues.get(i));
            } else {
                point.lower = 999f;
            }
            points[j] = point;
            j++;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Pairs each point with the next one, so a visible range of n bars yields n - 1 segments
        // per line, and a segment is drawn only when both ends carry a value.
        for (int i = 0; i < endIndex - startIndex; i++) {
            if(points[i].upper != 999 && points[i + 1].upper != 999) {
                // Colour and width are read for each segment from line settings 2, 3 and 4, in the
                // upper, middle and lower order that createSettings builds.
                linePaint.setColor(getLineColor(2));
                linePaint.setStrokeWidth(settings.get(2).width);
                canvas.drawLine(points[i].x, points[i].upper, points[i + 1].x, points[i + 1].upper, linePaint);
            }
            if(points[i].middle != 999 && points[i + 1].middle != 999) {
                linePaint.setColor(getLineColor(3));
                linePaint.setStrokeWidth(settings.get(3).width);
                canvas.drawLine(points[i].x, points[i].middle, points[i + 1].x, points[i + 1].middle, linePaint);
            }
            if(points[i].lower != 999 && points[i + 1].lower != 999) {
                linePaint.setColor(getLineColor(4));
                linePaint.setStrokeWidth(settings.get(4).width);
                canvas.drawLine(points[i].x, points[i].lower, points[i + 1].x, points[i + 1].lower, linePaint);
            }
        }
    }

    @Override
    public final void calculate() {
        // Clearing first makes a rerun rebuild every list from the first bar instead of appending
        // to old values.
        middleValues.clear();
        upperValues.clear();
        lowerValues.clear();

        if (bars.size() == 0) {
            return;
        }

        // Sliding window of closes: it grows up to the period, then each bar adds one close and
        // the oldest is removed after the sum.
        ArrayList<Double> List = new ArrayList<>();
        int j = 0;
        Iterator barIterator = bars.iterator();
        while (barIterator.hasNext()) {
            ChartBar bar = (ChartBar) barIterator.next();
            // The first period - 1 bars get null in all three lists, which keeps each list index
            // aligned with its bar.
            if (j < settings.get(0).value - 1.0f) {
                middleValues.add(null);
                upperValues.add(null);
                lowerValues.add(null);
                j++;
                List.add(bar.close);
            } else {
                List.add(bar.close);
                double d1 = 0.0;
                for (Iterator valueIterator = List.iterator(); valueIterator.hasNext(); ) {
                    double d2 = ((Double) valueIterator.next()).doubleValue();
                    d1 += d2;
                }
                // With period 3 and closes 10, 11, 12, the third bar sums to 33 and divides to 11,
                // giving upper 11 x 1.06 = 11.66 and lower 10.34 at the default 6 percent.
                d1 /= settings.get(0).value;

                Double average = Double.valueOf(d1);
                middleValues.add(average);
                upperValues.add(Double.valueOf((settings.get(1).value / 100.0f + 1.0f) * average.doubleValue()));
                lowerValues.add(Double.valueOf((1.0f - settings.get(1).value / 100.0f) * average.doubleValue()));
                // Removing the oldest close leaves period - 1 entries, so the next bar restores a
                // full window: 11 and 12 plus a close of 13 average to 12.
                List.remove(0);
            }
        }
    }

    public BollingerIndicator(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final void update(boolean isNewBar, boolean removeFirst) {
        // When the oldest bar has been dropped, removing the head of each list keeps the indices
        // aligned with bars; this must happen before any append.
        if (removeFirst) {
            middleValues.remove(0);
            upperValues.remove(0);
            lowerValues.remove(0);
        }

        // With too few bars for a full period, a new bar still gets a null placeholder, and a
        // change to the current bar alters nothing.
        if (bars.size() < settings.get(0).value) {
            if (isNewBar) {
                middleValues.add(null);
                upperValues.add(null);
                lowerValues.add(null);
            }
            return;
        }

        double d2 = 0.0D;
        // Sums the closes of the last period bars, newest first, instead of keeping a running
        // window as calculate does.
        for (int i = 0; i < settings.get(0).value; i++) {
            ChartBar bar = bars.get(bars.size() - 1 - i);
            double d3 = bar.close;
            d2 += d3;
        }
        d2 /= settings.get(0).value;

        // A new bar appends; otherwise the last bar changed, so its entry is overwritten in place.
        if (isNewBar) {
            middleValues.add(Double.valueOf(d2));
            upperValues.add(Double.valueOf((settings.get(1).value / 100.0f + 1.0f) * d2));
            lowerValues.add(Double.valueOf((1.0f - settings.get(1).value / 100.0f) * d2));
        } else {
            middleValues.set(middleValues.size() - 1, Double.valueOf(d2));
            upperValues.set(upperValues.size() - 1, Double.valueOf((settings.get(1).value / 100.0f + 1.0f) * d2));
            lowerValues.set(lowerValues.size() - 1, Double.valueOf((1.0f - settings.get(1).value / 100.0f) * d2));
        }
    }

    @Override
    public final void computeRange(int first, int last) {
        // Starts from the range the base class sets for first..last and only widens it, skipping
        // the null entries before the first full period. Each list must hold an entry for every
        // index up to endIndex, which calculate provides with one entry per bar.
        super.computeRange(first, last);

        for (int i = startIndex; i <= endIndex; i++) {
            if (middleValues.get(i) != null) {
                maxValue = Math.max(maxValue, middleValues.get(i).doubleValue());
                minValue = Math.min(minValue, middleValues.get(i).doubleValue());
            }
            if (upperValues.get(i) != null) {
                maxValue = Math.max(maxValue, upperValues.get(i).doubleValue());
                minValue = Math.min(minValue, upperValues.get(i).doubleValue());
            }
            if (lowerValues.get(i) != null) {
                maxValue = Math.max(maxValue, lowerValues.get(i).doubleValue());
                minValue = Math.min(minValue, lowerValues.get(i).doubleValue());
            }
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indexes past the visible end are handed to the base class.
        if (index > endIndex) {
            return super.getCrosshairInfo(index);
        }
        // The period is truncated to a whole number to find the first index that holds values.
        int i = (int) settings.get(0).value;

        ArrayList<CrosshairInfo> infos = new ArrayList<>();
        String str = getCrosshairTitle();
        infos.add(new CrosshairInfo(str));

        ChartWord tongWord = ChartWord.UPPER;
        String tongString;
        // Each label uses the English text only when the language is English and that text exists,
        // otherwise the default text; the same choice is made below and in the other methods.
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && tongWord.englishText != null) {
            tongString = tongWord.englishText;
        } else {
            tongString = tongWord.defaultText;
        }
        // Indexes before period - 1 hold null, so the decoded string is shown instead of unboxing
        // a null, which would throw NullPointerException.
        String str2 = index < i - 1 ? ChartBar.decode("") : valueFormatter.format(upperValues.get(index).doubleValue(), true);

        infos.add(new CrosshairInfo(tongString, str2));
        tongWord = ChartWord.MIDDLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && tongWord.englishText != null) {
            tongString = tongWord.englishText;
        } else {
            tongString = tongWord.defaultText;
        }
        str2 = index < i - 1 ? ChartBar.decode("") : valueFormatter.format(middleValues.get(index).doubleValue(), true);

        infos.add(new CrosshairInfo(tongString, str2));
        tongWord = ChartWord.LOWER;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && tongWord.englishText != null) {
            tongString = tongWord.englishText;
        } else {
            tongString = tongWord.defaultText;
        }
        str2 = index < i - 1 ? ChartBar.decode("") : valueFormatter.format(lowerValues.get(index).doubleValue(), true);

        infos.add(new CrosshairInfo(tongString, str2));
        return infos;
    }

    @Override
    public final String getDescription() {
        return ChartBar.decode("");
    }

    public static List<SettingInfo> createSettings() {
        ArrayList<SettingInfo> settingInfos = new ArrayList<>();

        ChartWord text = ChartWord.PERIOD;
        String str;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str = text.englishText;
        } else {
            str = text.defaultText;
        }
        // Settings positions are fixed: calculate and update read the period at 0 and the percent
        // at 1, while draw and the legend read the line colours at 2 to 4. The default period is
        // 20.
        settingInfos.add(0, new SettingInfo(str, SettingInfo.Type.VALUE, 20.0F, 0, 0, false));

        str = ChartBar.decode("");
        // Band width as a percent of the average, default 6.
        settingInfos.add(1, new SettingInfo(str, SettingInfo.Type.VALUE, 6.0F, 0, 0, false));

        text = ChartWord.UPPER;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str = text.englishText;
        } else {
            str = text.defaultText;
        }
        // Line entries carry a colour and a width of 2.
        settingInfos.add(2, new SettingInfo(str, SettingInfo.Type.LINE, 0, Color.rgb(0x66, 0xCC, 0x33), 2, false));

        text = ChartWord.MIDDLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str = text.englishText;
        } else {
            str = text.defaultText;
        }
        settingInfos.add(3, new SettingInfo(str, SettingInfo.Type.LINE, 0, Color.rgb(0x33, 0x33, 0xCC), 2, false));

        text = ChartWord.LOWER;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str = text.englishText;
        } else {
            str = text.defaultText;
        }
        settingInfos.add(4, new SettingInfo(str, SettingInfo.Type.LINE, 0, Color.rgb(0xFF, 0x33, 0x99), 2, false));
        return settingInfos;
    }

    @Override
    public final void validateSettings(List<SettingInfo> settingInfos) {
        super.validateSettings(settingInfos);
        // A period below 1 is raised to 1, which keeps the divisor in calculate and update
        // positive; with period 1 every bar gets a middle value equal to its own close.
        if (settingInfos.get(0).value < 1.0f) {
            settingInfos.get(0).value = 1.0f;
        }
    }

    @Override
    public final String getTitle() {
        ChartWord text = ChartWord.BOLLINGER;
        String title;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            title = text.englishText;
        } else {
            title = text.defaultText;
        }
        return title;
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        // The painter is shared state: its canvas and position are set before the chained colour
        // and text pairs for upper, middle and lower.
        LegendPainter painter = this.legendPainter;
        painter.canvas = canvas;
        painter.x = x;
        painter.y = y;
        painter = painter.color(getLineColor(2));

        ChartWord text = ChartWord.UPPER;
        String str2;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str2 = text.englishText;
        } else {
            str2 = text.defaultText;
        }
        painter = painter.text(str2).color(getLineColor(3));

        text = ChartWord.MIDDLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str2 = text.englishText;
        } else {
            str2 = text.defaultText;
        }
        painter = painter.text(str2).color(getLineColor(4));

        text = ChartWord.LOWER;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && text.englishText != null) {
            str2 = text.englishText;
        } else {
            str2 = text.defaultText;
        }
        // The last label appends the period and percent as whole numbers, and the painter's canvas
        // reference is cleared once the chain ends.
        painter.text(str2
                + ChartBar.decode("")
                + (int) settings.get(0).value
                + ChartBar.decode("")
                + (int) settings.get(1).value).canvas = null;
    }
}
