package app;

/**
 * The positions of the order tabs on the trade screen's pager: buy, sell, then modify/cancel (the
 * order is a guess; the code that lays out the tabs is not in this tree).
 */
public final class ChartLoader {
    private ChartLoader() {
    }

    public static int buyTabIndex() {
        return 0;
    }

    public static int sellTabIndex() {
        return 1;
    }

    public static int modifyTabIndex() {
        return 2;
    }
}
