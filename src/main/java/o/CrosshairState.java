package o;

/** Where a crosshair or a drawing tool stands: its two points by bar (key, time, offset past the last bar) and value. */
public class CrosshairState {
    public String title;
    public String chartKey;
    public String paneKey;
    public long startTime;
    public long endTime;
    public long startBarTime;
    public long endBarTime;
    public String startIndexKey;
    public String startIndexSubKey;
    public String endIndexKey;
    public String endIndexSubKey;
    public int startOffset;
    public int endOffset;
    public double startValue;
    public double endValue;

    public CrosshairState() {
    }

    public CrosshairState(CrosshairState other) {
        title = other.title;
        chartKey = other.chartKey;
        paneKey = other.paneKey;
        startTime = other.startTime;
        endTime = other.endTime;
        startBarTime = other.startBarTime;
        endBarTime = other.endBarTime;
        startIndexKey = other.startIndexKey;
        startIndexSubKey = other.startIndexSubKey;
        endIndexKey = other.endIndexKey;
        endIndexSubKey = other.endIndexSubKey;
        startOffset = other.startOffset;
        endOffset = other.endOffset;
        startValue = other.startValue;
        endValue = other.endValue;
    }
}
