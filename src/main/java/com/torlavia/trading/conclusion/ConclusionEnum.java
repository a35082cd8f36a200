package com.torlavia.trading.conclusion;

/** The fills screen's tab last shown, as the tab store saves it (0 fills, 1 open orders, 2 transactions, 3 profit). */
public enum ConclusionEnum {
    OK(0),
    CANCEL(1),
    LOG(2),
    PROFIT(3);

    public final int code;

    ConclusionEnum(int code) {
        this.code = code;
    }
}
