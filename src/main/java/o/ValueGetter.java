package o;

import fcl.garnetec.ChartCommon;

// Reads the value of a series entry.
final class ValueGetter implements ChartCommon.ValueSelector {
	public static final ValueGetter INSTANCE = new ValueGetter();

	public ValueGetter() {
	}

	@Override
	public final double select(Object item) {
		return ChartDataSet.Series.access$3000((ChartDataSet.Series.Entry) item);
	}
}
