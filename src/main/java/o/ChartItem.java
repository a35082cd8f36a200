package o;

/** A price point of a chart as some indicators read their bars: the bar's close. */
public class ChartItem {
    public double price;

    public ChartItem(double price) {
        this.price = price;
    }
}
