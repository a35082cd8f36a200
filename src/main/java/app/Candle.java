package app;

/** A bar of the chart as the app indicators read it: the same bar as {@link common.CandleData}. */
public class Candle extends common.CandleData {
    /** The bar's time in milliseconds. */
    public long time;

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String format(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static String decodeString(String s) {
        return format(s);
    }
}
