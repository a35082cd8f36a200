package o;

/** A server model: an order's option (its condition) as a cancel request carries it; read through hidden lookups. */
public class OrderOption {
}
