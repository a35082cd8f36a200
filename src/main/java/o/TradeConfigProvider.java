package o;

/** Gives the trading session's configuration (a JSON object of named values). */
public interface TradeConfigProvider {
    AccountKeyStore getConfig();
}
