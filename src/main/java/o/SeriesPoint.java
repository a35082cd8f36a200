package o;

public final class SeriesPoint {
    public float width;
    public double value;
    public float[] xs;
    public double[] ys;
    // Screen y of the signal line.
    public float signalY;
    // Average minus the average a shift earlier.
    public double change;
    // Screen y of the change line.
    public float changeY;
    public double average;
    public double signal;
    // Screen x of this point.
    public float x;

    public SeriesPoint() {
    }

    SeriesPoint(byte b) {
        this();
    }
}
