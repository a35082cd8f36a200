package app;

/** The stock the main page shows: its name and code, as the action bar titles them. */
public class TradeItem {
    public String name;
    public String code;
}
