package chart;

final class StochasticChart$Point {
    // screen positions of the bar and of both lines
    public float x;
    public float y1;
    public float y2;
    public double percent;
    public double secondPercent;

    StochasticChart$Point() {
    }
}
