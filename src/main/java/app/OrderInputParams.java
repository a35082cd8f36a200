package app;

import com.torlavia.trading.manager.order.OrderTypeOption;

import o.StockPriceInfo;

/**
 * What an order input dialog opens with: the order being entered and its stock, the day's prices,
 * the value entered so far, the most that can be ordered, and where the confirmed value goes.
 */
public class OrderInputParams {
    public Order order;
    public StockPriceInfo stock;
    public long price;
    /** The quantity entered so far; for a price input, the price entered so far. */
    public long quantity;
    public long maxQuantity;
    public long topPrice;
    public long bottomPrice;
    public long basePrice;
    /** OrderInputDialog.REQUEST_QUANTITY, or 51 for an amount. */
    public int requestCode;
    public OrderInputDialog.InputListener listener;
    public OrderTypeOption.TradeType tradeType;
    public int orderKind;
    public boolean cash;

    public boolean isCash() {
        return cash;
    }

    /** The order being entered: its price type and condition, the order it modifies, and its market. */
    public static class Order {
        public OrderTypeOption.WithPriceType withPriceType;
        public int market;
        public String conditionCode;
        public String priceTypeCode;
        public String orderNo;
        public boolean etf;
        public boolean etn;
        /** Whether the most orderable quantity can be asked of the server for this order. */
        public boolean quantityQuery = true;
        /** Whether the order takes the default price type rather than priceTypeCode. */
        public boolean defaultPriceType;

        public boolean isEtf() {
            return etf;
        }

        public boolean isEtn() {
            return etn;
        }

        public boolean supportsQuantityQuery() {
            return quantityQuery;
        }

        public boolean usesDefaultPriceType() {
            return defaultPriceType;
        }
    }
}
