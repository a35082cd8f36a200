/*
 * A JSON type adapter that delegates to the class returned by ClassResolver.resolve. write calls
 * that class's notify method on the value with the context, the output and the write helper. read
 * creates an instance through the no-argument constructor and calls its
 * INotificationSideChannel$Default method to fill it from the input. Null is written and read as
 * JSON null, and any reflective failure is unwrapped to its cause and rethrown unchecked.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveGeneratedAdapter extends JsonTypeAdapter implements GeneratedAdapter {

    /**
     * This context is passed to the reflective methods in both directions.
     */
    private JsonContext deserializer;
    private JsonReadHelper helper;
    private JsonWriteHelper callback;

    public ReflectiveGeneratedAdapter(JsonContext deserializer, JsonReadHelper helper, JsonWriteHelper ReflectiveTypeAdapter) {
        this.deserializer = deserializer;
        this.helper = helper;
        this.callback = ReflectiveTypeAdapter;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        try {
            if (value == null) {
                // A null value is written as JSON null without resolving the class.
                out.nullValue();
            } else {
                JsonContext context = this.deserializer;
                JsonWriteHelper writeHelper = this.callback;
                try {
                    // The class is resolved anew on each call, both here and in read.
                    Class<?> localClass = (Class<?>) ClassResolver.resolve(24, 5513, '\uef33');
                    localClass.getMethod("notify", JsonContext.class, JsonOutput.class, JsonWriteHelper.class)
                            .invoke(value, context, out, writeHelper);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the invoked method
                    Throwable cause = e.getCause();
                    // For InvocationTargetException the cause is the invoked method's own
                    // exception, and that is thrown instead. Failures without a cause, such as
                    // NoSuchMethodException, are thrown as they are.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass through the IOException signature unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(JsonInput parser) throws IOException {
        Object result;
        try {
            // Consumes the null token so the reader moves past it, and returns null without
            // creating an instance.
            if (parser.peek() == JsonToken.NULL) {
                parser.nextNull();
                result = null;
            } else {
                Object value;
                try {
                    Class<?> localClass = (Class<?>) ClassResolver.resolve(24, 5513, '\uef33');
                    // Requires a no-argument constructor; a null parameter array means an empty
                    // parameter list.
                    value = localClass.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                JsonContext context = this.deserializer;
                JsonReadHelper readHelper = this.helper;
                try {
                    Class<?> localClass2 = (Class<?>) ClassResolver.resolve(24, 5513, '\uef33');
                    // The method is invoked on the new instance, so the object returned is the one
                    // it filled in.
                    localClass2.getMethod("INotificationSideChannel$Default", JsonContext.class, JsonInput.class, JsonReadHelper.class)
                            .invoke(value, context, parser, readHelper);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result = value;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
