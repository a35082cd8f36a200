package o;

/** Turns a frame body into the form sent on the wire. */
public interface PayloadTransformer {
    byte[] transform(byte[] body);
}
