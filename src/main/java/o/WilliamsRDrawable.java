/*
 * Computes and draws the Williams %R indicator over the chart's bars. For each bar from position
 * period-1 onward, it takes the highest high and the lowest low of the last period bars ending at
 * that bar. It scores the close as (max - close) / (max - min) * -100, so values run from 0 at the
 * high to -100 at the low. reset rebuilds every point, while update keeps the list in step with an
 * appended or dropped bar and recomputes only the newest point. layout maps visible points to
 * screen positions, and draw connects them and adds fixed guide lines at -20 and -80.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.TextResolver;

import java.util.ArrayList;
import java.util.List;

public class WilliamsRDrawable extends IndicatorDrawable {

    /**
     * Holds one entry per bar at the same index as bars. Entries before period-1 keep the default
     * value 0 and are never laid out or drawn.
     */
    private ArrayList<WilliamsRPoint> points = new ArrayList();
    /**
     * Screen y of the -20 and -80 guide levels, cached by layout for use in draw.
     */
    private float upperLevelY;
    private float lowerLevelY;
    private static int lineColor = Color.rgb(0x80, 0x80, 0x80);

    /**
     * Defines only one setting: the period, defaulting to 14 bars, with the line's color and a
     * width of 2.
     */
    public static List<SettingInfo> createSettings() {

        ArrayList<SettingInfo> settings = new ArrayList<>();

        ChartWord word = ChartWord.PERIOD;
        String title = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.localized;

        settings.add(new SettingInfo(title,
                                     SettingInfo.Type.VALUE_LINE, 14.0f,
                                     Color.rgb(231,25,9), 2, false));

        return settings;
    }

    @Override
    public final void setRange(int first, int last) {

        // Pins the axis to 0..-100 after the base class sets it, so the scale does not follow the
        // data.
        super.setRange(first, last);

        topValue = 0;
        bottomValue = -100;
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.WILLIAMS_R;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null) {
            return word.english;
        }
        return word.localized;
    }

    @Override
    public final String getDefaultName() {
        return TextResolver.resolve("");
    }

    @Override
    public final void drawTitle(Canvas canvas, float x, float y) {
        // The painter holds the canvas only for this call, and the end of the chain clears it. The
        // title is followed by the period shown as a whole number.
        painter.canvas = canvas;
        painter.x = x;
        painter.y = y;
        ChartWord word = ChartWord.WILLIAMS_R;
        painter.text(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.localized).font(font)
                .text(String.valueOf((int)settings.get(0).value)).canvas = null;
    }

    @Override
    public final void layout(RectF rect) {
        super.layout(rect);

        for (int i = firstIndex; i <= lastIndex; ++i) {

            // Bars before period-1 have no full window, so they get no position.
            if (i < settings.get(0).value - 1) {
                continue;
            }

            WilliamsRPoint point = points.get(i);

            // Centers the point in its bar slot: with firstIndex 10, bar 12 sits 2.5 slot widths
            // from the left edge.
            point.x = bounds.left + barSpacing * (i - firstIndex + 0.5f);
            point.y = toY(point.value);

        }

        upperLevelY = toY(-20);
        lowerLevelY = toY(-80);
    }

    @Override
    public final void draw(Canvas canvas) {

        super.draw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(bounds.left, upperLevelY, bounds.right, upperLevelY, paint);
        canvas.drawLine(bounds.left, lowerLevelY, bounds.right, lowerLevelY, paint);

        paint.setColor(colorAt(0));
        paint.setStrokeWidth(settings.get(0).width);

        // Stops one short of lastIndex because each step draws the segment from point i to point
        // i+1.
        for (int i = firstIndex; i < lastIndex; ++i) {

            if (i < settings.get(0).value - 1) {
                continue;
            }

            WilliamsRPoint point1 = points.get(i);
            WilliamsRPoint point2 = points.get(i + 1);
            canvas.drawLine(point1.x, point1.y, point2.x, point2.y, paint);
        }

        // The value label shows the last visible point's value, placed at that point's height.
        String valueStr = formatValue(points.get(lastIndex).value);

        labelDrawer.draw(canvas, colorAt(0), bounds, valueStr, points.get(lastIndex).y);
    }

    @Override
    public final void adjustSettings(List<SettingInfo> settings) {

        super.adjustSettings(settings);

        // A period below 1 is raised to 1, which makes each window a single bar.
        if (settings.get(0).value < 1) {
            settings.get(0).value = 1;
        }
    }

    @Override
    public final void update(boolean shouldInsert, boolean shouldRemoveFirst) {

        // The add happens before the removal, so points stays the same length as bars when a bar
        // arrives and another drops out in one call.
        if (shouldInsert) {
            points.add(new WilliamsRPoint());
        }

        if (shouldRemoveFirst) {
            points.remove(0);
        }

        final int last = points.size() - 1;

        // With too few points for a full window, the new point keeps value 0.
        if (last < settings.get(0).value - 1) {
            return;
        }

        WilliamsRPoint point = points.get(last);
        double maxValue = bars.get(last).high;
        double minValue = bars.get(last).low;

        for (int i = 1; i < settings.get(0).value; ++i) {
            maxValue = Math.max(maxValue, bars.get(last - i).high);
            minValue = Math.min(minValue, bars.get(last - i).low);
        }

        // A flat window would divide by zero, so it is scored at the midpoint, -50.
        if (maxValue == minValue) {
            point.value = -50.0;
        }
        else {
            // Example with period 3: highs 10, 12, 11, lows 8, 9, 7 and close 9 give max 12, min 7
            // and (12 - 9) / 5 * -100 = -60.
            point.value = (maxValue - bars.get(last).close) / (maxValue - minValue) * -100.0;
        }
    }

    @Override
    public final void reset() {

        // Recomputes every point from scratch, using the same window rule as update.
        points.clear();

        for (int i = 0; i < bars.size(); ++i) {

            WilliamsRPoint point = new WilliamsRPoint();

            if (i >= settings.get(0).value - 1) {

                double maxValue = bars.get(i).high;
                double minValue = bars.get(i).low;

                for (int j = 1; j < settings.get(0).value; ++j) {
                    maxValue = Math.max(maxValue, bars.get(i - j).high);
                    minValue = Math.min(minValue, bars.get(i - j).low);
                }

                if (maxValue == minValue) {
                    point.value = -50.0;
                }
                else {
                    point.value = (maxValue - bars.get(i).close) / (maxValue - minValue) * -100.0;
                }
            }

            points.add(point);
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {

        // Beyond the last visible bar, the base class supplies the answer.
        if (index > lastIndex) {
            return super.getCrosshairInfo(index);
        }

        WilliamsRPoint point = points.get(index);
        int periodCount = (int)settings.get(0).value;
        List<CrosshairInfo> list = new ArrayList<>();

        // A bar before period-1 has no computed value, so its number is not shown.
        list.add(new CrosshairInfo(getId(),
                                   index < periodCount - 1 ? TextResolver.resolve("") : this.formatValue(point.value),
                                   CrosshairInfo.Type.VALUE));

        return list;
    }

    /**
     * Creates instance.
     *
     * @param   view                        An instance of ChartView class.
     */
    public WilliamsRDrawable(ChartView view) {
        super(view);
    }

}
