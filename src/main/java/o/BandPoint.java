package o;

// Band values of one item and their screen coordinates.
final class BandPoint {
    public double upper;
    public float middleY;
    public float upperY;
    public float lowerY;
    public float x;
    public double middle;
    public double lower;

    BandPoint() {
    }
}
