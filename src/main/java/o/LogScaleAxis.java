/*
 * Extends ValueAxis with an optional logarithmic mapping between values and vertical positions,
 * switched on through setFlag. When the mapping is active, maxValue maps to bounds.top and
 * minValue to bounds.bottom, and equal value ratios give equal distances. A minimum below about
 * 1e-8 is handled by temporarily shifting the range and the value so the logarithm stays defined.
 */
package o;

import fcl.garnetec.ChartView;

public abstract class LogScaleAxis extends ValueAxis {
   private boolean logActive = false;
   public boolean enabled = true;

   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final float positionOf(double value) {
      if(this.logActive) {
         if(minValue >= 9.99999993922529E-9) {
            // For example, with min 1, max 100, top 0 and bottom 200, the value 10 gives
            // log10(10)/log10(100) = 0.5, which maps to 100; the value 100 maps to top.
            return (float)(Math.log10(maxValue / value) / Math.log10(maxValue / minValue)) * (bounds.bottom - bounds.top) + bounds.top;
         } else {
            // Shift the range so the logarithm stays defined for non-positive minimums.
            double shift = 9.99999993922529E-9 - minValue;
            maxValue += shift;
            minValue += shift;
            // The recursive call sees minValue at the threshold and takes the direct branch, and
            // the shared range fields are restored right after.
            float position = this.positionOf(value + shift);
            maxValue -= shift;
            minValue -= shift;
            return position;
         }
      } else {
         return super.positionOf(value);
      }
   }

   @Override
   public final void setFlag(int flag, boolean value) {
      super.setFlag(flag, value);
      // Flag 2 switches logarithmic scaling.
      if(flag == 2) {
         this.logActive = value;
      }
   }

   @Override
   public final double valueAt(float y) {
      if(this.logActive) {
         if(minValue >= 9.99999993922529E-9) {
            // This is the inverse of positionOf: with min 1, max 100, top 0 and bottom 200, y =
            // 100 gives 100 * 0.01^0.5 = 10.
            return maxValue * Math.pow(minValue / maxValue, (y - bounds.top) / (bounds.bottom - bounds.top));
         } else {
            // Shift the range so the logarithm stays defined for non-positive minimums.
            double shift = 9.99999993922529E-9 - minValue;
            maxValue += shift;
            minValue += shift;
            double value = this.valueAt(y);
            maxValue -= shift;
            minValue -= shift;
            // The result is shifted back so it lies in the caller's unshifted range.
            return value - shift;
         }
      } else {
         return super.valueAt(y);
      }
   }

   public LogScaleAxis(ChartView view) {
      super(view);
   }
}
