package o;

/** A packet ready to go on the wire. */
public abstract class Packet<T> {
    public abstract byte[] getBytes();
}
