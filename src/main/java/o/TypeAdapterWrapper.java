/*
 * Makes any adapter tolerate null. A null value is written as JSON null, and a JSON null is read
 * back as null, without reaching the delegate.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class TypeAdapterWrapper extends TypeAdapter {
    private TypeAdapter delegate;

    public TypeAdapterWrapper(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.write(jsonWriter, obj);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Peeking does not consume the token, so a non-null value is still complete when the
        // delegate reads it.
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.read(jsonReader);
        }
        // The NULL token must be consumed, or the next read would start at it.
        jsonReader.nextNull();
        return null;
    }
}
