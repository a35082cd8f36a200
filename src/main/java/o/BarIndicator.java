/*
 * Draws volume as bars beneath a price chart and overlays up to five moving averages of that
 * volume. calculate builds one BarItem per candle and updateLast keeps that list in step when a
 * candle is appended or the oldest one dropped. calculateRange scans the visible window for its
 * extremes and picks a unit divisor, layout turns values into bar rectangles, colors and line
 * positions, and draw paints them. The calls must run in that order, because layout reads the
 * divisor set by calculateRange and draw reads the coordinates set by layout. Settings are read by
 * fixed index, so their order from getSettings is part of the contract.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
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

public class BarIndicator extends ChartIndicator {
    /**
     * Set through flag 1 in setFlag; when true, bars wider than 2 px are stroked instead of
     * filled.
     */
    private boolean outlineOnly;
    /**
     * Parallel to candles: entry i always describes candle i, which every index-based read in this
     * class relies on.
     */
    private ArrayList<BarItem> items = new ArrayList<>();
    /**
     * Set by calculateRange to 1, 1000 or 1000000; every value turned into pixels or text is
     * divided by it first.
     */
    private int unitDivisor = 1;

    static {
        ChartTheme.decodeString("");
    }

    /**
     * Index order matters: 0 is the averaging mode with four choices, 1 the candle-color checkbox,
     * and 2 to 6 the five average lines with default periods 5, 10, 20, 0 and 0, where a period of
     * 0 switches a line off. Each label falls back to local text when the English text is null.
     */
    public static List<SettingInfo> getSettings() {
        ArrayList<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.MA_TYPE.englishText != null ? ChartWord.MA_TYPE.englishText : ChartWord.MA_TYPE.localText, new String[]{ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIMPLE.englishText != null ? ChartWord.SIMPLE.englishText : ChartWord.SIMPLE.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.WEIGHTED.englishText != null ? ChartWord.WEIGHTED.englishText : ChartWord.WEIGHTED.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.EXPONENTIAL.englishText != null ? ChartWord.EXPONENTIAL.englishText : ChartWord.EXPONENTIAL.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SMOOTHED.englishText != null ? ChartWord.SMOOTHED.englishText : ChartWord.SMOOTHED.localText}));
        list.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.CANDLE_COLOR.englishText != null ? ChartWord.CANDLE_COLOR.englishText : ChartWord.CANDLE_COLOR.localText, SettingInfo.Type.CHECK, 0.0f, 0, 0.0f, false));
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 5.0f, ChartCommon.LINE_COLOR_1, 2.0f, false));
        list.add(new SettingInfo(ChartTheme.decodeString(""), SettingInfo.Type.VALUE_LINE, 10.0f, ChartCommon.LINE_COLOR_2, 2.0f, false));
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 20.0f, ChartCommon.LINE_COLOR_3, 2.0f, false));
        list.add(new SettingInfo(ChartTheme.decodeString(""), SettingInfo.Type.VALUE_LINE, 0.0f, ChartCommon.LINE_COLOR_4, 2.0f, false));
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 0.0f, ChartCommon.LINE_COLOR_5, 2.0f, false));
        return list;
    }

    public BarIndicator(ChartView chartView) {
        super(chartView);
        // layout copies the chart default again on every pass, so this only covers use before the
        // first layout.
        this.displayMode = this.chart.defaultDisplayMode;
    }

    @Override // o.ChartIndicator
    public final String getName() {
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.VOLUME.englishText != null ? ChartWord.VOLUME.englishText : ChartWord.VOLUME.localText;
    }

    @Override // o.ChartIndicator
    public final String getShortName() {
        return TextDecoder.decode("");
    }

    @Override // o.ChartIndicator
    public final void setFlag(int flag, boolean enabled) {
        // Only flag 1 has an effect here; every other flag goes to the superclass alone.
        super.setFlag(flag, enabled);
        if (flag == 1) {
            this.outlineOnly = enabled;
        }
    }

    @Override // o.ChartIndicator
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        list.get(0).modeList = new String[]{ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIMPLE.englishText != null ? ChartWord.SIMPLE.englishText : ChartWord.SIMPLE.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.WEIGHTED.englishText != null ? ChartWord.WEIGHTED.englishText : ChartWord.WEIGHTED.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.EXPONENTIAL.englishText != null ? ChartWord.EXPONENTIAL.englishText : ChartWord.EXPONENTIAL.localText, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SMOOTHED.englishText != null ? ChartWord.SMOOTHED.englishText : ChartWord.SMOOTHED.localText};
        if (list.get(0).modeIndex < 0) {
            list.get(0).modeIndex = 0;
        } else if (list.get(0).modeIndex > 3) {
            list.get(0).modeIndex = 3;
        }
        if (list.get(2).value < 0.0f) {
            list.get(2).value = 0.0f;
        }
        if (list.get(3).value < 0.0f) {
            list.get(3).value = 0.0f;
        }
        if (list.get(4).value < 0.0f) {
            list.get(4).value = 0.0f;
        }
        if (list.get(5).value < 0.0f) {
            list.get(5).value = 0.0f;
        }
        if (list.get(6).value < 0.0f) {
            list.get(6).value = 0.0f;
        }
    }

    @Override // o.ChartIndicator
    public final void calculate() {
        // Rebuilds every item from scratch, so it must run after any change to candles or settings
        // that updateLast does not cover.
        this.items.clear();
        int size = this.candles.size();
        if (size == 0) {
            return;
        }
        for (int index = 0; index < size; index++) {
            BarItem barItem = new BarItem();
            barItem.data = this.candles.get(index);
            // the five average lines use settings 2..6, their value being the period
            for (int line = 0; line < 5; line++) {
                // The float period is truncated, so 5.9 becomes 5; a period of 0 skips the line
                // and leaves its value at 0.
                int period = (int) this.settings.get(line + 2).value;
                if (period != 0) {
                    int valueIndex = line;
                    // Mode 0 is simple, 1 weighted, 2 exponential and 3 smoothed. Only the
                    // exponential and smoothed calls also receive the item list and a getter for
                    // this line's stored value.
                    int mode = this.settings.get(0).modeIndex;
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode == 3) {
                                    barItem.values[line] = ChartCommon.smoothedMovingAverage(this.candles, this.items, index, 0, period, candle -> candle.volume, item -> item.values[valueIndex]);
                                }
                            } else {
                                barItem.values[line] = ChartCommon.exponentialMovingAverage(this.candles, this.items, index, 0, period, candle -> candle.volume, item -> item.values[valueIndex]);
                            }
                        } else {
                            barItem.values[line] = ChartCommon.weightedMovingAverage(this.candles, index, period, candle -> candle.volume);
                        }
                    } else {
                        barItem.values[line] = ChartCommon.simpleMovingAverage(this.candles, index, 0, period, candle -> candle.volume);
                    }
                }
            }
            // The item is appended only after its values are computed, so while index i is
            // processed the list holds exactly items 0 to i-1.
            this.items.add(barItem);
        }
    }

    @Override // o.ChartIndicator
    public final void updateLast(boolean added, boolean removedFirst) {
        if (added) {
            this.items.add(new BarItem());
        }
        if (removedFirst) {
            this.items.remove(0);
        }
        int lastIndex = this.items.size() - 1;
        BarItem barItem = this.items.get(lastIndex);
        barItem.data = this.candles.get(lastIndex);
        for (int line = 0; line < 5; line++) {
            int period = (int) this.settings.get(line + 2).value;
            if (period != 0) {
                int valueIndex = line;
                int mode = this.settings.get(0).modeIndex;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                barItem.values[line] = ChartCommon.smoothedMovingAverage(this.candles, this.items, lastIndex, 0, period, candle -> candle.volume, item -> item.values[valueIndex]);
                            }
                        } else {
                            barItem.values[line] = ChartCommon.exponentialMovingAverage(this.candles, this.items, lastIndex, 0, period, candle -> candle.volume, item -> item.values[valueIndex]);
                        }
                    } else {
                        barItem.values[line] = ChartCommon.weightedMovingAverage(this.candles, lastIndex, period, candle -> candle.volume);
                    }
                } else {
                    barItem.values[line] = ChartCommon.simpleMovingAverage(this.candles, lastIndex, 0, period, candle -> candle.volume);
                }
            }
        }
    }

    @Override // o.ChartIndicator
    public final void calculateRange(int start, int end) {
        // The superclass sets startIndex and endIndex, which this scan and the later layout and
        // draw passes use.
        super.calculateRange(start, end);
        // Both extremes start at 0, so the zero baseline is always inside the range, even when
        // every volume is large.
        this.maxValue = 0.0;
        this.minValue = 0.0;
        for (int index = this.startIndex; index <= this.endIndex; index++) {
            this.maxValue = Math.max(this.maxValue, this.candles.get(index).volume);
            this.minValue = Math.min(this.minValue, this.candles.get(index).volume);
            for (int line = 0; line < 5; line++) {
                // An average counts only from index period-1 onward: with period 20, indexes 0 to
                // 18 are ignored.
                if (this.settings.get(line + 2).value != 0.0f && !(index < this.settings.get(line + 2).value - 1.0f)) {
                    this.maxValue = Math.max(this.maxValue, this.items.get(index).values[line]);
                    this.minValue = Math.min(this.minValue, this.items.get(index).values[line]);
                }
            }
        }
        // large volumes are shown in thousands or millions
        if (this.maxValue > 9.999999999E09) {
            // Example: a visible maximum of 2.5e10 gives divisor 1000000 and a scaled maximum of
            // 25000, while 5e7 gives divisor 1000 and a scaled maximum of 50000.
            this.unitDivisor = 1000000;
        } else if (this.maxValue > 9.999999E06) {
            this.unitDivisor = 1000;
        } else {
            this.unitDivisor = 1;
        }
        // Both extremes are scaled, so valueToY, which later receives divided values, maps
        // everything onto the same axis.
        this.maxValue /= this.unitDivisor;
        this.minValue /= this.unitDivisor;
    }

    @Override // o.ChartIndicator
    public final void layout(RectF rect) {
        // Gives each visible candle a slot barWidth wide, counted by column from chartRect.left.
        // For example, column 2 with barWidth 10 spans left+20 to left+30 with its center at
        // left+25.
        super.layout(rect);
        this.displayMode = this.chart.defaultDisplayMode;
        int column = 0;
        BarItem previous = null;
        for (int index = this.startIndex; index <= this.endIndex; index++) {
            if (column > 0) {
                previous = this.items.get(index - 1);
            }
            BarItem current = this.items.get(index);
            current.center = this.chartRect.left + (this.barWidth * (column + 0.5f));
            current.left = this.chartRect.left + (this.barWidth * column);
            current.right = this.chartRect.left + (this.barWidth * (column + 1));
            current.top = valueToY(current.data.volume / this.unitDivisor);
            current.color = this.chart.theme.upColor;
            // By default a bar takes the down color when the previous bar's top has a smaller y
            // than its own top.
            if (column > 0) {
                // Pulls the previous bar's right edge 1 px left of this bar, leaving a gap; the
                // last visible bar keeps its full width.
                previous.right = current.left - 1.0f;
                if (previous.top < current.top) {
                    current.color = this.chart.theme.downColor;
                }
            }
            // With candle coloring on, the candle's own direction decides the color. If close
            // equals open, the first column is up, a close above or below the previous close
            // decides the color, and an equal close repeats the previous color.
            if (this.settings.get(1).checked) {
                if (current.data.close > current.data.open) {
                    current.color = this.chart.theme.upColor;
                } else if (current.data.close < current.data.open) {
                    current.color = this.chart.theme.downColor;
                } else if (column == 0) {
                    current.color = this.chart.theme.upColor;
                } else if (current.data.close > previous.data.close) {
                    current.color = this.chart.theme.upColor;
                } else if (current.data.close < previous.data.close) {
                    current.color = this.chart.theme.downColor;
                } else {
                    current.color = previous.color;
                }
            }
            for (int line = 0; line < 5; line++) {
                // Disabled lines also get positions, computed from their value of 0; draw skips
                // them.
                current.positions[line] = valueToY(current.values[line] / this.unitDivisor);
            }
            column++;
        }
    }

    @Override // o.ChartIndicator
    public final void draw(Canvas canvas) {
        // Needs a prior layout pass. When values are scaled, the unit label goes just right of the
        // chart area, half a text height above its bottom.
        super.draw(canvas);
        if (this.unitDivisor > 1) {
            canvas.drawText(ChartTheme.decodeString("") + ChartCommon.formatUnit(this.unitDivisor), this.chartRect.right + 5.0f, this.chartRect.bottom - ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f), this.textPaint);
        }
        for (int index = this.startIndex; index <= this.endIndex; index++) {
            BarItem item = this.items.get(index);
            // Bars with zero volume are not drawn at all.
            if (item.data.volume != 0.0d) {
                this.paint.setColor(item.color);
                // A bar 2 px wide or narrower becomes a 2 px vertical line at its center instead
                // of a rectangle.
                if (item.right - item.left <= 2.0f) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(2.0f);
                    canvas.drawLine(item.center, item.top, item.center, this.chartRect.bottom, this.paint);
                } else if (this.outlineOnly) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(1.0f);
                    canvas.drawRect(item.left, item.top, item.right, this.chartRect.bottom, this.paint);
                } else {
                    this.paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(item.left, item.top, item.right, this.chartRect.bottom, this.paint);
                }
            }
        }
        this.paint.setStyle(Paint.Style.STROKE);
        // Each segment joins an item's center to the next item's center, so the loop stops before
        // endIndex. A segment starts only at index period-1 or later, so with period 5 the first
        // segment runs from index 4 to 5.
        int index = this.startIndex;
        while (true) {
            if (index >= this.endIndex) {
                break;
            }
            BarItem current = this.items.get(index);
            BarItem next = this.items.get(index + 1);
            for (int line = 0; line < 5; line++) {
                if (this.settings.get(line + 2).value != 0.0f && !(index < this.settings.get(line + 2).value - 1.0f)) {
                    this.paint.setColor(getLineColor(line + 2));
                    this.paint.setStrokeWidth(this.settings.get(line + 2).width);
                    canvas.drawLine(current.center, current.positions[line], next.center, next.positions[line], this.paint);
                }
            }
            index++;
        }
        // Labels the last visible bar's scaled volume at its top, in that bar's color.
        ValueTag.draw(canvas, this.items.get(this.endIndex).color, this.chartRect, formatValue(this.items.get(this.endIndex).data.volume / this.unitDivisor), this.items.get(this.endIndex).top);
    }

    @Override // o.ChartIndicator
    public final void drawLegend(Canvas canvas, float x, float y) {
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        String modeText = "";
        switch (this.settings.get(0).modeIndex) {
            case 0:
                modeText = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SIMPLE_LABEL.englishText != null ? ChartWord.SIMPLE_LABEL.englishText : ChartWord.SIMPLE_LABEL.localText;
                break;
            case 1:
                modeText = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.WEIGHTED_LABEL.englishText != null ? ChartWord.WEIGHTED_LABEL.englishText : ChartWord.WEIGHTED_LABEL.localText;
                break;
            case 2:
                modeText = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.EXPONENTIAL_LABEL.englishText != null ? ChartWord.EXPONENTIAL_LABEL.englishText : ChartWord.EXPONENTIAL_LABEL.localText;
                break;
            case 3:
                modeText = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.SMOOTHED_LABEL.englishText != null ? ChartWord.SMOOTHED_LABEL.englishText : ChartWord.SMOOTHED_LABEL.localText;
                break;
        }
        this.legend.text(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.VOLUME.englishText != null ? ChartWord.VOLUME.englishText : ChartWord.VOLUME.localText).textColor(this.legendTextColor).text(modeText);
        for (int line = 0; line < 5; line++) {
            if (this.settings.get(line + 2).value != 0.0f) {
                this.legend.color(getLineColor(line + 2)).text(new StringBuilder().append((int) this.settings.get(line + 2).value).toString());
            }
        }
    }

    @Override // o.ChartIndicator
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Past the last visible index, the superclass answer is used.
        if (index > this.endIndex) {
            return super.getCrosshairInfo(index);
        }
        BarItem barItem = this.items.get(index);
        ArrayList<CrosshairInfo> list = new ArrayList<>();
        list.add(new CrosshairInfo(getTitle()));
        for (int line = 0; line < 5; line++) {
            if (this.settings.get(line + 2).value != 0.0f) {
                // Before index period-1 the row shows fixed placeholder text instead of a number;
                // otherwise it shows the scaled average.
                list.add(new CrosshairInfo(TextDecoder.decode("") + ((int) this.settings.get(line + 2).value), index < this.settings.get(line + 2).value - 1.0f ? ChartTheme.decodeString("") : formatValue(barItem.values[line] / this.unitDivisor)));
            }
        }
        return list;
    }
}
