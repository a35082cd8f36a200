package o;

import fcl.garnetec.ChartCommon;

final class ExitFadeDurationExtractor
        implements ChartCommon.ValueGetter {

  public static final ExitFadeDurationExtractor INSTANCE = new ExitFadeDurationExtractor();

  public ExitFadeDurationExtractor() {
  }

  @Override public final double getValue(Object item) {
    return ChartItemValues.valueOf((ChartItem) item);
  }
}
