package o;

/** The message that comes with a server answer; a non-empty text is shown to the user. */
public class ResultMessage {
    public String text;

    public ResultMessage(String text) {
        this.text = text;
    }
}
