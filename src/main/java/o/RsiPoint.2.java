package o;

final class RsiPoint {
    public double gain;
    public double loss;
    public double rsi;
    public double rs;
    public float x;
    public float y;
}
