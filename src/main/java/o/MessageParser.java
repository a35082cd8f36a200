/*
 * Turns one real-time text message into a typed market-data object. It reads the JSON "type" field
 * and picks the matching model class, whose constructor reads the rest of the object. A message
 * with no type but a "status" field yields null. Anything else, including malformed JSON, becomes
 * a ParseException.
 */
package o;

import com.torlavia.android.stock.StockplusTradeRealTimeBaseParser;
import com.torlavia.android.stock.model.StockplusTradeTradeData;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageParser implements StockplusTradeRealTimeBaseParser {
    @Override
    public final MarketData parse(String msg) throws ParseException {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // The type field is checked before status, so a message carrying both is parsed as
            // data.
            if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                if ("recentStock".equals(type)) {
                    return new RecentStockData(jsonObject);
                } else if ("quoteSize".equals(type)) {
                    return new QuoteSizeData(jsonObject);
                } else if ("".equals(type)) {
                    return new ViData(jsonObject);
                } else if ("trade".equals(type)) {
                    return new StockplusTradeTradeData(jsonObject);
                } else if ("trader".equals(type)) {
                    return new TraderBook(jsonObject);
                } else if ("index".equals(type)) {
                    return new IndexData(jsonObject);
                } else if ("forex".equals(type)) {
                    return new ForexData(jsonObject);
                } else {
                    // An unknown type is rejected rather than ignored, and the offending value is
                    // kept in the message.
                    throw new ParseException("invalid data type : " + type);
                }
            } else if (jsonObject.has("status")) {
                // Status messages carry no data, so callers must handle a null result.
                return null;
            } else {
                throw new ParseException("invalid data");
            }
        } catch (JSONException ex) {
            // JSON errors are wrapped so that callers catch only ParseException.
            throw new ParseException(ex);
        }
    }
}
