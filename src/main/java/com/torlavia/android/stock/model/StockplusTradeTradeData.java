/*
 * Turns one trade update held in a JSON object into typed fields and, on publish, posts itself as
 * an event on the default EventBus. The constructor hands the object to the superclass first and
 * then reads every field with opt getters, so a missing key gives a default value instead of an
 * exception. The enum fields fall back to NONE when the text does not match a constant.
 */
package com.torlavia.android.stock.model;

import com.torlavia.android.stock.manager.StockMarketDataManager;

import o.MarketData;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Modeling TradeData
 *
 */
public class StockplusTradeTradeData extends MarketData {


    public StockplusTradeGBoard gBoard;
    private String tradingHours;
    public StockplusTradeChange change;
    public double changePrice;
    public double tradePrice;
    private double openingPrice;
    private double highPrice;
    private double lowPrice;
    public long accTradeVolume;
    private double accTradePrice;
    private String tradeTime;
    public long tradeVolume;
    private boolean flagEmptyKey;
    private boolean isClosing;

    public StockplusTradeAskBid askBid;

    private String board;
    private String session;
    private String tickerSymbol;

    public StockplusTradeTradeData(JSONObject dataObject) throws JSONException {
        super(dataObject);
        try {
            // optString returns an empty string for a missing key, and valueOf throws
            // IllegalArgumentException for an empty or unknown name, which the catch turns into
            // NONE; the same pattern repeats for change and askBid.
            this.gBoard = StockplusTradeGBoard.valueOf(dataObject.optString("gBoard"));
        } catch (IllegalArgumentException ignored) {
            this.gBoard = StockplusTradeGBoard.NONE;
        }
        this.tradingHours = dataObject.optString("tradingHours");
        try {
            this.change = StockplusTradeChange.valueOf(dataObject.optString("change"));
        } catch (IllegalArgumentException ignored) {
            this.change = StockplusTradeChange.NONE;
        }

        // optDouble gives NaN for a missing or non-numeric key, so any of these prices can be NaN,
        // while optLong gives 0 for the two volume fields.
        this.changePrice = dataObject.optDouble("changePrice");
        this.tradePrice = dataObject.optDouble("tradePrice");
        this.openingPrice = dataObject.optDouble("openingPrice");
        this.highPrice = dataObject.optDouble("highPrice");
        this.lowPrice = dataObject.optDouble("lowPrice");
        this.accTradeVolume = dataObject.optLong("accTradeVolume");
        this.accTradePrice = dataObject.optDouble("accTradePrice");
        this.tradeTime = dataObject.optString("tradeTime");
        this.tradeVolume = dataObject.optLong("tradeVolume");

        this.flagEmptyKey = dataObject.optBoolean("");
        // optBoolean gives false when the key is absent or cannot be read as a boolean.
        this.isClosing = dataObject.optBoolean("isClosing");

        try {
            this.askBid = StockplusTradeAskBid.valueOf(dataObject.optString(""));
        } catch (IllegalArgumentException ignored) {
            this.askBid = StockplusTradeAskBid.NONE;
        }
        this.board = dataObject.optString("board");
        this.session = dataObject.optString("session");
        this.tickerSymbol = dataObject.optString("tickerSymbol");
    }

    /**
     * Subscribers on the default EventBus receive this instance wrapped in the manager's
     * trade-data event, and the method is final so subclasses cannot change how it is delivered.
     */
    @Override
    public final void publish() {
        EventBus.getDefault().post(
                new StockMarketDataManager.ManagerDidReceiveTradeDataEvent(this));
    }

    /**
     * Builds a debug string from every parsed field; a NaN price prints as NaN and an enum prints
     * its constant name.
     */
    @Override
    public String toString() {
        return "TradeData{" +
                ", gBoard='" + gBoard + '\'' +
                ", tradingHours='" + tradingHours + '\'' +
                ", change='" + change + '\'' +
                ", changePrice=" + changePrice +
                ", tradePrice=" + tradePrice +
                ", openingPrice=" + openingPrice +
                ", highPrice=" + highPrice +
                ", lowPrice=" + lowPrice +
                ", accTradeVolume=" + accTradeVolume +
                ", accTradePrice=" + accTradePrice +
                ", tradeTime='" + tradeTime + '\'' +
                ", tradeVolume=" + tradeVolume +
                "" + flagEmptyKey +
                ", isClosing=" + isClosing +
                "" + askBid +
                '\'' +
                ", board='" + board + '\'' +
                ", session='" + session + '\'' +
                ", tickerSymbol='" + tickerSymbol + '\'' +
                '}';
    }
}
