package o;

final class SeriesPoint {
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

    private SeriesPoint() {
    }

    SeriesPoint(byte b) {
        this();
    }
}
