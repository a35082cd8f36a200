package o;

// A step that turns one byte array into another (PaddingStripper).
public interface ByteTransformer {
    byte[] transform(byte[] bytes);
}
