package o;

/** A server model: the code gets it from, and reads its fields through, hidden class lookups. */
public class SyncRequest {
}
