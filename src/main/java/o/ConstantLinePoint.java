/*
 * Holds one sample's value and the screen point where it is drawn.
 */
package o;

final class ConstantLinePoint {
    public float x;
    public float y;
    public long value;
}
