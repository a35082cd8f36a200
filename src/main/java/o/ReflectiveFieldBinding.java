/*
 * Binds one reflected field to one JSON name for ReflectiveTypeFactory's Adapter. write reads the
 * field from an object and emits it through an adapter, read parses a value and stores it in the
 * field, and isWritable decides whether the field is emitted at all. The serialized and
 * deserialized flags come from BoundField.
 */
package o;

import java.io.IOException;
import java.lang.reflect.Field;

final class ReflectiveFieldBinding extends ReflectiveTypeFactory.BoundField {
    /**
     * True when the adapter came from a JsonAdapter annotation; that adapter is then used as is,
     * otherwise writes go through a RuntimeTypeAdapter built with the declared type.
     */
    private boolean jsonAdapterPresent;
    private Field field;
    private JsonTypeAdapter typeAdapter;
    private JsonConverter context;
    private TypeReference fieldType;
    /**
     * Set when the field's raw type is primitive, so a parsed null is not stored, because
     * Field.set with null on a primitive field throws IllegalArgumentException.
     */
    private boolean isPrimitive;

    ReflectiveFieldBinding(String name, boolean serialized, boolean deserialized, Field field, boolean jsonAdapterPresent, JsonTypeAdapter typeAdapter, JsonConverter context, TypeReference fieldType, boolean isPrimitive) {
        super(name, serialized, deserialized);
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }

    @Override
    final void write(JsonOutput out, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // A new RuntimeTypeAdapter is built on every write when no annotated adapter exists.
        JsonTypeAdapter adapter = jsonAdapterPresent?typeAdapter: new RuntimeTypeAdapter(context, typeAdapter, fieldType.type);
        adapter.write(out, fieldValue);
    }

    @Override
    final void read(JsonInput in, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(in);
        // For a primitive field a JSON null leaves the current value unchanged; other fields
        // accept null.
        if (fieldValue != null || !isPrimitive) {
            field.set(value, fieldValue);
        }

    }

    /**
     * Returns false for names that are read-only, such as alternate names.
     */
    @Override
    public final boolean isWritable(Object value) throws IOException, IllegalAccessException {
        if (!serialized) {
            return false;
        } else {
            Object fieldValue = field.get(value);
            // A field holding the object itself is skipped, so writing a self-reference does not
            // recurse without end.
            return fieldValue != value;
        }
    }
}
