/*
 * Holds one slot's five indicator values and their screen coordinates.
 */
package chart;

final class SeriesPoint {
    public float yMa120;
    public float yMa20;
    public float yMa10;
    public float yMa5;
    public float x;
    public double ma120;
    public double ma60;
    public double ma20;
    public double ma10;
    public double ma5;

    public float yMa60;
}
