/*
 * Holds one breadth percentage and the screen position that layout gives it.
 */
package o;

final class BreadthPoint {
    public double percent;
    public float x;
    public float y;

    private BreadthPoint() {
    }

    BreadthPoint(byte b) {
        this();
    }
}
