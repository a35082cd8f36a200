package chart;

/** A bar of the chart as the indicators read it: open, high, low, close and volume. */
public class PriceBar {
    public double open;
    public double high;
    public double low;
    public double close;
    public long volume;

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
