package o;

/** A server model: FirstActionCallback gets it from, and reads its fields through, hidden class lookups. */
public class ResponseData {
}
