package o;

/** The price band of a stock for one day: the upper and lower limit prices and how its ticks step. */
public class StockPriceInfo {
    public long upperLimit;
    public long lowerLimit;
    /** The market code; it picks the tick table. */
    public String marketCode;
    /** ETF and ETN step by a fixed tick of 5 at every price. */
    public boolean fixedTick;

    public boolean usesFixedTick() {
        return fixedTick;
    }
}
