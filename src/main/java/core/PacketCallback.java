package core;

/** Hears of a packet that arrives on the trading connection. */
public interface PacketCallback {
}
