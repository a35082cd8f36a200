package app;

import java.util.ArrayList;
import java.util.List;

/** A ribbon's periods (gaps) and its points. */
public class SeriesData {
    public int[] gaps = new int[0];
    public final List<SeriesPoint> points = new ArrayList<>();
}
