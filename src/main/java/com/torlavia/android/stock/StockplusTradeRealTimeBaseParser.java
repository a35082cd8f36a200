package com.torlavia.android.stock;

import o.MarketData;

/** Turns one realtime stream message into its data object (null for a status message). */
public interface StockplusTradeRealTimeBaseParser {
    MarketData parse(String message) throws ParseException;

    /** A message that is not a known stream message. */
    class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }

        public ParseException(Throwable cause) {
            super(cause);
        }
    }
}
