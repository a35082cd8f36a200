/*
 * Holds one bar's MACD values and the screen coordinates layout computes.
 */
package o;

final class MacdPoint {
    double macd;
    float x;
    double slowEma;
    float macdY;
    double fastEma;
    float signalY;
    double signal;
    float histogramY;
    double histogram;

}
