package o;

/** Provides the stock market data that ChartApplication's StockMarketDataManager serves. */
public class StockMarketDataProvider {
}
