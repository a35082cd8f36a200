package o;

/** The stock of an order: its name, its codes and account as the order confirmation looks them up, and its market. */
public class StockInfo {
    public String name;
    public String skinId;
    public String seq;
    public String accountNum;
    /** True for a stock of a foreign exchange. */
    public boolean overseas;
    /** False for an unlisted stock. */
    public boolean listed = true;
    public String code;
    public String marketCode;
    public String securityType;
    /** The stock's name as its orders carry it, and as the screens show it. */
    public String itemName;
    public String displayName;
    /** Whether it trades on the primary or the secondary market (neither for another market). */
    public boolean primaryMarket;
    public boolean secondaryMarket;

    public boolean isOverseas() {
        return overseas;
    }

    public boolean isListed() {
        return listed;
    }

    public boolean isPrimaryMarket() {
        return primaryMarket;
    }

    public boolean isSecondaryMarket() {
        return secondaryMarket;
    }
}
