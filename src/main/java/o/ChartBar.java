package o;

/** One bar of a chart: the prices and volume of {@link app.Candle} (the same bar as the indicators read it) and its time keys. */
public class ChartBar extends app.Candle {
    /** The date (and time) the bar shows under; its time in milliseconds is {@link app.Candle#time}. */
    public String dateLabel;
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
