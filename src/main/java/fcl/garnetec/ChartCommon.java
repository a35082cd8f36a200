package fcl.garnetec;

import android.content.Context;
import android.graphics.Color;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The chart's shared arithmetic: moving averages over a series (each value read through a getter,
 * the average of the bar before read back from the result list) and number formatting.
 * An average is 0 until {@code start + period - 1}, the first bar that has a full period.
 */
public final class ChartCommon {
    public static final int UP_COLOR = Color.rgb(231, 25, 9);
    public static final int DOWN_COLOR = Color.rgb(0, 94, 204);
    public static final int DEFAULT_COLOR = Color.rgb(128, 128, 128);
    public static final int LINE_COLOR_1 = Color.rgb(231, 25, 9);
    public static final int LINE_COLOR_2 = Color.rgb(239, 174, 0);
    public static final int LINE_COLOR_3 = Color.rgb(44, 160, 0);
    public static final int LINE_COLOR_4 = Color.rgb(0, 94, 204);
    public static final int LINE_COLOR_5 = Color.rgb(142, 42, 191);
    public static final int defaultColor = DEFAULT_COLOR;
    public static final int lineColor = LINE_COLOR_1;
    public static final int firstLineColor = LINE_COLOR_1;
    public static final int secondLineColor = LINE_COLOR_2;
    public static final int thirdLineColor = LINE_COLOR_3;
    public static final int fourthLineColor = LINE_COLOR_4;
    public static final int fifthLineColor = LINE_COLOR_5;

    /** The drawing tools of the tool box, set as the tags of its buttons. */
    public enum ButtonTag { TREND_LINE, HORIZONTAL_LINE, DIAGONAL_LINE, RECTANGLE, OVAL, TRIANGLE, TEXT, RATE, DIVIDE_3, DIVIDE_4, UNDO_ONE, UNDO_ALL }

    /** Reads one number from an item of a series. The other readers are the same, under the names their implementers give the method. */
    public interface ValueGetter<T> { double getValue(T item); }

    public interface ValueSelector<T> extends ValueGetter<T> {
        @Override
        default double getValue(T item) { return select(item); }

        default double select(T item) { return getValue(item); }
    }

    public interface ICallback<T> extends ValueGetter<T> {
        @Override
        default double getValue(T item) { return value(item); }

        double value(T item);
    }

    public interface notify<T> extends ValueGetter<T> {
        @Override
        default double getValue(T item) { return notify(item); }

        double notify(T item);
    }

    private ChartCommon() {
    }

    /** Simple average of the {@code period} values ending at {@code index}. */
    public static <T> double simpleAverage(List<T> items, int index, int start, int period, ValueGetter<? super T> value) {
        if (period < 1 || index < start + period - 1) {
            return 0.0;
        }
        double sum = 0.0;
        for (int i = index - period + 1; i <= index; i++) {
            sum += value.getValue(items.get(i));
        }
        return sum / period;
    }

    public static <T> double INotificationSideChannel$Default(List<T> items, int index, int start, int period, ValueGetter<? super T> value) {
        return simpleAverage(items, index, start, period, value);
    }

    public static <T> double simpleMovingAverage(List<T> items, int index, int start, int period, ValueGetter<? super T> value) {
        return simpleAverage(items, index, start, period, value);
    }

    public static <T> double movingAverage(List<T> items, int index, int start, int period, ValueGetter<? super T> value) {
        return simpleAverage(items, index, start, period, value);
    }

    public static <T, P> double movingAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return exponentialAverage(items, levels, index, start, period, value, level);
    }

    public static <T, P> double calculateAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return exponentialAverage(items, levels, index, start, period, value, level);
    }

    /** Weighted average: the latest value weighs {@code period}, the oldest 1. */
    public static <T> double weightedAverage(List<T> items, int index, int period, ValueGetter<? super T> value) {
        if (period < 1 || index < period - 1) {
            return 0.0;
        }
        double sum = 0.0;
        for (int w = 1; w <= period; w++) {
            sum += w * value.getValue(items.get(index - period + w));
        }
        return sum / (period * (period + 1) / 2.0);
    }

    public static <T> double weightedMovingAverage(List<T> items, int index, int period, ValueGetter<? super T> value) {
        return weightedAverage(items, index, period, value);
    }

    /** Exponential average: seeded with the simple average, then {@code prev + (v - prev) * 2 / (period + 1)}. */
    public static <T, P> double exponentialAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return recursiveAverage(items, levels, index, start, period, value, level, 2.0 / (period + 1));
    }

    public static <T, P> double calculateEma(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return exponentialAverage(items, levels, index, start, period, value, level);
    }

    public static <T, P> double exponentialMovingAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return exponentialAverage(items, levels, index, start, period, value, level);
    }

    public static <T, P> double smooth(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return exponentialAverage(items, levels, index, start, period, value, level);
    }

    /** Smoothed (Wilder's) average: seeded with the simple average, then {@code (prev * (period - 1) + v) / period}. */
    public static <T, P> double smoothedAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return recursiveAverage(items, levels, index, start, period, value, level, 1.0 / period);
    }

    public static <T, P> double smoothedMovingAverage(List<T> items, List<P> levels, int index, int start, int period, ValueGetter<? super T> value, ValueGetter<? super P> level) {
        return smoothedAverage(items, levels, index, start, period, value, level);
    }

    private static <T, P> double recursiveAverage(List<T> items, List<P> levels, int index, int start, int period,
                                                  ValueGetter<? super T> value, ValueGetter<? super P> level, double weight) {
        int first = start + period - 1;
        if (period < 1 || index < first) {
            return 0.0;
        }
        if (index == first) {
            double sum = 0.0;
            for (int i = start; i <= index; i++) {
                sum += value.getValue(items.get(i));
            }
            return sum / period;
        }
        double previous = level.getValue(levels.get(index - 1));
        return previous + (value.getValue(items.get(index)) - previous) * weight;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float scaleTextSize(float size, float scale) {
        return size * scale;
    }

    /** The value rounded half up to {@code digits} decimals, with thousands separators. */
    public static String formatDecimal(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        DecimalFormat format = new DecimalFormat(digits > 0 ? "#,##0." + "0".repeat(digits) : "#,##0");
        return format.format(BigDecimal.valueOf(value).setScale(Math.max(digits, 0), RoundingMode.HALF_UP));
    }

    public static String formatNumber(double value, int digits) {
        return formatDecimal(value, digits);
    }

    /** The label of the unit the values of a pane are divided by (e.g. "1,000"). */
    public static String cancel(int divisor) {
        return formatUnit(divisor);
    }

    public static String formatUnit(int divisor) {
        return formatDecimal(divisor, 0);
    }

    public static String formatInteger(long value) {
        return formatDecimal(value, 0);
    }
}
