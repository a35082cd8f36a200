package app;

import android.content.Intent;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.main.MainEnum;

import java.util.EnumMap;
import java.util.Map;

/**
 * The trading screens' shared state that the hidden lookup hands out: the exchange country the
 * screens now trade in and the main tab picked for it (null: none).
 */
public class ChartLoader {
    /** The holder callers read before the lookup hands out this store. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public StockplusTradeExchangeCountry exchangeCountry;
    public MainEnum selectedTab;
    /** A primary and a secondary value for each market; the recovery screen passes the chosen market's pair on. */
    public String domesticPrimary;
    public String domesticSecondary;
    public String overseasPrimary;
    public String overseasSecondary;

    public void setExchangeCountry(StockplusTradeExchangeCountry country, MainEnum tab) {
        this.exchangeCountry = country;
        this.selectedTab = tab;
    }

    /**
     * The positions of the order tabs on the trade screen's pager: buy, sell, then modify/cancel
     * (the order is a guess; the code that lays out the tabs is not in this tree).
     */
    public static int buyTabIndex() {
        return 0;
    }

    public static int sellTabIndex() {
        return 1;
    }

    public static int modifyTabIndex() {
        return 2;
    }

    /**
     * The positions of the pages on the main screen's pager, in the order its adapter tests them
     * (a guess; the code that lays out the tabs is not in this tree). Other positions show the
     * main page.
     */
    public static int firmTabPosition() {
        return 0;
    }

    public static int mainTabPosition() {
        return 1;
    }

    public static int secondaryTabPosition() {
        return 2;
    }

    public static int standaloneTabPosition() {
        return 3;
    }

    public static int auxiliaryTabPosition() {
        return 4;
    }

    /** The request a stock load answers: where it came from, its title and message, and its state. */
    public String source = "";
    public String title = "";
    public String message = "";
    public int state;
    /** The intent the trading screens hand on with the loaded stock. */
    public Intent intent;

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** The fills screen's tab saved per exchange country (see ConclusionEnum's codes). */
    private final Map<StockplusTradeExchangeCountry, Integer> selectedTabs =
            new EnumMap<>(StockplusTradeExchangeCountry.class);

    /** The country whose fills tab is read: the fills screen saves under DOMESTIC. */
    public static StockplusTradeExchangeCountry currentCountry() {
        return StockplusTradeExchangeCountry.DOMESTIC;
    }

    /** The fills tab saved for the country, 0 (the fills tab) when none is. */
    public static int getSelectedTab(ChartLoader store, StockplusTradeExchangeCountry country) {
        Integer code = store.selectedTabs.get(country);
        return code == null ? 0 : code;
    }

    public void setSelectedTab(StockplusTradeExchangeCountry country, int code) {
        selectedTabs.put(country, code);
    }

    /** The balance tab saved per exchange country (see BalanceEnum's values). */
    private final Map<StockplusTradeExchangeCountry, Integer> balanceTypes =
            new EnumMap<>(StockplusTradeExchangeCountry.class);

    /** The country whose balance tab is read when none is named: the balance page saves under KOREA. */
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

    /** The trade home's tab picked from the intent that opened it; the name of its tab extra is not in this tree. */
    private int tabIndex;

    public void handleIntent(Intent intent) {
        throw new IllegalStateException("hidden: the tab extra's name is not in this tree");
    }

    public int getTabIndex() {
        return tabIndex;
    }

    // The extra names and the mode value are hidden strings, not decoded in this build.
    public static String getModeKey() {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    public static String getModeValue() {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    public static String getTagKey() {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
