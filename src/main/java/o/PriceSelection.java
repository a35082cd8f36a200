package o;

/** The order side chosen (buy or sell) and whether its alternative order type is picked. */
public final class PriceSelection {
    public int side;
    private final boolean alternative;

    public PriceSelection(int side, boolean alternative) {
        this.side = side;
        this.alternative = alternative;
    }

    public boolean isAlternative() {
        return alternative;
    }
}
