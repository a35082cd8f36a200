package chart;

/** A bar of the chart as the indicators read it: open, high, low, close and volume. */
public class Candle {
    public double open;
    public double high;
    public double low;
    public double close;
    public long volume;
}
