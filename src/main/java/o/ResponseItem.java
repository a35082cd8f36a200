package o;

/** A server model: ShuffleModeWrapper gets it from, and reads its fields through, hidden class lookups. */
public class ResponseItem {
}
