/*
 * Plain holder for one candle's pixel coordinates and draw color.
 */
package o;

final class CandleBar
{
  float bodyBottom;
  float bodyTop;
  int color;
  float left;
  float right;
  float yClose;
  float yHigh;
  float yLow;
}
