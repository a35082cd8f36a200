/*
 * Holds one candle's eight average levels, its screen x and the eight y positions derived from
 * them.
 */
package common;

final class ChannelState {
    double[] levels = new double[8];

    float x;
    float[] points = new float[8];
}
