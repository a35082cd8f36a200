package chart;

/** A bar of the chart as the chart indicators read it: the same bar as {@link PriceBar}. */
public class Candle extends PriceBar {
}
