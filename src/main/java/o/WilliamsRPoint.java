/*
 * Holds one Williams %R value and its screen position.
 */
package o;

final class WilliamsRPoint {

    public float x;
    public float y;
    public double value;
}
