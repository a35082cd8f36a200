package o;

/** A stock's codes and market, and its price band for one day: the upper and lower limit prices and how its ticks step. */
public class StockPriceInfo {
    public String code;
    public String name;
    /** The stock's standard (ISIN) code. */
    public String standardCode;
    /** Listed on KOSPI or on KOSDAQ (neither for other markets). */
    public boolean kospi;
    public boolean kosdaq;
    public long upperLimit;
    public long lowerLimit;
    /** The market code; it picks the tick table. */
    public String marketCode;
    /** ETF and ETN step by a fixed tick of 5 at every price. */
    public boolean fixedTick;

    public boolean usesFixedTick() {
        return fixedTick;
    }

    public boolean isKospi() {
        return kospi;
    }

    public boolean isKosdaq() {
        return kosdaq;
    }
}
