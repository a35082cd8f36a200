package app;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

import java.util.List;

/** The base of the app indicators that name it so: {@link ChartIndicator} under the names these read. */
public abstract class IndicatorBase extends ChartIndicator {
    public IndicatorBase(ChartView chartView) {
        super(chartView);
    }

    /** The settings of the lines, the same list as the settings. */
    protected List<SettingInfo> lineSettings = settings;

    @Override
    public void setSettings(List<SettingInfo> list) {
        super.setSettings(list);
        lineSettings = settings;
    }

    @Override
    public void update(boolean appended, boolean removedFirst) {
        updateLatest(appended, removedFirst);
    }

    public void updateLatest(boolean appended, boolean removedFirst) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
    }

    public void drawContent(Canvas canvas) {
    }

    @Override
    public void computePositions(RectF rect) {
        computeCoordinates(rect);
    }

    public void computeCoordinates(RectF rect) {
    }

    public float toY(double value) {
        return valueToY(value);
    }
}
