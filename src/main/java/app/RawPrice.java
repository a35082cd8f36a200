package app;

/** A server model: a price as the market feed sends it; its value is read through a hidden class lookup. */
public class RawPrice {
}
