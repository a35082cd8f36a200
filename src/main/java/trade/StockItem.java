package trade;

/**
 * The stock an order form orders: the three code parts its order code is built from, whether it
 * trades on the primary or the secondary market, and the detail, reference and extra information
 * that its order requests carry.
 */
public class StockItem {
    public String firstCode;
    public String secondCode;
    public String thirdCode;
    public boolean primaryKind;
    public boolean secondaryKind;
    public String detail;
    public String reference;
    public String extraInfo;

    public boolean isPrimaryKind() {
        return primaryKind;
    }

    public boolean isSecondaryKind() {
        return secondaryKind;
    }

    public String extraInfo() {
        return extraInfo;
    }
}
