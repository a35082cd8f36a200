/*
 * Turns one JSONObject into a forex quote by reading each field through org.json's opt getters, so
 * a missing or mistyped key yields a default instead of an exception: an empty string for text, 0
 * for recurrenceCount and NaN for every price or rate. The superclass constructor reads the same
 * object first. publish wraps this instance in a
 * StockMarketDataManager.ManagerDidReceiveForexDataEvent and posts it on the default EventBus.
 * toString puts the superclass string first and then lists each field.
 */
package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;
import com.torlavia.android.stock.model.StockplusTradeChange;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * This is a forex quote snapshot parsed from a JSONObject. publish() hands it to subscribers
 * through the default EventBus.
 */
public final class ForexData extends MarketData {

    private String date;
    private String time;
    private int recurrenceCount;
    /**
     * Holds NaN when "basePrice" is absent or cannot be read as a number, since optDouble falls
     * back to NaN.
     */
    public double basePrice;
    private double openingPrice;
    private double highPrice;
    private double lowPrice;
    private StockplusTradeChange change;
    private double changePrice;
    private double cashBuyingPrice;
    private double cashSellingPrice;
    private double high52wPrice;
    private String high52wDate;
    private double low52wPrice;
    private String low52wDate;
    private double usDollarRate;

    public ForexData(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.date = jsonObject.optString("date");
        this.time = jsonObject.optString("time");
        // optInt gives 0 when "recurrenceCount" is missing, so a stored 0 cannot be told apart
        // from an absent key.
        this.recurrenceCount = jsonObject.optInt("recurrenceCount");
        this.basePrice = jsonObject.optDouble("basePrice");
        this.openingPrice = jsonObject.optDouble("openingPrice");
        this.highPrice = jsonObject.optDouble("highPrice");
        this.lowPrice = jsonObject.optDouble("lowPrice");
        try {
            // Enum valueOf needs an exact constant name. A missing "change" key arrives here as
            // the empty string from optString, which matches no constant. That case and any
            // unknown value both land in the catch and are recorded as notify.
            this.change = StockplusTradeChange.valueOf(jsonObject.optString("change"));
        } catch (IllegalArgumentException e) {
            this.change = StockplusTradeChange.notify;
        }
        this.changePrice = jsonObject.optDouble("changePrice");
        this.cashBuyingPrice = jsonObject.optDouble("cashBuyingPrice");
        this.cashSellingPrice = jsonObject.optDouble("cashSellingPrice");
        this.high52wPrice = jsonObject.optDouble("high52wPrice");
        this.high52wDate = jsonObject.optString("high52wDate");
        this.low52wPrice = jsonObject.optDouble("low52wPrice");
        this.low52wDate = jsonObject.optString("low52wDate");
        this.usDollarRate = jsonObject.optDouble("usDollarRate");
    }

    @Override
    public void publish() {
        // The event carries this same object, not a copy, so a subscriber sees any later write to
        // the public basePrice field.
        EventBus.getDefault().post(new StockMarketDataManager.ManagerDidReceiveForexDataEvent(this));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ForexData{");
        sb.append(super.toString());
        sb.append(", date='").append(date).append('\'');
        sb.append(", time='").append(time).append('\'');
        sb.append(", recurrenceCount=").append(recurrenceCount);
        sb.append(", basePrice=").append(basePrice);
        sb.append(", openingPrice=").append(openingPrice);
        sb.append(", highPrice=").append(highPrice);
        sb.append(", lowPrice=").append(lowPrice);
        sb.append(", change='").append(change).append('\'');
        sb.append(", changePrice=").append(changePrice);
        sb.append(", cashBuyingPrice=").append(cashBuyingPrice);
        sb.append(", cashSellingPrice=").append(cashSellingPrice);
        sb.append(", high52wPrice=").append(high52wPrice);
        sb.append(", high52wDate='").append(high52wDate).append('\'');
        sb.append(", low52wPrice=").append(low52wPrice);
        sb.append(", low52wDate='").append(low52wDate).append('\'');
        sb.append(", usDollarRate='").append(usDollarRate).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
