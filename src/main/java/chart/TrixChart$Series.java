package chart;

final class TrixChart$Series {
    // screen positions of the bar and of both lines
    public float x;
    public float y1;
    public float y2;
    public double pctA;
    public double pctB;
    public double sumA;
    public double sumB;
    public double sumC;

    TrixChart$Series() {
    }
}
