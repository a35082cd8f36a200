/*
 * Reads any JSON value into plain Java values and writes objects through the adapter for their
 * runtime class. The factory hands out this adapter only for the raw type Object; read recurses
 * through itself for nested arrays and objects, building ArrayList and LinkedTreeMap values. write
 * looks up an adapter from the stored JsonDeserializer on every call, so a value is written as its
 * actual class rather than as Object.
 */
package o;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class ObjectTypeAdapter extends JsonTypeAdapter<Object> {
    public static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {
        @Override
        public final <T> JsonTypeAdapter<T> create(JsonDeserializer gson, TypeKey<T> typeKey) {
            if (typeKey.rawType == Object.class) {
                return (JsonTypeAdapter<T>) new ObjectTypeAdapter(gson);
            }
            return null;
        }
    };
    private final JsonDeserializer gson;

    ObjectTypeAdapter(JsonDeserializer gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(JsonInput jsonReaderWrapper) throws IOException {
        JsonToken peek = jsonReaderWrapper.peek();
        switch (peek) {
            case BEGIN_ARRAY: {
                ArrayList arrayList = new ArrayList();
                jsonReaderWrapper.beginArray();
                while (jsonReaderWrapper.hasNext()) {
                    arrayList.add(read(jsonReaderWrapper));
                }
                jsonReaderWrapper.endArray();
                return arrayList;
            }
            case BEGIN_OBJECT: {
                // LinkedTreeMap keeps insertion order, so keys come back in the order they appear
                // in the document.
                LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                jsonReaderWrapper.beginObject();
                while (jsonReaderWrapper.hasNext()) {
                    linkedTreeMap.put(jsonReaderWrapper.nextName(), read(jsonReaderWrapper));
                }
                jsonReaderWrapper.endObject();
                return linkedTreeMap;
            }
            case STRING:
                return jsonReaderWrapper.nextString();
            case NUMBER:
                // Every number becomes a Double, so an integer such as 3 is read back as 3.0.
                return jsonReaderWrapper.nextDouble();
            case BOOLEAN:
                return jsonReaderWrapper.nextBoolean();
            case NULL:
                jsonReaderWrapper.nextNull();
                return null;
            default:
                // End markers, names and end of document are not values, so reaching any of them
                // here is rejected.
                throw new IllegalStateException();
        }
    }

    @Override
    public final void write(JsonOutput jsonWriterWrapper, Object obj) throws IOException {
        if (obj == null) {
            jsonWriterWrapper.nullValue();
            return;
        }
        JsonTypeAdapter adapter = this.gson.getAdapter(new TypeKey(obj.getClass()));
        // When the runtime class resolves back to this adapter, as for a bare Object instance, an
        // empty JSON object is written instead of calling write again without end.
        if (adapter instanceof ObjectTypeAdapter) {
            jsonWriterWrapper.beginObject();
            jsonWriterWrapper.endObject();
            return;
        }
        adapter.write(jsonWriterWrapper, obj);
    }
}
