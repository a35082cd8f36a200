/*
 * Per-candle values of lines A and B, plus their screen x and y positions.
 */
package app;

final class PercentPoint {
    public double percentA;
    public double percentB;
    public float x;
    public float y1;
    public float y2;

    PercentPoint() {
    }
}
