/*
 * Converts JSON for one class that ClassLookup.load supplies at run time, without compile-time
 * access to that class. JSON null maps to a null value in both directions. Other values are
 * handled by calling the class's "notify" method reflectively with the context, the stream and the
 * matching binding, and read first creates a new instance through the no-argument constructor.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonContext deserializer;
    private JsonReadBinding factory;
    private JsonWriteBinding callback;

    public ReflectiveTypeAdapter(JsonContext jsonContext, JsonReadBinding readBinding, JsonWriteBinding writeBinding) {
        this.deserializer = jsonContext;
        this.factory = readBinding;
        this.callback = writeBinding;
    }

    // Delegates to the "notify" method of the dynamically loaded class.
    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        try {
            // Null values are written as JSON null, and "notify" is not called for them.
            if (value == null) {
                output.writeNull();
                return;
            }
            JsonContext context = this.deserializer;
            JsonWriteBinding writeBinding = this.callback;
            try {
                Object[] args = new Object[3];
                args[2] = writeBinding;
                args[1] = output;
                // The slots match the order in the getMethod signature: context, stream, binding.
                args[0] = context;
                ((Class) ClassLookup.load(11, 4668, '\0'))
                        .getMethod("notify", JsonContext.class, JsonOutput.class, JsonWriteBinding.class)
                        .invoke(value, args);
                return;
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown inside the invoked method, so the cause is
                // rethrown to show callers the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave unwrapped, even though only IOException
            // is declared.
            throw sneakyThrow(thrown);
        }
    }

    // Creates an instance of the dynamically loaded class and fills it through its "notify" method.
    @Override
    public final Object read(JsonInput input) throws IOException {
        try {
            // A JSON null is consumed so the stream moves past it, and no instance is created.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                return null;
            }
            Object instance;
            try {
                // A null parameter-type array and a null argument array are both treated by
                // reflection as empty, so this selects and calls the no-argument constructor.
                instance = ((Class) ClassLookup.load(11, 4668, '\0'))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            JsonContext context = this.deserializer;
            JsonReadBinding readBinding = this.factory;
            try {
                Object[] args = new Object[3];
                args[2] = readBinding;
                args[1] = input;
                args[0] = context;
                ((Class) ClassLookup.load(11, 4668, '\0'))
                        .getMethod("notify", JsonContext.class, JsonInput.class, JsonReadBinding.class)
                        .invoke(instance, args);
                // The instance is returned only after "notify" has filled it, and any failure
                // propagates instead of returning a half-filled object.
                return instance;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
