/*
 * Holds one bar's computed indicator values and its pixel position.
 */
package o;

final class ChartEntry {
    public float x;
    public double ratio;
    public double denominator;
    public double numerator;
    public double ratioSum;
    public float y;

    ChartEntry() {
    }
}
