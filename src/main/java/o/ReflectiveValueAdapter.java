/*
 * Serializes and deserializes values of one class, obtained from ClassTable.lookup, by forwarding
 * each write and read to methods on that class through reflection, passing along the three
 * collaborators stored at construction. JSON null is handled here without any reflective call.
 * Exceptions from the reflective calls are unwrapped to their cause and rethrown without being
 * declared.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveValueAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    /**
     * deserializer is passed as the first argument to both reflective calls; contextType is used
     * only by read and factory only by write.
     */
    private JsonContext deserializer;
    private JsonReadHelper contextType;
    private JsonWriteHelper factory;

    public ReflectiveValueAdapter(JsonContext deserializer, JsonReadHelper contextType, JsonWriteHelper factory) {
        super();
        this.deserializer = deserializer;
        this.contextType = contextType;
        this.factory = factory;
    }

    // Delegates writing to the "cancelAll" method of the value's class, looked up by reflection.
    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        try {
            if (value == null) {
                writer.writeNull();
                return;
            }
            final JsonContext deserializer = this.deserializer;
            final JsonWriteHelper factory = this.factory;
            try {
                // The array order must match the parameter types given to getMethod (context,
                // output, helper), or invoke rejects the arguments.
                Object[] array = new Object[3];
                array[2] = factory;
                array[1] = writer;
                array[0] = deserializer;
                ((Class<?>) ClassTable.lookup(24, 5537, '\0'))
                        .getMethod("cancelAll", JsonContext.class, JsonOutput.class, JsonWriteHelper.class)
                        .invoke(value, array);
                return;
            } catch (Throwable t) {
                // Method.invoke wraps whatever the called method throws in an
                // InvocationTargetException, so throwing the cause surfaces the original
                // exception; exceptions with no cause are rethrown unchanged.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Creates a new instance and fills it through its "notify" method, looked up by reflection.
    @Override
    public final Object read(JsonInput reader) throws IOException {
        try {
            // The null token is consumed so the reader moves past it, and no instance is created.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            Object instance;
            try {
                // Needs a no-argument constructor; passing null as the varargs array means no
                // arguments.
                instance = ((Class<?>) ClassTable.lookup(24, 5537, '\0'))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            final JsonContext deserializer = this.deserializer;
            final JsonReadHelper contextType = this.contextType;
            try {
                Object[] array = new Object[3];
                array[2] = contextType;
                array[1] = reader;
                array[0] = deserializer;
                ((Class<?>) ClassTable.lookup(24, 5537, '\0'))
                        .getMethod("notify", JsonContext.class, JsonInput.class, JsonReadHelper.class)
                        .invoke(instance, array);
                return instance;
            } catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and a checked exception escapes
        // undeclared; the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler sees the path end, though the method never returns.
        throw (T) thrown;
    }
}
