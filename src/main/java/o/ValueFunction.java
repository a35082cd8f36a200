/*
 * Reads a ValueSeries point's value at a fixed index by passing both to ValueSeries.access$3200.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ValueFunction implements ChartCommon.ValueGetter
{
  private final int index;

  public ValueFunction(int index)
  {
    this.index = index;
  }

  @Override public final double getValue(Object item) {
    return ValueSeries.access$3200(index, (ValueSeries$Point) item);
  }
}
