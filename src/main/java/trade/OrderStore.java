package trade;

import app.PendingOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stored orders by their key, made once and shared. */
public class OrderStore {
    public static OrderStore instance;

    public final Map<Long, List<PendingOrder>> ordersByKey = new HashMap<>();
}
