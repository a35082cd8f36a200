package o;

/** The stock a chart top bar shows: its symbol and the chart bundle flag. */
public class StockChartInfo {
    public String symbol;
    public String bundleFlag;

    public StockChartInfo(String symbol, String bundleFlag) {
        this.symbol = symbol;
        this.bundleFlag = bundleFlag;
    }
}
