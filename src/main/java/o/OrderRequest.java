package o;

import com.torlavia.trading.manager.ForeignStockOrder;

import java.math.BigDecimal;

/**
 * An order as it is sent to the trading server: its kind (buy, sell, modify ...), the account,
 * the stock, quantity and price, and for a modify or cancel the original order. The order screens'
 * own request classes are hidden and extend this one.
 */
public class OrderRequest extends OrderData {
    public ForeignStockOrder orderKind;
    public String accountNumber;
    public String accountType;
    public String originalOrderNumber;
    public String symbol;
    public String stockName;
    public int quantity;
    public BigDecimal price;
    public Double exchangeRate;
    public String orderOptionCode;
    public String priceType;
    public Object extra;
    public Object orderObject;

    /** The order's kind under the name the result callbacks read it by. */
    public final ForeignStockOrder getForeignStockOrder() {
        return orderKind;
    }
}
