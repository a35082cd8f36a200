package o;

import android.graphics.RectF;

import fcl.garnetec.ChartView;

/** An indicator pane's value axis: {@link ChartIndicator} that maps values to heights and back through positionOf/valueAt. */
public abstract class ValueAxis extends ChartIndicator {
    protected final RectF bounds = chartRect;

    public ValueAxis(ChartView view) {
        super(view);
    }

    @Override
    public float valueToY(double value) {
        return positionOf(value);
    }

    /** The height of the value: maxValue at the top of the pane, minValue at the bottom. */
    public float positionOf(double value) {
        return super.valueToY(value);
    }

    /** The value at the height (the inverse of positionOf). */
    public double valueAt(float y) {
        if (!(maxValue > minValue)) {
            return maxValue;
        }
        return maxValue - (y - bounds.top) / bounds.height() * (maxValue - minValue);
    }
}
