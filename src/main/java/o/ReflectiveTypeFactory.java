/*
 * Builds JSON adapters for plain classes by reflection. create collects a name-to-BoundField map
 * over the class and each superclass, resolving generic field types on the way, and wraps it with
 * an InstanceFactory in an Adapter. Adapter.read constructs an instance and fills bound fields by
 * JSON name, skipping unknown names; Adapter.write emits each writable field under its primary
 * name. The jsonAdapterFactory constructor argument is not stored.
 */
package o;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeFactory implements AdapterFactory {
    /**
     * Used to make each bound field accessible before the adapters read or set it.
     */
    private final FieldAccessHelper reflectionHelper = FieldAccessHelper.getInstance();
    private final ConstructorProvider constructorConstructor;
    private final FieldNamer fieldNamingPolicy;
    private final FieldExcluder excluder;

    public ReflectiveTypeFactory(ConstructorProvider constructorConstructor, FieldNamer fieldNamingPolicy, FieldExcluder excluder, AnnotatedAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    /**
     * Uses this factory's excluder; a true result means the field is kept for the given direction.
     */
    private boolean excludesField(Field field, boolean serialize) {
        return excludesField(field, serialize, excluder);
    }

    // true when neither the field's type nor the field itself is excluded
    private static boolean excludesField(Field field, boolean serialize, FieldExcluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    /**
     * Without a JsonName annotation the naming policy gives the single name; with it the annotated
     * value comes first and then the alternates in order, so value "a" with alternates {"b","c"}
     * yields [a, b, c].
     */
    private List<String> getFieldNames(Field field) {
        JsonName annotation = (JsonName)field.getAnnotation(JsonName.class);
        if (annotation == null) {
            String name = fieldNamingPolicy.translateName(field);
            return Collections.singletonList(name);
        } else {
            String serializedName = annotation.value();
            String[] alternates = annotation.alternate();
            if (alternates.length == 0) {
                return Collections.singletonList(serializedName);
            } else {
                ArrayList names = new ArrayList(alternates.length + 1);
                names.add(serializedName);
                String[] alternateArray = alternates;
                int count = alternates.length;

                for(int i = 0; i < count; ++i) {
                    String alternate = alternateArray[i];
                    names.add(alternate);
                }

                return names;
            }
        }
    }

    @Override
    public final <T> JsonTypeAdapter<T> create(JsonConverter gson, TypeReference<T> type) {
        Class raw = type.rawType;
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        } else {
            InstanceFactory objectConstructor = constructorConstructor.get(type);
            return new Adapter(objectConstructor, getBoundFields(gson, type, raw));
        }
    }

    /**
     * Interfaces yield an empty map, since they declare no instance fields.
     */
    private Map<String, BoundField> getBoundFields(JsonConverter gson, TypeReference<?> type, Class<?> raw) {
        LinkedHashMap result = new LinkedHashMap();
        if (raw.isInterface()) {
            return result;
        } else {
            Type declaredType = type.type;
            TypeReference current = type;
            Class rawType = raw;

            // Walks from the declared class up to Object, so subclass fields go into the map
            // before superclass fields.
            while(rawType != Object.class) {
                Field[] fields = rawType.getDeclaredFields();
                Field[] fieldArray = fields;
                int fieldCount = fields.length;

                for(int i = 0; i < fieldCount; ++i) {
                    Field field = fieldArray[i];
                    boolean serialize = this.excludesField(field, true);
                    boolean deserialize = this.excludesField(field, false);
                    // A field excluded in both directions is skipped and never made accessible.
                    if (serialize || deserialize) {
                        reflectionHelper.makeAccessible(field);
                        // Resolving against the current type fills in type variables; for a field
                        // "T v" in Box<T>, reached from a subclass of Box<Integer>, the resolved
                        // type is Integer.
                        Type fieldType = $Gson$Types.resolve(current.type, rawType, field.getGenericType());
                        List fieldNames = this.getFieldNames(field);
                        BoundField previous = null;
                        int nameCount = fieldNames.size();

                        for(int j = 0; j < nameCount; ++j) {
                            String name = (String)fieldNames.get(j);
                            // Only the first name is serialized; alternates are accepted on read,
                            // so output always uses the primary name.
                            boolean serializeName = j != 0 ? false : serialize;
                            TypeReference fieldTypeToken = new TypeReference(fieldType);
                            boolean primitive = Primitives.isPrimitive(fieldTypeToken.rawType);
                            JsonAdapter annotation = (JsonAdapter)field.getAnnotation(JsonAdapter.class);
                            JsonTypeAdapter adapter = null;
                            // An adapter from the JsonAdapter annotation takes priority; when none
                            // is produced, the converter's adapter for the field type is used.
                            if (annotation != null) {
                                adapter = AnnotatedAdapterFactory.getTypeAdapter(constructorConstructor, gson, fieldTypeToken, annotation);
                            }

                            boolean jsonAdapterPresent = adapter != null;
                            if (adapter == null) {
                                adapter = gson.getAdapter(fieldTypeToken);
                            }

                            ReflectiveFieldBinding binding = new ReflectiveFieldBinding(name, serializeName, deserialize, field, jsonAdapterPresent, adapter, gson, fieldTypeToken, primitive);
                            // put returns any binding already stored under that name; the first
                            // such clash is kept for the error below.
                            BoundField replaced = (BoundField)result.put(name, binding);
                            if (previous == null) {
                                previous = replaced;
                            }
                        }

                        // A name clash, including one between a subclass field and a superclass
                        // field, fails here.
                        if (previous != null) {
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }

                // Moves to the superclass, resolving its generic supertype against the current
                // type so type arguments keep flowing upward.
                Type superType = $Gson$Types.resolve(current.type, rawType, rawType.getGenericSuperclass());
                current = new TypeReference(superType);
                rawType = current.rawType;
            }

            return result;
        }
    }

    /**
     * Serialises objects through the bound-field map built by getBoundFields.
     */
    public static final class Adapter<T> extends JsonTypeAdapter<T> {
        private final InstanceFactory<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(InstanceFactory<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public final T read(JsonInput in) throws IOException {
            // A JSON null returns null without constructing an instance.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                // The instance is built before reading, so fields missing from the JSON keep their
                // constructed values.
                T instance = constructor.construct();

                try {
                    in.beginObject();

                    while(in.hasNext()) {
                        String name = in.nextName();
                        BoundField field = (BoundField)boundFields.get(name);
                        // Unknown names and fields marked not deserialized have their whole value
                        // skipped.
                        if (field != null && field.deserialized) {
                            field.read(in, instance);
                        } else {
                            in.skipValue();
                        }
                    }
                } catch (IllegalStateException e) {
                    // The reader throws IllegalStateException on an unexpected token; that is
                    // reported as malformed JSON.
                    throw new JsonSyntaxException(e);
                } catch (IllegalAccessException e) {
                    // Bound fields were made accessible in getBoundFields, so an access failure
                    // here is treated as an assertion failure.
                    throw new AssertionError(e);
                }

                in.endObject();
                return instance;
            }
        }

        @Override
        public final void write(JsonOutput out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.beginObject();

                try {
                    // LinkedHashMap keeps insertion order, so output lists subclass fields before
                    // superclass fields.
                    Iterator<BoundField> iterator = boundFields.values().iterator();

                    while(iterator.hasNext()) {
                        BoundField field = iterator.next();
                        if (field.isWritable(value)) {
                            out.name(field.name);
                            field.write(out, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }

                out.endObject();
            }
        }
    }

    /**
     * One JSON name bound to one field: name is the JSON key, serialized controls output and
     * deserialized controls input.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void write(JsonOutput out, Object value) throws IOException, IllegalAccessException;

        abstract boolean isWritable(Object value) throws IOException, IllegalAccessException;

        abstract void read(JsonInput in, Object value) throws IOException, IllegalAccessException;
    }
}
