/*
 * One sample of an indicator series: raw value plus screen coordinates.
 */
package o;

final class IndicatorPoint {
    public float x;
    public long value;
    public float y;
}
