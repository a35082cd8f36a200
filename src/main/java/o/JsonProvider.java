package o;

/** Holds the one JSON converter that the whole app shares. */
public final class JsonProvider {
    private static final JsonConverter CONVERTER = new JsonConverter();

    private JsonProvider() {
    }

    public static JsonConverter get() {
        return CONVERTER;
    }

    public static JsonConverter getConverter() {
        return CONVERTER;
    }

    public static JsonConverter getInstance() {
        return CONVERTER;
    }
}
