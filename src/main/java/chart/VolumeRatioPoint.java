/*
 * Holds one volume ratio value and its screen position. x and y are set only for points that have
 * a full window.
 */
package chart;

final class VolumeRatioPoint {
    public float x;
    public float y;
    public double value;
}
