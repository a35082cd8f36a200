package o;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Turns request objects into JSON and response bodies into objects of a given type, through a JSON converter. */
public final class JsonParserFactory {
    private final JsonConverter converter;

    public JsonParserFactory(JsonConverter converter) {
        this.converter = converter;
    }

    public BodyParser getResponseParser(final Type type) {
        return new BodyParser() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    return converter.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            }
        };
    }

    public String toJsonString(Object value) {
        return this.converter.toJson(value, value.getClass());
    }

    /** Reads one response body. */
    public interface BodyParser {
        Object convert(ResponseBody body) throws IOException;
    }
}
