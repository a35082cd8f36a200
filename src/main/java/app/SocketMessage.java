package app;

/** A message that can be put on the wire as a packet. */
public interface SocketMessage {
    o.Packet<?> toPacket();
}
