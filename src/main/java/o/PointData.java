package o;

/**
 * One point per candle: layout fills x and y, and calculate or onDataChanged fills value.
 */
final class PointData {
    public float x;
    public float y;
    public double value;
    PointData() {
    }
}
