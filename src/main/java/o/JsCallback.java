package o;

/** The data a page sent with an action, kept to answer the page with. */
public final class JsCallback {
    public final String data;

    public JsCallback(String data) {
        this.data = data;
    }
}
