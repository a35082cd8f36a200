package app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Intents that open the trade screens. */
public final class TradeIntents {
    /** The overseas trade screen (registered in the manifest; named, as it is built apart). */
    static final String FOREIGN_STOCK_MAIN = "com.torlavia.trading.foreignstock.main.ForeignStockMainActivity";
    /** Extra: the codes of the items, in list order. */
    public static final String EXTRA_CODES = "codes";

    private TradeIntents() {
    }

    /** The overseas trade screen for the given items. */
    public static Intent forItems(Context context, List<TradeItem> items) {
        ArrayList<String> codes = new ArrayList<>();
        for (TradeItem item : items) {
            codes.add(item.code);
        }
        return new Intent().setClassName(context, FOREIGN_STOCK_MAIN).putStringArrayListExtra(EXTRA_CODES, codes);
    }
}
