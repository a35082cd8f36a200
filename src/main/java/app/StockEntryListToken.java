package app;

import java.util.List;

import o.TypeToken;

/** The type of the stock list that the stock browser hands back as JSON. */
final class StockEntryListToken extends TypeToken<List<StockItem>> {
}
