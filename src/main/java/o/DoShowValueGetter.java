/*
 * Stateless singleton for `ChartCommon.notify` that casts each point to `ChartPoint` and returns
 * `PointChart.access$3800` for it; other types throw `ClassCastException`.
 */
package o;

import fcl.garnetec.ChartCommon;

final class DoShowValueGetter implements ChartCommon.notify {
   public static final DoShowValueGetter INSTANCE = new DoShowValueGetter();

   public DoShowValueGetter() {
   }

   @Override
   public final double notify(Object point) {
      return PointChart.access$3800((ChartPoint)point);
   }
}
