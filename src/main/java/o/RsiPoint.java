/*
 * Mutable per-bar record holding up and down deviations, their averages, the indicator value and
 * the screen position.
 */
package o;

final class RsiPoint {
   public double avgUp;
   public double avgDown;
   public double up;
   public double down;
   public double value;
   public double gain;
   public double loss;
   public double rsi;
   public double rs;
   public float x;
   public float y;

   RsiPoint() {
   }

   RsiPoint(byte unused) {
      this();
   }
}
