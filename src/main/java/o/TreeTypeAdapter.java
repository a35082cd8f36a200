/*
 * Serializes and deserializes values of type T, preferring the given serializer and deserializer
 * and otherwise falling back to an adapter fetched from jsonDeserializer for typeToken. Whichever
 * of write or read first needs the fallback fetches it, and both then reuse it through delegate.
 */
package o;

import java.io.IOException;

public final class TreeTypeAdapter<T> extends ValueAdapter<T> {
    private JsonTypeAdapter<T> delegate;
    private final ValueDeserializer<T> deserializer;
    private JsonConverter jsonDeserializer;
    private final JsonTypeAdapterFactory fieldBinding = null;
    private final ParameterizedTypeHolder<T> typeToken;
    private final ValueSerializer<T> serializer;

    public TreeTypeAdapter(ValueSerializer<T> serializer, ValueDeserializer<T> deserializer, JsonConverter jsonDeserializer, ParameterizedTypeHolder<T> typeToken) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.jsonDeserializer = jsonDeserializer;
        this.typeToken = typeToken;
    }

    // Without a serializer the lazily created delegate adapter does the writing
    @Override
    public final void write(JsonOutput writer, T value) throws IOException {
        ValueSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            JsonTypeAdapter adapter = this.delegate;
            if (adapter == null) {
                adapter = this.jsonDeserializer.getAdapter(this.typeToken);
                this.delegate = adapter;
            }
            adapter.write(writer, value);
        } else if (value == null) {
            // With a serializer, a null value is written as JSON null without calling the
            // serializer.
            writer.nullValue();
        } else {
            // serialize takes no arguments here, and its tree is written through the shared
            // element adapter.
            JsonElement node = serializer.serialize();
            JsonElementAdapters.ELEMENT.write(writer, node);
        }
    }

    // Without a deserializer the lazily created delegate adapter does the reading
    @Override
    public final T read(JsonInput reader) throws IOException {
        if (this.deserializer == null) {
            JsonTypeAdapter adapter = this.delegate;
            if (adapter == null) {
                adapter = this.jsonDeserializer.getAdapter(this.typeToken);
                this.delegate = adapter;
            }
            return (T) adapter.read(reader);
        }
        // With a deserializer, the input is first read as a tree; when that element's asBinder
        // reports true the result is null, otherwise deserialize produces the value.
        if (JsonElementAdapters.ELEMENT.read(reader).asBinder()) {
            return null;
        }
        return this.deserializer.deserialize();
    }
}
