/*
 * Builds the JSON text of trade commands and stores it in json as an array of command objects. One
 * constructor creates a single command from a type, its codes, an optional board and a snapshot
 * flag. Two others concatenate the arrays of existing payloads, and one of them adds a trailing
 * ticket object. A JSONException is printed, and the array built up to that point is still stored.
 * The class also holds a shared static listener and a switch table for ErrorMode constants.
 */
package o;

import android.text.TextUtils;

import com.torlavia.android.stock.model.StockplusTradeCommandType;
import com.torlavia.android.stock.model.StockplusTradeGBoard;

import io.reactivex.internal.util.ErrorMode;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TradeCommandPayload {
    public static CommandChannel.Listener listener;
    public static final int[] $SwitchMap$io$reactivex$internal$util$ErrorMode = new int[ErrorMode.values().length];
    /**
     * JSON array text; each constructor except the no-argument one sets it.
     */
    public String json;

    // Maps ErrorMode constants to switch case numbers.
    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 and class
        // loading still succeeds.
        try {
            $SwitchMap$io$reactivex$internal$util$ErrorMode[ErrorMode.BOUNDARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$reactivex$internal$util$ErrorMode[ErrorMode.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

    public TradeCommandPayload() {
    }

    /**
     * Parses each non-null payload's json as an array and appends its objects in list order; null
     * entries are skipped.
     */
    public TradeCommandPayload(List<TradeCommandPayload> list) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (TradeCommandPayload tradeCommandPayload : list) {
                if (tradeCommandPayload != null) {
                    JSONArray jSONArray2 = new JSONArray(tradeCommandPayload.json);
                    int length = jSONArray2.length();
                    for (int i = 0; i < length; i++) {
                        jSONArray.put(jSONArray2.getJSONObject(i));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.json = jSONArray.toString();
    }

    public TradeCommandPayload(List<TradeCommandPayload> list, String str) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (TradeCommandPayload tradeCommandPayload : list) {
                if (tradeCommandPayload != null) {
                    JSONArray jSONArray2 = new JSONArray(tradeCommandPayload.json);
                    int length = jSONArray2.length();
                    for (int i = 0; i < length; i++) {
                        jSONArray.put(jSONArray2.getJSONObject(i));
                    }
                }
            }
            // Only a non-empty ticket is added, as a final {"ticket": str} object; two one-command
            // payloads plus a ticket give three elements.
            if (!TextUtils.isEmpty(str)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("ticket", str);
                jSONArray.put(jSONObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.json = jSONArray.toString();
    }

    public TradeCommandPayload(StockplusTradeCommandType stockplusTradeCommandType, List<String> list) {
        // Delegates with no board and the snapshot flag off.
        this(stockplusTradeCommandType, list, null, false);
    }

    public TradeCommandPayload(StockplusTradeCommandType stockplusTradeCommandType, List<String> list, boolean z) {
        this(stockplusTradeCommandType, list, null, z);
    }

    public TradeCommandPayload(StockplusTradeCommandType stockplusTradeCommandType, List<String> list, StockplusTradeGBoard stockplusTradeGBoard, boolean z) {
        // Both required arguments are checked before anything is built; an empty code list still
        // gives an empty "codes" array.
        if (stockplusTradeCommandType == null || list == null) {
            throw new NullPointerException("required parameter is null");
        }
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject.put("type", stockplusTradeCommandType.name());
            JSONArray jSONArray2 = new JSONArray();
            for (String code : list) {
                jSONArray2.put(code);
            }
            jSONObject.put("codes", jSONArray2);
            // "gBoard" and "isOnlySnapshot" are added only when given, so a plain command has just
            // "type" and "codes".
            if (stockplusTradeGBoard != null) {
                jSONObject.put("gBoard", stockplusTradeGBoard.name());
            }
            if (z) {
                jSONObject.put("isOnlySnapshot", true);
            }
            jSONArray.put(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is always a one-element array, such as [{"type":…, "codes":[…]}].
        this.json = jSONArray.toString();
    }
}
