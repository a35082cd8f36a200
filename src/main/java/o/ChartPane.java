package o;

import android.graphics.RectF;

/** A pane of the chart as the crosshair and the drawing tools see it: its bounds and its value scale. */
public interface ChartPane {
    RectF getBounds();

    float yForValue(double value);

    double valueAtY(float y);

    String getKey();

    /** The price pane's name for the same scale. */
    default float yForPrice(double price) {
        return yForValue(price);
    }
}
