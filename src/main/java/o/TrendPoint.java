/*
 * Holds one block's prices and direction, plus its layout rectangle and color.
 */
package o;

final class TrendPoint {
    public double open;
    public double close;
    public boolean rising;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int color;
}
