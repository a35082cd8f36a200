package o;

import fcl.garnetec.ChartView;

/** Foreign prices: two fraction digits at or above 1, four below (ChartTopLayout.getFractionDigits). */
final class PriceFractionListener implements ChartView.FractionListener {
    static final PriceFractionListener INSTANCE = new PriceFractionListener();

    @Override
    public int fractionDigits(double value) {
        return ChartTopLayout.getFractionDigits(value);
    }
}
