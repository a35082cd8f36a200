package o;

import app.PendingOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open orders of the order book, made once and shared by the order and cancel screens: by price
 * in the upper (sell) and the lower (buy) section, and by order number. Counting gives the number of
 * orders and their open quantity.
 */
public class PendingOrderCache {
    public static PendingOrderCache instance;

    /** The price each section files an order without a price under. */
    public static class Prices {
        public long upperPrice;
        public long lowerPrice;
    }

    /** Where an order stands: its stock and the price it is filed under. */
    public static class Entry {
        public final String itemCode;
        public final long price;

        public Entry(String itemCode, long price) {
            this.itemCode = itemCode;
            this.price = price;
        }
    }

    public final Prices currentPrices = new Prices();
    public final Map<String, Entry> ordersByNumber = new HashMap<>();
    public final Map<Long, List<PendingOrder>> upperOrders = new HashMap<>();
    public final Map<Long, List<PendingOrder>> lowerOrders = new HashMap<>();

    public void countUpper(long price, Counter orders, Counter quantity) {
        count(upperOrders.get(price), orders, quantity);
    }

    public void countLower(long price, Counter orders, Counter quantity) {
        count(lowerOrders.get(price), orders, quantity);
    }

    public void countAllUpper(Counter orders, Counter quantity) {
        for (List<PendingOrder> list : upperOrders.values()) {
            count(list, orders, quantity);
        }
    }

    public void countAllLower(Counter orders, Counter quantity) {
        for (List<PendingOrder> list : lowerOrders.values()) {
            count(list, orders, quantity);
        }
    }

    /**
     * Files an order notice (a fill, modify or cancel of an order at one price) in the open orders
     * at that price. The notice is a hidden class whose fields are read through hidden lookups.
     */
    public void attach(List<PendingOrder> orders, Object notice) {
        throw new IllegalStateException("hidden: the order notice's fields are read through hidden lookups");
    }

    private static void count(List<PendingOrder> list, Counter orders, Counter quantity) {
        if (list == null) {
            return;
        }
        for (PendingOrder order : list) {
            orders.count++;
            quantity.count += (int) order.quantity;
        }
    }
}
