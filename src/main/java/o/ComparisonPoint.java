/*
 * Mutable holder for one compared bar and its screen x and high and low y positions.
 */
package o;

final class ComparisonPoint {
    ChartBar data;
    float x;
    float yHigh;
    float yLow;

    private ComparisonPoint() {
    }

    ComparisonPoint(byte b) {
        this();
    }
}
