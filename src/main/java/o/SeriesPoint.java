package o;

public final class SeriesPoint {
    public float width;
    public double value;
    public float[] xs;
    public double[] ys;
}
