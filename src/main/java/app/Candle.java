package app;

/** A bar of the chart as the indicators read it: open, high, low, close and volume. */
public class Candle {
    public double open;
    public double high;
    public double low;
    public double close;
    public long volume;

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String format(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static String decodeString(String s) {
        return format(s);
    }
}
