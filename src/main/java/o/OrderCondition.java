package o;

/**
 * The condition of an order line (the type of the condition a cancel item carries). The order-line
 * classes that read it are hidden, so the tree shows no members of it.
 */
public final class OrderCondition {
}
