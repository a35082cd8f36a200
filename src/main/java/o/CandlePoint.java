/*
 * Holds one candle's pixel x, its open, high, low and close y positions, and its color.
 */
package o;

final class CandlePoint {

  public int color;
  public float x;
  public float open;
  public float high;
  public float low;
  public float close;
}
