/*
 * Draws horizontal reference lines across the chart area, each at the y position of a fixed value,
 * with an optional text label at the left edge and the formatted value just past the right edge.
 * Callers add LineSpec entries with addSpecs and drop them by id with removeByIds. layout turns
 * each value into a y coordinate through getY, and draw uses those cached coordinates, so layout
 * has to run after the specs or the value range change and before drawing. Each id's color, width
 * and visibility come from the inherited lineSettings and getLineColor.
 */
package o;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;

import java.util.ArrayList;

public final class SeparatorLineDrawer extends ChartLayer {
    public static final String KEY = StringDecoder.decode("");
    /**
     * Lines in insertion order; the same spec or id may appear more than once.
     */
    private ArrayList<LineItem> items = new ArrayList<>();

    /**
     * Pairs a spec with the y coordinate last computed for it by layout; y stays 0 until layout
     * runs.
     */
    public static final class LineItem {
        public float y;
        public LineSpec spec;

        public LineItem(LineSpec originalSpec) {
            this.spec = originalSpec;
        }
    }

    public SeparatorLineDrawer(ChartView chart) {
        super(chart);
        this.overlay = true;
    }

    public final void addSpecs(LineSpec... lineSpecs) {
        for (LineSpec lineSpec : lineSpecs) {
            this.items.add(new LineItem(lineSpec));
        }
    }

    /**
     * Removes every item whose spec id is in the given list. After a removal the index is stepped
     * back, so the following index++ leaves it unchanged and the element that shifted into the
     * slot is checked too. For example, ids [1,1,2] with removeByIds(1) remove at index 0 twice,
     * leaving [2].
     */
    public final void removeByIds(int... id) {
        int index = 0;
        while (index < this.items.size()) {
            for (int i : id) {
                if (this.items.get(index).spec.id == i) {
                    this.items.remove(index);
                    index--;
                    break;
                }
            }
            index++;
        }
    }

    @Override
    public final void onStateChanged(boolean enabled, boolean dummy) {
    }

    @Override
    public final void layout(RectF rect) {
        super.layout(rect);
        for (LineItem i : this.items) {
            i.y = getY(i.spec.value);
        }
    }

    @Override
    public final boolean onTouch(float mxd, float myd) {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.linePaint.reset();
        for (LineItem item : this.items) {
            // Skips lines whose value is outside the current min to max range or whose id is
            // unchecked in lineSettings.
            if (!(item.spec.value < this.minValue || item.spec.value > this.maxValue || !lineSettings.get(item.spec.id).checked)) {
                this.linePaint.setColor(getLineColor(item.spec.id));
                this.linePaint.setStrokeWidth(lineSettings.get(item.spec.id).width);
                canvas.drawLine(this.chartRect.left, item.y, this.chartRect.right, item.y, this.linePaint);
                LabelBox tDrawer = this.labelDrawer;
                tDrawer.textColor = getLineColor(item.spec.id);
                tDrawer.backgroundColor = -1;
                this.labelDrawer.gravity = 19;
                if (!TextUtils.isEmpty(item.spec.label)) {
                    LabelBox tDrawer2 = this.labelDrawer;
                    tDrawer2.paddingX = 0.0f;
                    tDrawer2.paddingY = 0.0f;
                    this.labelDrawer.drawLabel(canvas, this.chartRect.left, item.y, item.spec.label);
                }
                String labelText = this.valueFormatter.format(item.spec.value, false);
                this.labelDrawer.setFormat(LabelFormats.get(""));
                this.labelDrawer.drawLabel(canvas, this.chartRect.right + 5.0f, item.y, labelText);
            }
        }
    }

    @Override
    public final String getTitle() {
        ChartWord chartWord = ChartWord.onConnectionFailed;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH) {
            if (chartWord.onConnected != null) {
                return chartWord.onConnected;
            }
        }
        return chartWord.MediaBrowserCompat$ItemReceiver;
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("");
    }

    public static final class LineSpec {
        public int id;
        public String label;
        public double value;

        private LineSpec(int id, String label, double value, byte unused) {
            this.id = id;
            this.label = label;
            this.value = value;
        }

        public LineSpec(int id, String label, double value) {
            this(id, label, value, (byte) 0);
        }
    }
}
