package app;

/** One bar of a ribbon: its value, the averages of each period (NaN before they start) and where they lie. */
public class SeriesPoint {
    public double value;
    public double[] averages;
    public float x;
    public float[] ys;
}
