package o;

// Root of the digest classes (DigestPadder).
public abstract class BaseDigest {
}
