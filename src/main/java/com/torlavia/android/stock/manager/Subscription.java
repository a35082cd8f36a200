package com.torlavia.android.stock.manager;

import com.torlavia.android.stock.model.StockplusTradeGBoard;

import java.util.List;

/** A screen's wish for one kind of realtime data: the codes it wants, the board, and whether the wish went out. */
public class Subscription {
    public List<String> codes;
    public StockplusTradeGBoard board;
    /** False until the manager has sent this subscription over the current connection. */
    public boolean sent;
}
