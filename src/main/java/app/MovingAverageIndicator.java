/*
 * Computes a running total that goes up by a candle's volume when its close rises from the
 * previous close and down by that volume when the close falls, then a simple moving average of
 * that total over the period in settings[0]. calculate rebuilds every node, and updateLast
 * recomputes only the newest one for streaming candles. updateMinMax then picks a unit divisor
 * from the range. layout turns the scaled values into pixel positions, and draw, the crosshair and
 * the legend read those stored positions and values. Both series share the one nodes list, which
 * is read at the same indices as candles.
 */
package app;
import o.BaseIndicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 이동평균선
 */
public class MovingAverageIndicator extends BaseIndicator {
    private ArrayList<MovingAverageNode> nodes = new ArrayList<>();
    /**
     * It is set in updateMinMax, and layout, draw and getCrosshairInfo all divide values by it, so
     * updateMinMax must run before them.
     */
    private int unitScale = 1;  //단위

    static {
        ChartTheme.l("");
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.postOrRun;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.onConnected != null)
            return word.onConnected;
        return word.MediaBrowserCompat$ItemReceiver;
    }

    @Override
    public final String getKey() {
        return ChartTheme.l("");
    }

    @Override
    public final void calculate() {
        // Clearing first keeps nodes at exactly one entry per candle after every full
        // recalculation.
        nodes.clear();

        int totalItemCount = candles.size();
        if (totalItemCount == 0) return;

        MovingAverageNode prev = null;
        for (int i = 0; i < totalItemCount; i++) {
            MovingAverageNode node = new MovingAverageNode();
            node.price = candles.get(i).close;
            node.delta = candles.get(i).volume;

            // Worked example: closes 10, 12, 11 with volumes 5, 3, 4 give totals 0, 3, -1. The
            // first candle always starts at 0, whatever its volume.
            if (prev == null)
                node.cumulative = 0;
            else if (prev.price > node.price)
                node.cumulative = prev.cumulative - node.delta;
            else if (prev.price < node.price)
                node.cumulative = prev.cumulative + node.delta;
            else
                node.cumulative = prev.cumulative;

            nodes.add(node);
            prev = node;
        }

        // A period of 0 disables the average; applySettings clamps negative periods to 0.
        int value = (int) settings.get(0).value;
        if (value == 0)
            return;

        // The average starts at index period-1, the first point with a full window. With period 2
        // and the totals above, it is 1.5 at index 1 and 1 at index 2. Earlier nodes keep average
        // 0.
        for (int i = (value - 1); i < totalItemCount; i++) {
            MovingAverageNode avgNode = nodes.get(i);

            double sum = 0;
            for (int j = 0; j < value; j++) {
                sum += nodes.get(i - j).cumulative;
            }
            // If the period exceeds the candle count, this loop never runs and no average is set.
            avgNode.average = sum / value;
        }
    }

    public MovingAverageIndicator(ChartView view) {
        super(view);
        decimalPlaces = 0;
    }

    @Override
    public final void updateMinMax(int start, int end) {
        super.updateMinMax(start, end);
        // Averages before period-1 are left out so that their placeholder 0 does not stretch the
        // range.
        for (int x = firstIndex; x <= lastIndex; x++) {
            maxValue = Math.max(maxValue, nodes.get(x).cumulative);
            minValue = Math.min(minValue, nodes.get(x).cumulative);

            if (settings.get(0).value != 0 && x >= settings.get(0).value - 1) {
                maxValue = Math.max(maxValue, nodes.get(x).average);
                minValue = Math.min(minValue, nodes.get(x).average);
            }
        }

        // Worked example: a max of 25,000,000 exceeds 9,999,999, so the scale is 1000 and the
        // range becomes 25,000. The min is divided by the same scale.
        if (maxValue > 9999999999d)
            unitScale = 1000000;
        else if (maxValue > 9999999d)
            unitScale = 1000;
        else
            unitScale = 1;

        maxValue /= unitScale;
        minValue /= unitScale;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // A unit caption is drawn beside the chart only when values were scaled down.
        if (unitScale > 1)
            canvas.drawText(ChartTheme.l("") +
                            ChartCommon.cancel(unitScale),
                    chartRect.right + 5, chartRect.bottom - (textPaint.descent() - textPaint.ascent()) / 2,
                    textPaint);
        linePaint.reset();
        linePaint.setAntiAlias(true);

        for (int x = firstIndex; x <= lastIndex - 1; x++) {
            MovingAverageNode node1 = nodes.get(x);
            MovingAverageNode node2 = nodes.get(x + 1);

            // Despite its name, averageY holds the running total's y position, as set in layout,
            // so this line is the total drawn with color 1 and settings[1].width.
            linePaint.setColor(getColor(1));
            linePaint.setStrokeWidth(settings.get(1).width);
            canvas.drawLine(node1.x, node1.averageY, node2.x, node2.averageY, linePaint);

            if (settings.get(0).value != 0 && x >= settings.get(0).value - 1) { // 기준점 이전은 그리지 않음
                linePaint.setColor(getColor(0));
                linePaint.setStrokeWidth(settings.get(0).width);
                canvas.drawLine(node1.x, node1.valueY, node2.x, node2.valueY, linePaint);
            }
        }

        // The two labels show the last visible node's values, divided by unitScale to match the
        // axis.
        String strLastCumulative = formatValue(nodes.get(lastIndex).cumulative / unitScale);
        valueLabel.draw(canvas, getColor(1), chartRect, strLastCumulative, nodes.get(lastIndex).averageY);
        String strLastAverage = formatValue(nodes.get(lastIndex).average / unitScale);
        valueLabel.draw(canvas, getColor(0), chartRect, strLastAverage, nodes.get(lastIndex).valueY);
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indices past the visible end fall back to the base class.
        if (index > lastIndex)
            return super.getCrosshairInfo(index);

        MovingAverageNode node = nodes.get(index);
        int value = (int) settings.get(0).value;

        List<CrosshairInfo> ret = new ArrayList<>();
        ret.add(new CrosshairInfo(getDisplayName()));
        ret.add(new CrosshairInfo(ChartTheme.l(""), formatValue(node.cumulative / unitScale)));
        // Indices before the first full window show a fixed ChartTheme text instead of the unset
        // average.
        if (value != 0)
            ret.add(new CrosshairInfo(ChartTheme.l(""),
                    index < value ? ChartTheme.l("") : formatValue(node.average / unitScale)));

        return ret;
    }

    @Override
    public final void drawLegend(Canvas canvas, float x1, float y1) {
        legend.canvas = canvas;
        legend.x = x1;
        legend.y = y1;

        LegendWriter titleWriter = legend.color(getColor(1));
        ChartWord titleWord = ChartWord.postOrRun;
        titleWriter.text(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && titleWord.onConnected != null ? titleWord.onConnected : titleWord.MediaBrowserCompat$ItemReceiver)
                .icon(legendIcon);

        if (settings.get(0).value > 0) { // 0 보다 커야지 보여줌
            LegendWriter periodWriter = legend.color(getColor(0));
            ChartWord periodWord = ChartWord.getFlags;
            periodWriter.text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                    && periodWord.onConnected != null ? periodWord.onConnected : periodWord.MediaBrowserCompat$ItemReceiver) +
                    ChartTheme.l("") + (int) settings.get(0).value);
        }

        // Clearing the canvas afterwards means the legend keeps no canvas between calls.
        legend.canvas = null;
    }

    @Override
    public final void updateLast(boolean willAdd, boolean willRemove) {
        // Adding or removing here mirrors the candle list, so node last still matches candle last.
        if (willAdd)
            nodes.add(new MovingAverageNode());

        if (willRemove)
            nodes.remove(0);

        int last = nodes.size() - 1;
        // With a single node there is no previous close, so its total restarts at 0.
        MovingAverageNode prev = last == 0 ? null : nodes.get(last - 1);
        MovingAverageNode node = nodes.get(last);
        node.price = candles.get(last).close;
        node.delta = candles.get(last).volume;

        if (prev == null)
            node.cumulative = 0;
        else if (prev.price > node.price)
            node.cumulative = prev.cumulative - node.delta;
        else if (prev.price < node.price)
            node.cumulative = prev.cumulative + node.delta;
        else
            node.cumulative = prev.cumulative;

        int value = (int) settings.get(0).value;
        if (value == 0)
            return;
        // Returns before a full window exists, leaving the average unset.
        if (last < (value - 1))
            return;

        double sum = 0;
        for (int i = 0; i < value; i++) {
            sum += nodes.get(last - i).cumulative;
        }
        node.average = sum / value;
    }

    @Override
    public final void layout(RectF rectf) {
        super.layout(rectf);

        int count = lastIndex - firstIndex + 1;
        for (int i = 0; i < count; i++) {
            int index = i + firstIndex;
            // Each x sits at the centre of its bar. With barWidth 10, the first visible node lands
            // at left + 5.
            nodes.get(index).x = chartRect.left + barWidth * (i + 0.5f);
            nodes.get(index).averageY = valueToY(nodes.get(index).cumulative / unitScale);
            nodes.get(index).valueY = valueToY(nodes.get(index).average / unitScale);
        }
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // Negative periods become 0, which every value check elsewhere treats as no average.
        if (list.get(0).value < 0) list.get(0).value = 0;
    }

    /**
     * Order matters: index 0 is the period line, 10 by default, and index 1 is the running-total
     * line whose width draw reads.
     */
    public static List<SettingInfo> createSettings() {
        List<SettingInfo> ret = new ArrayList<>();
        ChartWord word = ChartWord.getFlags;
        ret.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && word.onConnected != null ? word.onConnected : word.MediaBrowserCompat$ItemReceiver,
                SettingInfo.Type.VALUE_LINE, 10f, Color.rgb(55, 55, 55), -2960170, 2f, false));
        ret.add(new SettingInfo(ChartTheme.l(""),
                SettingInfo.Type.LINE, 0f, Color.rgb(188, 188, 33), 2f, false));

        return ret;
    }
}
