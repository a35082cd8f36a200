package internal;

import o.JsonDeserializer;

/** The JSON mapper that firm results are saved with. */
public final class JsonHelper {
    private static final JsonDeserializer MAPPER = new JsonDeserializer();

    private JsonHelper() {
    }

    public static JsonDeserializer mapper() {
        return MAPPER;
    }
}
