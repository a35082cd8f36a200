package o;

/** A stock with daily price limits: the chart marks the upper and lower limit. */
public class LimitStockChartInfo extends StockChartInfo {
    public float upperLimitPrice;
    public float lowerLimitPrice;

    public LimitStockChartInfo(String symbol, String bundleFlag, float upperLimitPrice, float lowerLimitPrice) {
        super(symbol, bundleFlag);
        this.upperLimitPrice = upperLimitPrice;
        this.lowerLimitPrice = lowerLimitPrice;
    }
}
