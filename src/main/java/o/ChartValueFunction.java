/*
 * Adapts ChartData.valueOf to ChartCommon.ValueFunction so the chart can read each
 * ChartData.Item's value; the class holds no state, so INSTANCE can be shared.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ChartValueFunction implements ChartCommon.ValueFunction {
   public static final ChartValueFunction INSTANCE = new ChartValueFunction();

   public ChartValueFunction() {}

   @Override
   public final double apply(Object item) {
      return ChartData.valueOf((ChartData.Item)item);
   }
}
