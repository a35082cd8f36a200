package app;

/** The last trade of a stock: its code and its price in millionths of a won. */
public class RecentStock {
    public String code;
    public long price;
}
