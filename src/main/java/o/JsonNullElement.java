package o;

/** The JSON null value: converted to the text {@code null}. */
public final class JsonNullElement {
    public static final JsonNullElement INSTANCE = new JsonNullElement();

    private JsonNullElement() {
    }
}
