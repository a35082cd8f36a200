package app;

import android.os.Bundle;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeMarket;

/**
 * A stock row of the trading screens: its code and name, its market type, its warning level (1 care,
 * 2 warning, 3 risk) and the master flags that pick the row's icon and notices.
 */
public class StockItem {
    public static final String KEY_CODE = "code";
    public static final String KEY_NAME = "name";

    public String code;
    public String name;
    public String type = "";
    public int level;
    public boolean special;
    public boolean lowLiquidity;
    public boolean tradingHalted;
    public boolean rising;
    public boolean managed;
    /** The market it is listed on (null: not known). */
    public StockplusTradeMarket market;

    public StockItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The row for a searched stock. */
    public StockItem(TradeItem item) {
        this(item.code, item.name);
    }

    /** The row a screen is started for, from its arguments (null without them). */
    public static StockItem fromBundle(Bundle bundle) {
        if (bundle == null || bundle.getString(KEY_CODE) == null) {
            return null;
        }
        return new StockItem(bundle.getString(KEY_CODE), bundle.getString(KEY_NAME));
    }

    public StockplusTradeMarket getMarket() {
        return market;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isLowLiquidity() {
        return lowLiquidity;
    }

    public boolean isTradingHalted() {
        return tradingHalted;
    }

    public boolean isRising() {
        return rising;
    }

    public boolean isManaged() {
        return managed;
    }
}
