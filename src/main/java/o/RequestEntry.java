package o;

/** An entry of a RequestTask's list: the code its request is made for. */
public final class RequestEntry {
    public String payload;
}
