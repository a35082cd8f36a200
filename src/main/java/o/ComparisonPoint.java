package o;

final class ComparisonPoint {
    ChartPoint data;
    float x;
    float yHigh;
    float yLow;

    private ComparisonPoint() {
    }

    ComparisonPoint(byte b) {
        this();
    }
}
