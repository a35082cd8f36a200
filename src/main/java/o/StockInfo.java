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

    public boolean isOverseas() {
        return overseas;
    }

    public boolean isListed() {
        return listed;
    }
}
