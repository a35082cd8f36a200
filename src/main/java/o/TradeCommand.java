package o;

import com.torlavia.android.stock.model.StockplusTradeCommandType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A command to the market-data socket: subscribe to or unsubscribe from one stream for some codes. */
public final class TradeCommand {
    public final StockplusTradeCommandType type;
    public final List<String> codes;

    public TradeCommand(StockplusTradeCommandType type, List<String> codes) {
        this.type = type;
        this.codes = codes;
    }

    /** The command as the socket sends it, for the named stream. */
    public String toJson(String stream) {
        try {
            return new JSONObject().put("command", type.name()).put("type", stream)
                    .put("codes", new JSONArray(codes)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
