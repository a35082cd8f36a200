/*
 * Per-candle holder of bar geometry, bar color, five volume averages and their screen positions.
 */
package o;

import app.Candle;

final class BarItem {
    public Candle data;
    public float left;
    public float right;
    public float center;
    public float top;
    public int color;
    public double[] values = new double[5];
    public float[] positions = new float[5];
}
