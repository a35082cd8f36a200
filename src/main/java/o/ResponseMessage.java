package o;

/** The message part of a server answer. */
public class ResponseMessage {
    public String text;
}
