package o;

/** The answer to a query sent over the trading connection. */
public class TcpResponse {
}
