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
import java.util.List;

/**
 * Commodity channel index: the typical price (high + low + close) / 3 less its simple average over the period,
 * divided by 0.015 times the mean absolute deviation from that average. Guide lines at +100 and -100.
 */
public class CciIndicator extends ChartIndicator {
    private static final int GUIDE_LINE_COLOR = Color.rgb(128, 128, 128);
    private final ArrayList<Point> points = new ArrayList<>();
    private float upperY;
    private float lowerY;

    private static final class Point {
        double typical;
        double value;
        float x;
        float y;
    }

    public CciIndicator(ChartView chartView) {
        super(chartView);
        subChart = true;
    }

    private static String word(ChartWord word) {
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null
                ? word.englishText : word.localText;
    }

    @Override
    public String title() {
        return word(ChartWord.CCI);
    }

    @Override
    public void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        if (list.get(0).value < 1f) {
            list.get(0).value = 1f;
        }
    }

    private int period() {
        return (int) settings.get(0).value;
    }

    private void compute(int index) {
        app.Candle bar = candles.get(index);
        Point point = points.get(index);
        point.typical = (bar.high + bar.low + bar.close) / 3.0;
        int period = period();
        if (index < period - 1) {
            return;
        }
        double average = 0;
        for (int i = index - period + 1; i <= index; i++) {
            average += points.get(i).typical;
        }
        average /= period;
        double deviation = 0;
        for (int i = index - period + 1; i <= index; i++) {
            deviation += Math.abs(points.get(i).typical - average);
        }
        deviation /= period;
        point.value = deviation == 0 ? 0 : (point.typical - average) / (0.015 * deviation);
    }

    @Override
    public void calculate() {
        points.clear();
        for (int i = 0; i < candles.size(); i++) {
            points.add(new Point());
            compute(i);
        }
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        if (appended) {
            points.add(new Point());
        }
        if (removedFirst) {
            points.remove(0);
        }
        if (!points.isEmpty()) {
            compute(points.size() - 1);
        }
    }

    @Override
    public void updateRange(int first, int last) {
        maxValue = 100;
        minValue = -100;
        for (int i = Math.max(first, period() - 1); i <= last; i++) {
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        for (int i = startIndex; i <= endIndex; i++) {
            Point point = points.get(i);
            point.x = chartRect.left + barWidth * (i - startIndex + 0.5f);
            point.y = valueToY(point.value);
        }
        upperY = valueToY(100);
        lowerY = valueToY(-100);
    }

    @Override
    public void draw(Canvas canvas) {
        linePaint.setColor(GUIDE_LINE_COLOR);
        linePaint.setStrokeWidth(3f);
        canvas.drawLine(chartRect.left, upperY, chartRect.right, upperY, linePaint);
        canvas.drawLine(chartRect.left, lowerY, chartRect.right, lowerY, linePaint);
        linePaint.setColor(lineColor(0));
        linePaint.setStrokeWidth(settings.get(0).width);
        for (int i = Math.max(startIndex, period() - 1); i < endIndex; i++) {
            canvas.drawLine(points.get(i).x, points.get(i).y, points.get(i + 1).x, points.get(i + 1).y, linePaint);
        }
        if (endIndex >= period() - 1) {
            ValueTag.draw(canvas, lineColor(0), chartRect, formatValue(points.get(endIndex).value), points.get(endIndex).y);
        }
    }

    @Override
    public void drawTitle(Canvas canvas, float x, float y) {
        legend.canvas = canvas;
        legend.x = x;
        legend.y = y;
        legend.style(legendStyle).append(title()).color(lineColor(0)).append(String.valueOf(period())).canvas = null;
    }

    @Override
    public List<CrosshairInfo> getCrosshairInfos(int index) {
        if (index > endIndex) {
            return super.getCrosshairInfos(index);
        }
        ArrayList<CrosshairInfo> infos = new ArrayList<>();
        infos.add(new CrosshairInfo(getCrosshairTitle(), index < period() - 1 ? "" : formatValue(points.get(index).value)));
        return infos;
    }
}
