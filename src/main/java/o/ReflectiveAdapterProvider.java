/*
 * Builds JSON type adapters for types whose raw class carries a JsonAdapter annotation. create
 * returns null for unannotated types. Otherwise createAdapter asks the registry to resolve an
 * instance of the class the annotation names. It then turns that instance into a TypeAdapter based
 * on which interface it implements, and optionally wraps it for null safety.
 */
package o;

/**
 * {@link AdapterProvider} that creates adapters for types annotated with {@link JsonAdapter}.
 */
public final class ReflectiveAdapterProvider implements AdapterProvider {
    private final AdapterRegistry registry;

    public ReflectiveAdapterProvider(AdapterRegistry registry) {
        this.registry = registry;
    }

    @Override
    public <T> TypeAdapter<T> create(JsonDeserializer field, TypeToken<T> fieldType) {
        JsonAdapter annotation = fieldType.rawType.getAnnotation(JsonAdapter.class);
        if (annotation == null) return null;
        return (TypeAdapter<T>) createAdapter(registry, field, fieldType, annotation);
    }

    /**
     * Returns a {@link TypeAdapter} built from the class named by the given {@code JsonAdapter} annotation.
     */
    static TypeAdapter<?> createAdapter(
            AdapterRegistry registry,
            JsonDeserializer field,
            TypeToken<?> fieldType,
            JsonAdapter jsonAdapter
    ) {
        Class<?> value = jsonAdapter.value();
        TypeAdapter<?> typeAdapter;

        // The named class is obtained through the registry's raw adapter lookup and is not
        // constructed directly here.
        Object instance = registry.getRawAdapter(new TypeToken<>(value)).resolve();
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof AdapterProvider) {
            AdapterProvider factory = (AdapterProvider) instance;
            // A provider may return null itself, and that null is passed back as the result.
            typeAdapter = factory.create(field, fieldType);
        } else if (instance instanceof Serializer || instance instanceof Deserializer) {
            // Either half is null when the instance implements only one of the two interfaces;
            // TreeAdapter receives both, together with the field and type.
            Serializer<?> serializer = instance instanceof Serializer
                    ? (Serializer) instance
                    : null;
            Deserializer<?> deserializer = instance instanceof Deserializer
                    ? (Deserializer) instance
                    : null;
            typeAdapter = new TreeAdapter<>(serializer, deserializer, field, fieldType);
        } else {
            // Any other kind of instance is rejected, and the message names its class and the
            // target type.
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + fieldType.toString()
                    + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                    + " JsonSerializer or JsonDeserializer.");
        }

        // A null result skips wrapping, so null still means no adapter even when nullSafe is set.
        if (typeAdapter != null && jsonAdapter.nullSafe()) {
            typeAdapter = new TypeAdapterWrapper(typeAdapter);
        }

        return typeAdapter;
    }
}
