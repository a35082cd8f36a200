/*
 * Holds one computed oscillator value and its screen position.
 */
package chart;

final class RateOfChangePoint {
    double value;
    float x;
    float y;
}
