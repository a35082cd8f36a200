package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The open orders of the current stock, made once and shared by the cancel screens: the orders,
 * their histories and the selected ones, and the stock they belong to.
 */
public class OrderCache {
    public static OrderCache instance;

    public final List<Object> orders = new ArrayList<>();
    public final List<Object> histories = new ArrayList<>();
    public final List<Object> selections = new ArrayList<>();
    public StockInfo stockInfo;
}
