/*
 * Converts objects to and from JSON through methods on a class returned by ClassResolver.resolve.
 * write calls that class's public notify(JsonConverter, JsonOutput, FieldNameWriter) on the value,
 * and read creates an instance with its no-argument constructor and fills it through
 * cancel(JsonConverter, JsonInput, FieldIndexer). The constructor's three arguments are only
 * passed on: the converter to both calls, the FieldNameWriter to notify and the FieldIndexer to
 * cancel. Reflective failures are unwrapped and rethrown unchecked.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveFactoryAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonConverter deserializer;
    private FieldIndexer dispatcher;
    private FieldNameWriter context;

    public ReflectiveFactoryAdapter(final JsonConverter jsonDeserializer, final FieldIndexer dispatcher, final FieldNameWriter typeAdapterContext) {
        super();
        this.deserializer = jsonDeserializer;
        this.dispatcher = dispatcher;
        this.context = typeAdapterContext;
    }

    @Override
    public final void write(final JsonOutput jsonWriter, final Object o) throws IOException {

        // A null value writes a JSON null without resolving the class.
        if (o == null) {
            jsonWriter.nullValue();
        } else {
            final JsonConverter deserializer = this.deserializer;
            final FieldNameWriter context = this.context;
            try {
                ((Class<?>) ClassResolver.resolve(65, 430, '\uef33')).getMethod("notify", JsonConverter.class, JsonOutput.class, FieldNameWriter.class).invoke(o, deserializer, jsonWriter, context);
            } catch (Throwable exception) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, and getCause recovers it; lookup errors such as
                // NoSuchMethodException have no cause and are rethrown as they are.
                Throwable cause = exception.getCause();
                throw sneakyThrow(cause != null ? cause : exception);
            }
        }
    }

    @Override
    public final Object read(final JsonInput jsonReader) throws IOException {

        // A JSON null is consumed with skipValue so the reader moves past it, and no instance is
        // created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        final Object instance;
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance still fails if that constructor is not accessible from this class.
            instance = ((Class<?>) ClassResolver.resolve(65, 430, '\uef33')).getDeclaredConstructor().newInstance();
        } catch (Throwable exception) {
            Throwable cause = exception.getCause();
            throw sneakyThrow(cause != null ? cause : exception);
        }
        final JsonConverter deserializer = this.deserializer;
        final FieldIndexer dispatcher = this.dispatcher;
        try {
            ((Class<?>) ClassResolver.resolve(65, 430, '\uef33')).getMethod("cancel", JsonConverter.class, JsonInput.class, FieldIndexer.class).invoke(instance, deserializer, jsonReader, dispatcher);
            // Returns the instance filled in by cancel; the return value of the invoked method is
            // ignored.
            return instance;
        } catch (Throwable exception) {
            Throwable cause = exception.getCause();
            throw sneakyThrow(cause != null ? cause : exception);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // RuntimeException return type only lets callers write throw, because this method never
        // returns normally.
        throw (T) thrown;
    }

}
