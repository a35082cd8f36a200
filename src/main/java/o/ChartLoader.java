package o;

/**
 * Values the session holder keeps for each market, a primary and a secondary one for domestic and
 * for overseas stocks; the recovery screen passes the pair of the chosen market on as extras.
 */
public class ChartLoader {
    public String domesticPrimary;
    public String domesticSecondary;
    public String overseasPrimary;
    public String overseasSecondary;
}
