package o;

import fcl.garnetec.ChartCommon;

/** The price of an item, which StandardDeviationBand averages (calculate). */
final class ExitFadeDurationExtractor
        implements ChartCommon.ValueGetter {

  public static final ExitFadeDurationExtractor INSTANCE = new ExitFadeDurationExtractor();

  public ExitFadeDurationExtractor() {
  }

  @Override public final double getValue(Object item) {
    return StandardDeviationBand.priceOf((ChartItem) item);
  }
}
