package common;

/** A bar of the chart as the common indicators read it: the same bar as {@link chart.Candle}. */
public class CandleData extends chart.Candle {
}
