package app;

/**
 * What the stock-info header shows: the stock, its title and name, the price with its change and
 * change rate (coloured by colorRes, with the change icon), a value and rate beside the name
 * (coloured by nameColorRes, gray without one), the market icon and an optional detail line.
 * A resource id of 0 means none.
 */
public class StockInfoItem {
    public StockItem stock;
    public String title;
    public String name;
    public String price;
    public String change;
    public String changeRate;
    public String value;
    public String rate;
    public String detail;
    public int colorRes;
    public int nameColorRes;
    public int iconRes;
    public int changeIconRes;

    public boolean isDetailVisible() {
        return detail != null && !detail.isEmpty();
    }
}
