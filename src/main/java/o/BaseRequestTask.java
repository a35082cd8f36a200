package o;

import com.torlavia.android.stock.model.StockplusTradeGBoard;

/**
 * A task that requests data for a code on a board once it is ready (RequestTask asks for its first
 * entry's); what readiness, preparing and the request are is up to the subclass.
 */
public abstract class BaseRequestTask {
    /** Called when the session is reset. */
    public abstract void resetSession();

    /** Drops what the task holds. */
    public abstract void clear();

    protected abstract boolean isReady();

    /** Runs before each request. */
    protected abstract void prepare();

    protected abstract void request(String code, StockplusTradeGBoard board);
}
