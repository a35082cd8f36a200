package app;

import android.graphics.Canvas;

import java.util.List;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

/** A line drawable with settings of its own, each line in its setting's colour, and a legend label. */
public abstract class ChartDrawable extends ChartLineDrawable {
    protected List<SettingInfo> SettingInfoList = settings;
    protected final LabelHelper labelHelper;

    public ChartDrawable(ChartView chartView) {
        super(chartView);
        labelHelper = new LabelHelper(ChartCommon.dpToPx(chartView.getContext(), 10.0f));
    }

    @Override
    public void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        SettingInfoList = list;
    }

    public int getSeriesColor(int index) {
        return getLineColor(index);
    }

    @Override
    public void drawTitle(Canvas canvas, float x, float y) {
        draw(canvas, x, y);
    }

    /** Draws the legend label at the given position. */
    public void draw(Canvas canvas, float left, float top) {
    }
}
