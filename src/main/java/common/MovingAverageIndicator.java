/*
 * Computes and draws up to eight moving-average lines over candle close prices. Setting 0 picks
 * one averaging mode for all lines (simple, weighted, exponential or smoothed), and settings 1 to
 * 8 hold each line's period. recalculate builds one ChannelState per candle, and onCandleUpdated
 * keeps that list in step as candles are appended or the oldest is dropped, recomputing only the
 * newest entry. updatePositions turns visible levels into screen coordinates, which draw joins
 * with segments, while updateValueRange widens the vertical range to fit them. The channels list
 * must stay index-aligned with candles, since both are read with the same index.
 */
package common;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MovingAverageIndicator extends ChartIndicator {


    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        // Keeps the canvas and start position on the legend object; the mode label is drawn first,
        // then each active line's period in that line's colour.
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        String text = "";
        ChartWord word;

        // Only indexes 0 to 3 set text, and applySettings clamps modeIndex into that range, so an
        // unclamped index would leave the label empty.
        switch (settings.get(0).modeIndex) {
            case 0:
                word = ChartWord.MA_LEGEND_SIMPLE;
                // English text is used only when English is the current language and the word has
                // an English form; otherwise the default text is shown.
                text = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && word.englishText != null ? word.englishText : word.defaultText;
                break;
            case 1:
                word = ChartWord.MA_LEGEND_WEIGHTED;
                text = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && word.englishText != null ? word.englishText : word.defaultText;
                break;
            case 2:
                word = ChartWord.MA_LEGEND_EXPONENTIAL;
                text = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && word.englishText != null ? word.englishText : word.defaultText;
                break;
            case 3:
                word = ChartWord.MA_LEGEND_SMOOTHED;
                text = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && word.englishText != null ? word.englishText : word.defaultText;
                break;
        }

        this.legend.drawText(text);

        // Settings 1..8 hold the period of each line; a period of 0 hides the line.
        for (int i = 0; i < 8; ++i) {
            if (settings.get(i + 1).value != 0) {
                // With the default settings this draws the periods 5, 10, 20, 60 and 120, each in
                // its line's colour, and skips the three lines set to 0.
                this.legend.withColor(this.lineColor(i + 1)).drawText(String.valueOf((int) settings.get(i + 1).value));
            }
        }
    }

    /**
     * One ChannelState per candle, in candle order; the exponential and smoothed averages also
     * receive this list along with a ReadExponentialLevel for the line being computed.
     */
    private ArrayList<ChannelState> channels = new ArrayList<>();

    public MovingAverageIndicator(ChartView chartView) {
        super(chartView);
    }

    public static List<SettingInfo> createDefaultSettings() {
        // Builds nine settings: index 0 is the mode picker and indexes 1 to 8 are the lines, in
        // the order every loop over settings expects.
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord typeWord = ChartWord.MA_TYPE;
        String typeLabel = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && typeWord.englishText != null ? typeWord.englishText : typeWord.defaultText;
        ChartWord simple = ChartWord.MA_TYPE_SIMPLE;
        ChartWord weighted = ChartWord.MA_TYPE_WEIGHTED;
        ChartWord exponential = ChartWord.MA_TYPE_EXPONENTIAL;
        ChartWord smoothed = ChartWord.MA_TYPE_SMOOTHED;
        // The order of these names must match the mode switches: 0 simple, 1 weighted, 2
        // exponential, 3 smoothed.
        String[] modeNames = new String[]{
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && simple.englishText != null ? simple.englishText : simple.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && weighted.englishText != null ? weighted.englishText : weighted.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && exponential.englishText != null ? exponential.englishText : exponential.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && smoothed.englishText != null ? smoothed.englishText : smoothed.defaultText
        };
        arrayList.add(new SettingInfo(typeLabel, modeNames));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 5.0f, ChartCommon.firstLineColor, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 10.0f, ChartCommon.secondLineColor, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 20.0f, ChartCommon.thirdLineColor, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 60.0f, ChartCommon.fourthLineColor, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 120.0f, ChartCommon.fifthLineColor, 2.0f, false));
        // The last three lines start with period 0, so they are neither computed, drawn nor listed
        // until a period is set.
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 0.0f, -16732080, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 0.0f, -4194304, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 0.0f, -16731920, 2.0f, false));
        return arrayList;
    }

    @Override
    public final String getLabel() {
        return TextDecoder.decode("");
    }

    // Value accessors used by the average calculations.
    static double access$3000(int line, ChannelState channelState) {
        // Returns one line's stored level; the line index must be 0 to 7 to fit the eight-slot
        // array.
        return channelState.levels[line];
    }

    static double candleValue(CandleData candle) {
        return candle.close;
    }

    static double access$3100(CandleData candle) {
        return candle.close;
    }

    static double access$3200(CandleData candle) {
        return candle.close;
    }

    static double access$3300(int line, ChannelState channelState) {
        return channelState.levels[line];
    }

    static double channelLevel(int line, ChannelState channelState) {
        return channelState.levels[line];
    }

    /**
     * LineIndicatorStateValue calls this accessor, so every average in this class is taken over
     * close prices.
     */
    static double access$3400(CandleData candle) {
        return candle.close;
    }

    static double access$3500(CandleData candle) {
        return candle.close;
    }

    static double access$3600(int line, ChannelState channelState) {
        return channelState.levels[line];
    }

    static double access$3700(CandleData candle) {
        return candle.close;
    }

    static double access$3800(CandleData candle) {
        return candle.close;
    }

    static double access$3900(CandleData candle) {
        return candle.close;
    }

    @Override
    public final void onCandleUpdated(boolean appended, boolean removedFirst) {
        // An appended candle gets an empty state before the oldest is removed, so the list length
        // keeps matching the candle count.
        if (appended) {
            this.channels.add(new ChannelState());
        }

        if (removedFirst) {
            this.channels.remove(0);
        }

        // Requires at least one state in the list; when neither flag is set the newest entry is
        // recomputed in place, as for a live update of the last candle.
        int indexLast = this.channels.size() - 1;
        ChannelState channelState = this.channels.get(indexLast);
        for (int i = 0; i < 8; i++) {
            int value = (int) settings.get(i + 1).value;
            // A line with period 0 is skipped, so its level stays 0 in a new state or keeps its
            // earlier value.
            if (value == 0) {
                continue;
            }

            switch (settings.get(0).modeIndex) {
                case 0:
                    channelState.levels[i] = ChartCommon.simpleAverage(this.candles, indexLast, 0, value, LineIndicatorStateValue.INSTANCE);
                    break;
                case 1:
                    channelState.levels[i] = ChartCommon.weightedAverage(this.candles, indexLast, value, LineIndicatorStateValue.INSTANCE);
                    break;
                case 2:
                    // Unlike recalculate, the state at indexLast is already in channels when these
                    // two averages run.
                    channelState.levels[i] = ChartCommon.exponentialAverage(this.candles, this.channels, indexLast, 0, value, LineIndicatorStateValue.INSTANCE, new ReadExponentialLevel(i));
                    break;
                case 3:
                    channelState.levels[i] = ChartCommon.smoothedAverage(this.candles, this.channels, indexLast, 0, value, LineIndicatorStateValue.INSTANCE, new ReadExponentialLevel(i));
                    break;
            }
        }
    }

    @Override
    public final void recalculate() {
        // Every state is rebuilt from scratch, so results do not depend on earlier incremental
        // updates.
        this.channels.clear();
        int size = this.candles.size();
        if (size == 0) {
            return;
        }

        // Each state is filled before being added, so while candle i is computed channels holds
        // only entries 0 to i-1.
        for (int i = 0; i < size; i++) {
            ChannelState channelState = new ChannelState();
            for (int j = 0; j < 8; j++) {
                int value = (int) settings.get(j + 1).value;
                if (value == 0) {
                    continue;
                }

                switch (settings.get(0).modeIndex) {
                    case 0:
                        channelState.levels[j] = ChartCommon.simpleAverage(this.candles, i, 0, value, LineIndicatorStateValue.INSTANCE);
                        break;
                    case 1:
                        channelState.levels[j] = ChartCommon.weightedAverage(this.candles, i, value, LineIndicatorStateValue.INSTANCE);
                        break;
                    case 2:
                        channelState.levels[j] = ChartCommon.exponentialAverage(this.candles, this.channels, i, 0, value, LineIndicatorStateValue.INSTANCE, new ReadExponentialLevel(j));
                        break;
                    case 3:
                        channelState.levels[j] = ChartCommon.smoothedAverage(this.candles, this.channels, i, 0, value, LineIndicatorStateValue.INSTANCE, new ReadExponentialLevel(j));
                        break;
                }
            }
            this.channels.add(channelState);
        }
    }

    @Override
    public final void updatePositions(RectF rectF) {
        super.updatePositions(rectF);
        // offset counts slots from the first visible candle, so x is the centre of its slot: with
        // left 100 and candleWidth 10, the first visible x is 105, the next 115.
        int offset = 0;
        for (int index = this.firstVisibleIndex; index <= this.lastVisibleIndex; index++) {
            ChannelState channelState = this.channels.get(index);
            channelState.x = this.chartRect.left + (((float) offset + 0.5f) * this.candleWidth);
            for (int line = 0; line < 8; line++) {
                // All eight slots are converted, including hidden lines whose level is unused.
                channelState.points[line] = valueToY(channelState.levels[line]);
            }
            offset++;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        for (int i = 0; i < 8; i++) {
            int columnIndex = i + 1;
            if (settings.get(columnIndex).value == 0.0) {
                continue;
            }

            // Each active line is drawn with its own setting's colour and width.
            this.linePaint.setColor(this.lineColor(columnIndex));
            this.linePaint.setStrokeWidth(settings.get(columnIndex).width);

            // Each segment joins candle j to j+1, so the loop stops one short of lastVisibleIndex
            // to keep j+1 in range.
            for (int j = this.firstVisibleIndex; j <= this.lastVisibleIndex - 1; j++) {
                // Skip candles before the first full period.
                if (j < settings.get(columnIndex).value - 1.0f) {
                    continue;
                }
                ChannelState first = this.channels.get(j);
                ChannelState second = this.channels.get(j + 1);
                canvas.drawLine(first.x, first.points[i], second.x, second.points[i], this.linePaint);
            }
        }
    }

    @Override
    public final void updateValueRange(int fromIndex, int toIndex) {
        // Once the base range is set, each visible level of an active line can only widen maxValue
        // and minValue.
        super.updateValueRange(fromIndex, toIndex);
        for (int columnIndex = 0; columnIndex < 8; columnIndex++) {
            if (settings.get(columnIndex + 1).value == 0.0) {
                continue;
            }
            for (int j = this.firstVisibleIndex; j <= this.lastVisibleIndex; j++) {
                // Indexes before period-1 are left out because fewer than period candles exist up
                // to them: with period 5, indexes 0 to 3 are ignored.
                if (j < settings.get(columnIndex + 1).value - 1.0f) {
                    continue;
                }
                this.maxValue = Math.max(this.maxValue, this.channels.get(j).levels[columnIndex]);
                this.minValue = Math.min(this.minValue, this.channels.get(j).levels[columnIndex]);
            }
        }
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);

        ChartWord simple = ChartWord.MA_TYPE_SIMPLE;
        ChartWord weighted = ChartWord.MA_TYPE_WEIGHTED;
        ChartWord exponential = ChartWord.MA_TYPE_EXPONENTIAL;
        ChartWord smoothed = ChartWord.MA_TYPE_SMOOTHED;
        // Mode names are rebuilt so the picker follows the current language even for saved
        // settings.
        list.get(0).modeList = new String[]{
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && simple.englishText != null ? simple.englishText : simple.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && weighted.englishText != null ? weighted.englishText : weighted.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && exponential.englishText != null ? exponential.englishText : exponential.defaultText,
                ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                        && smoothed.englishText != null ? smoothed.englishText : smoothed.defaultText
        };

        // Clamping keeps modeIndex within the four cases every switch handles; for example 7
        // becomes 3 and -1 becomes 0.
        if (list.get(0).modeIndex < 0) {
            list.get(0).modeIndex = 0;
        } else if (list.get(0).modeIndex > 3) {
            list.get(0).modeIndex = 3;
        }

        // A negative period becomes 0, which hides that line; fractional periods are kept, and the
        // calculations truncate them with (int) while draw and updateValueRange compare against
        // the float.
        if (list.get(1).value < 0.0f) {
            list.get(1).value = 0.0f;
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
        if (list.get(7).value < 0.0f) {
            list.get(7).value = 0.0f;
        }
        if (list.get(8).value < 0.0f) {
            list.get(8).value = 0.0f;
        }
    }

    @Override
    public final String getTitle() {
        // The title uses English text only when English is current and the word has an English
        // form.
        ChartWord word = ChartWord.MOVING_AVERAGE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null) {
            return word.englishText;
        }
        return word.defaultText;
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int modifiedIndex) {
        // Indexes past the last visible candle are handed to the base class.
        if (modifiedIndex > this.lastVisibleIndex) {
            return super.getCrosshairInfo(modifiedIndex);
        }

        ChannelState channelState = this.channels.get(modifiedIndex);
        ArrayList<CrosshairInfo> arrayList = new ArrayList<>();
        arrayList.add(new CrosshairInfo(crosshairHeader()));
        // i runs from 0 to 7 while indexCount is the matching setting index 1 to 8; lines with
        // period 0 add no row.
        int i = 0;
        while (true) {
            int indexCount = i + 1;
            if (settings.get(indexCount).value == 0) {
                i = indexCount;
            } else {
                // Each row's label ends with the period; before the first full period the value is
                // a fixed decoded text, after it the formatted level: with period 10, index 5 gets
                // the text and index 9 the level.
                arrayList.add(new CrosshairInfo(TextDecoder.decode("") + ((int) settings.get(indexCount).value), modifiedIndex < settings.get(indexCount).value - 1.0f ? TextDecoder.decode("") : this.valueFormatter.format(channelState.levels[i], true)));
                i = indexCount;
            }
            // The loop ends after the eighth line, so at most nine rows are returned, the header
            // included.
            if (i >= 8) {
                break;
            }
        }
        return arrayList;
    }
}
