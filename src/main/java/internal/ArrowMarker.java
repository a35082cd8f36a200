/*
 * Holds one bar's arrow position, trend, price extremes, color and visibility.
 */
package internal;

final class ArrowMarker {
  public float x;
  public float y;
  public int trend;
  public double valueHigh;
  public double valueLow;
  public int kind;
  public int color;
  public boolean visible;

}
