package o;

final class ChangeRatePoint {
    /** The X. */
    public float x;
    /** The Y. */
    public float y;
    /** The Value. */
    public double value;
}
