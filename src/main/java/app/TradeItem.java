package app;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

/** The stock the main page shows: its name and code, as the action bar titles them. */
public class TradeItem {
    public String name;
    public String code;
    /** The exchange country it trades in, and its market key (the firm lists the keys it trades). */
    public StockplusTradeExchangeCountry country;
    public String key;

    public StockplusTradeExchangeCountry getCountry() {
        return country;
    }

    public String getKey() {
        return key;
    }
}
