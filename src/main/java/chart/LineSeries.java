package chart;

/** A line of computed values, one point per bar. */
public class LineSeries {
    public static class Point {
        public double value;
    }
}
