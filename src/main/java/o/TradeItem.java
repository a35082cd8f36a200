package o;

/** The tax status of a traded item that the profit rate after fees depends on. */
public class TradeItem {
    private boolean taxExempt;
    private boolean taxFree;

    public TradeItem(boolean taxExempt, boolean taxFree) {
        this.taxExempt = taxExempt;
        this.taxFree = taxFree;
    }

    public boolean isTaxExempt() {
        return taxExempt;
    }

    public boolean isTaxFree() {
        return taxFree;
    }
}
