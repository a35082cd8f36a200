package app;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

import java.util.EnumMap;
import java.util.Map;

/** The balance tab saved per exchange country (see BalanceEnum's values). */
public final class BalancePreferences {
    public static final Companion Companion = new Companion();

    private final Map<StockplusTradeExchangeCountry, Integer> balanceTypes =
            new EnumMap<>(StockplusTradeExchangeCountry.class);

    public static final class Companion {
    }

    /** The country whose tab is read when none is named: the balance page saves under KOREA. */
    public static StockplusTradeExchangeCountry defaultCountry() {
        return StockplusTradeExchangeCountry.KOREA;
    }

    public int getBalanceType(StockplusTradeExchangeCountry country) {
        Integer type = balanceTypes.get(country);
        return type == null ? 0 : type;
    }

    public void saveBalanceType(StockplusTradeExchangeCountry country, int type) {
        balanceTypes.put(country, type);
    }
}
