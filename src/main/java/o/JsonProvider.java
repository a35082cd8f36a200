package o;

/** Holds the one JSON converter that the whole app shares. */
public final class JsonProvider {
    private static final AppCompatDelegateImpl$5 CONVERTER = new AppCompatDelegateImpl$5();

    private JsonProvider() {
    }

    public static JsonConverter get() {
        return CONVERTER;
    }

    public static JsonConverter getConverter() {
        return CONVERTER;
    }

    public static AppCompatDelegateImpl$5 getInstance() {
        return CONVERTER;
    }
}
