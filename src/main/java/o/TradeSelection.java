package o;

/** The order side chosen (buy or sell) and whether its alternative order type is picked. */
public final class TradeSelection {
    public int side;
    private final boolean alternative;

    public TradeSelection(int side, boolean alternative) {
        this.side = side;
        this.alternative = alternative;
    }

    public boolean isAlternative() {
        return alternative;
    }
}
