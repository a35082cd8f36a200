package o;

import java.util.List;

/**
 * An order request block as OrderManager.request sends it (the code names it
 * yuku.ambilwarna.R.INotificationSideChannel, a name that the generated R class of that package
 * takes): the stock, the kind and count, the orders it carries, and whether it ends the exchange.
 */
public class OrderRequestBlock {
    public Object INotificationSideChannel$Stub$373eb049;
    public int cancelAll;
    public int INotificationSideChannel$Default;
    public List<?> write;
    public boolean disconnect;
}
