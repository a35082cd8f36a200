package o;

final class LinePoint {
    public double rawValue;
    public double scale;
    public float x;
    public float y;
    public float y2;

    private LinePoint() {
    }

    LinePoint(byte b) {
        this();
    }
}
