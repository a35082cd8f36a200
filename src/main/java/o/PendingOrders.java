package o;

import app.PendingOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The open sell and buy orders of the order book by price, made once and shared. */
public class PendingOrders {
    public static PendingOrders instance;

    public final Map<Long, List<PendingOrder>> sellOrders = new HashMap<>();
    public final Map<Long, List<PendingOrder>> buyOrders = new HashMap<>();
}
