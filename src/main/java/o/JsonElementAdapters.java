package o;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.IOException;
import java.util.Map;

/** Type adapters of the JSON tree. */
public final class JsonElementAdapters {
    /** Reads any JSON value into a tree node and writes a tree back out. */
    public static final TypeAdapter<JsonElement> ELEMENT = new TypeAdapter<JsonElement>() {
        @Override
        public JsonElement read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case STRING:
                    return new ValueHolder(in.nextString());
                case NUMBER:
                    return new ValueHolder(new LazilyParsedNumber(in.nextString()));
                case BOOLEAN:
                    return new ValueHolder(in.nextBoolean());
                case NULL:
                    in.nextNull();
                    return NullElement.INSTANCE;
                case BEGIN_ARRAY:
                    ElementList array = new ElementList();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.add((DataValue) read(in));
                    }
                    in.endArray();
                    return array;
                case BEGIN_OBJECT:
                    AccountKeyStore object = new AccountKeyStore();
                    in.beginObject();
                    while (in.hasNext()) {
                        object.values.put(in.nextName(), (DataValue) read(in));
                    }
                    in.endObject();
                    return object;
                default:
                    throw new IllegalArgumentException("Unexpected token " + in.peek() + " at " + in.getPath());
            }
        }

        @Override
        public void write(JsonWriter out, JsonElement value) throws IOException {
            if (value == null || value instanceof NullElement) {
                out.nullValue();
            } else if (value instanceof ValueHolder) {
                ValueHolder primitive = (ValueHolder) value;
                if (primitive.isLazy()) {
                    out.value(primitive.getLazy());
                } else if (primitive.isBoolean()) {
                    out.value(primitive.getBoolean());
                } else {
                    out.value(primitive.getString());
                }
            } else if (value instanceof ElementList) {
                out.beginArray();
                for (DataValue element : (ElementList) value) {
                    write(out, element);
                }
                out.endArray();
            } else if (value instanceof AccountKeyStore) {
                out.beginObject();
                for (Map.Entry<String, DataValue> member : ((AccountKeyStore) value).values.entrySet()) {
                    out.name(member.getKey());
                    write(out, member.getValue());
                }
                out.endObject();
            } else {
                throw new IllegalArgumentException("Couldn't write " + value.getClass());
            }
        }
    };

    private JsonElementAdapters() {
    }
}
