package o;

/** One bar of a chart: its prices, volume and time keys. */
public class ChartBar {
    public double open;
    public double high;
    public double low;
    public double close;
    public long volume;
    public String time;
    public String indexKey;
    public String indexSubKey;

    public ChartBar() {
    }

    public ChartBar(double open, double high, double low, double close, long volume) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
