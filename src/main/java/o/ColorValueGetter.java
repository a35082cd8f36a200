/*
 * Stateless singleton for `ChartCommon.notify` that casts each point to `ColorChartPoint` and
 * returns `ColorChart.access$3800` for it; other types throw `ClassCastException`.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorValueGetter implements ChartCommon.notify {
   public static final ColorValueGetter INSTANCE = new ColorValueGetter();

   public ColorValueGetter() {
   }

   @Override
   public final double notify(Object point) {
      return ColorChart.access$3800((ColorChartPoint)point);
   }
}
