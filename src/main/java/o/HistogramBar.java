/*
 * Holds one histogram bar's screen rectangle, value and paint color.
 */
package o;

final class HistogramBar {
   public float top;
   public long value;
   public float bottom;
   public float left;
   public float right;
   public int color;
}
