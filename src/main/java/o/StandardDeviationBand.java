/*
 * Chart indicator that draws three lines per item: a middle value over the last period prices,
 * plus upper and lower lines offset from it by the multiplier times the standard deviation of
 * those prices. calculate builds one BandPoint per item; update keeps the list in step when an
 * item is appended or the oldest is dropped, and recomputes only the last point. calculateRange
 * widens the value range to fit the band, layout turns values into screen coordinates, and draw
 * joins neighbouring points. Settings are read by position: period, multiplier, then the upper,
 * middle and lower line styles, in the order defaultSettings builds them.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class StandardDeviationBand extends ChartIndicator {

    /**
     * Indexed like items; calculate, update and layout assume both lists have the same size.
     */
    private ArrayList<BandPoint> points = new ArrayList<>();

    @Override
    public final String getKey() {
        return LegendPainter.decode("");
    }

    public StandardDeviationBand(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final void calculateRange(int start, int end) {
        // The super call sets startIndex and endIndex, which the loop then uses to fold the
        // visible upper and lower values into maxValue and minValue.
        super.calculateRange(start, end);
        for (int i = this.startIndex; i <= this.endIndex; i++) {
            // Points before the first full period carry no band values.
            if (!(i < this.settings.get(0).value - 1.0f)) {
                this.maxValue = Math.max(this.maxValue, this.points.get(i).upper);
                this.minValue = Math.min(this.minValue, this.points.get(i).lower);
            }
        }
    }

    @Override
    public final void calculate() {
        // Rebuilt from scratch; with no items the list stays empty.
        this.points.clear();
        int size = this.items.size();
        if (size != 0) {
            int period = (int) this.settings.get(0).value;
            float multiplier = this.settings.get(1).value;
            for (int index = 0; index < size; index++) {
                BandPoint bandPoint = new BandPoint();
                // Items before index period-1 get a BandPoint with all values 0, which keeps the
                // indexes aligned with items.
                if (index >= period - 1) {
                    bandPoint.middle = ChartCommon.INotificationSideChannel$Default(this.items, index, 0, period, ExitFadeDurationExtractor.INSTANCE);
                    // Standard deviation of the prices in the period around the average.
                    double sum = 0.0d;
                    // Sums the squared distance of the last period prices (index, index-1, and so
                    // on) from the middle value.
                    for (int j = 0; j < period; j++) {
                        sum += Math.pow(bandPoint.middle - this.items.get(index - j).price, 2.0d);
                    }
                    double count = period;
                    // Divides by period, not period-1. Example with period 3, prices 1, 2, 3 and
                    // middle 2: sum = 1+0+1 = 2, deviation = sqrt(2/3) ≈ 0.816, and with
                    // multiplier 2 the offset is ≈ 1.633, so upper ≈ 3.633 and lower ≈ 0.367.
                    double deviation = Math.sqrt(sum / count);
                    double middle = bandPoint.middle;
                    double factor = multiplier;
                    double offset = deviation * factor;
                    bandPoint.upper = middle + offset;
                    bandPoint.lower = middle - offset;
                }
                this.points.add(bandPoint);
            }
        }
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        int i = this.startIndex;
        while (i <= this.endIndex) {
            BandPoint bandPoint = this.points.get(i);
            // Places x at the centre of the item's slot. Example: left 0, itemWidth 10 and i =
            // startIndex+2 give x = 10 × 2.5 = 25.
            bandPoint.x = this.chartRect.left + this.itemWidth * (i - this.startIndex + 0.5f);
            bandPoint.upperY = valueToY(bandPoint.upper);
            bandPoint.middleY = valueToY(bandPoint.middle);
            bandPoint.lowerY = valueToY(bandPoint.lower);
            i++;
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        // Draws the three labels in the upper, middle and lower line colours, then clears the
        // canvas reference so the legend does not keep it.
        this.legend.color(getLineColor(2)).text(SettingInfo.l("")).color(getLineColor(3)).text(LegendPainter.decode("")).color(getLineColor(4)).text(SettingInfo.l("")).canvas = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Stops at endIndex-1 because each segment joins point i to point i+1.
        for (int i = this.startIndex; i <= this.endIndex - 1; i++) {
            // Skips segments that start before the first full period, so the band begins at index
            // period-1.
            if (!(i < this.settings.get(0).value - 1.0f)) {
                this.paint.setColor(getLineColor(2));
                // Each line uses the colour and stroke width of its own setting: 2 for upper, 3
                // for middle, 4 for lower.
                this.paint.setStrokeWidth(this.settings.get(2).width);
                canvas.drawLine(this.points.get(i).x, this.points.get(i).upperY, this.points.get(i + 1).x, this.points.get(i + 1).upperY, this.paint);
                this.paint.setColor(getLineColor(3));
                this.paint.setStrokeWidth(this.settings.get(3).width);
                canvas.drawLine(this.points.get(i).x, this.points.get(i).middleY, this.points.get(i + 1).x, this.points.get(i + 1).middleY, this.paint);
                this.paint.setColor(getLineColor(4));
                this.paint.setStrokeWidth(this.settings.get(4).width);
                canvas.drawLine(this.points.get(i).x, this.points.get(i).lowerY, this.points.get(i + 1).x, this.points.get(i + 1).lowerY, this.paint);
            }
        }
    }

    @Override
    public final void update(boolean appended, boolean shifted) {
        if (appended) {
            // A new empty point at the end matches the newly appended item.
            this.points.add(new BandPoint());
        }
        if (shifted) {
            // Dropping the first point keeps indexes aligned when the oldest item is removed.
            this.points.remove(0);
        }
        int last = this.points.size() - 1;
        int period = (int) this.settings.get(0).value;
        float multiplier = this.settings.get(1).value;
        // Only the newest point is recomputed, using the same formula as calculate; earlier points
        // keep their values.
        BandPoint bandPoint = this.points.get(last);
        if (last >= period - 1) {
            bandPoint.middle = ChartCommon.INotificationSideChannel$Default(this.items, last, 0, period, DensityResolver.INSTANCE);
            double sum = 0.0d;
            for (int j = 0; j < period; j++) {
                sum += Math.pow(bandPoint.middle - this.items.get(last - j).price, 2.0d);
            }
            double count = period;
            double deviation = Math.sqrt(sum / count);
            double middle = bandPoint.middle;
            double factor = multiplier;
            double offset = deviation * factor;
            bandPoint.upper = middle + offset;
            bandPoint.lower = middle - offset;
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Indexes past the visible end fall back to the base class rows.
        if (i > this.endIndex) {
            return super.getCrosshairInfo(i);
        }
        BandPoint bandPoint = this.points.get(i);
        int period = (int) this.settings.get(0).value;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CrosshairInfo(getTitle()));
        // Points before the first full period show placeholder text instead of 0 values.
        boolean beforePeriod = i < period - 1;
        // Rows come in the order title, upper, middle, lower.
        arrayList.add(new CrosshairInfo(LegendPainter.decode(""), beforePeriod ? SettingInfo.l("") : this.formatter.format(bandPoint.upper, true)));
        arrayList.add(new CrosshairInfo(LegendPainter.decode(""), beforePeriod ? SettingInfo.l("") : this.formatter.format(bandPoint.middle, true)));
        arrayList.add(new CrosshairInfo(LegendPainter.decode(""), beforePeriod ? SettingInfo.l("") : this.formatter.format(bandPoint.lower, true)));
        return arrayList;
    }

    @Override
    public final void validateSettings(List<SettingInfo> list) {
        super.validateSettings(list);
        // The period is raised to at least 2; for example, 1 becomes 2.
        if (list.get(0).value < 2.0f) {
            list.get(0).value = 2.0f;
        }
        // A multiplier of 0 or less is replaced by 0.1.
        if (list.get(1).value <= 0.0f) {
            list.get(1).value = 0.1f;
        }
    }

    @Override
    public final String getName() {
        ChartWord word = ChartWord.registerCallbackMessenger;
        // Uses the English text only when English is the current language and that text is set;
        // otherwise it uses the other field.
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.onConnected != null) {
            return word.onConnected;
        }
        return word.MediaBrowserCompat$ItemReceiver;
    }

    /**
     * Returns the item price; access$3000 below does the same.
     */
    static double priceOf(ChartItem chartItem) {
        return chartItem.price;
    }

    static double access$3000(ChartItem chartItem) {
        return chartItem.price;
    }

    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord periodWord = ChartWord.setDefaultImpl;
        String periodName = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && periodWord.onConnected != null) ? periodWord.onConnected : periodWord.MediaBrowserCompat$ItemReceiver;
        SettingInfo.Type type = SettingInfo.Type.VALUE;
        // Period setting at index 0, default 20.
        arrayList.add(new SettingInfo(periodName, type, 20.0f, 0, 0.0f, false));
        ChartWord multiplierWord = ChartWord.addSubscription;
        String multiplierName = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && multiplierWord.onConnected != null) ? multiplierWord.onConnected : multiplierWord.MediaBrowserCompat$ItemReceiver;
        SettingInfo.Type type2 = SettingInfo.Type.VALUE_FLOAT;
        // Multiplier setting at index 1, default 2.0, as a float value.
        arrayList.add(new SettingInfo(multiplierName, type2, 2.0f, 0, 0.0f, false));
        String upperLabel = SettingInfo.l("");
        SettingInfo.Type type3 = SettingInfo.Type.LINE;
        int rgb = Color.rgb(51, 51, 255);
        // Three line settings follow at indexes 2 to 4 (upper, middle, lower), each with its own
        // colour and width 2.
        arrayList.add(new SettingInfo(upperLabel, type3, 0.0f, rgb, 2.0f, false));
        String middleLabel = LegendPainter.decode("");
        SettingInfo.Type type4 = SettingInfo.Type.LINE;
        int rgb2 = Color.rgb(51, 153, 102);
        arrayList.add(new SettingInfo(middleLabel, type4, 0.0f, rgb2, 2.0f, false));
        String lowerLabel = SettingInfo.l("");
        SettingInfo.Type type5 = SettingInfo.Type.LINE;
        int rgb3 = Color.rgb(255, 204, 0);
        arrayList.add(new SettingInfo(lowerLabel, type5, 0.0f, rgb3, 2.0f, false));
        return arrayList;
    }
}
