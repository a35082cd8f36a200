/*
 * Serializes and deserializes values of a class that TypeResolver supplies at runtime, and hands
 * all field handling to methods of that class found by reflection. write and read handle JSON null
 * themselves. They then pass the stored context, together with the name writer or name reader,
 * into the reflective call. Exceptions are unwrapped to their cause and rethrown unchecked, so
 * callers see what the target method threw rather than a reflection wrapper.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveWriteAdapter
    extends StreamAdapter
    implements OptimizedAdapter {

    public ReflectiveWriteAdapter(JsonContext context, NameReader nameReader,
                           NameWriter nameWriter)
    {
        this.context = context;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    // The value's class is resolved at runtime and writes itself through its "notify" method
    @Override
    public final void write(JsonOutput jsonwriter, Object obj)
            throws IOException
    {
        try {
            if (obj == null)
            {
                // A null object becomes a JSON null without touching the resolved class.
                jsonwriter.nullValue();
                return;
            } else
            {
                JsonContext context = this.context;
                NameWriter nameWriter = this.nameWriter;
                try
                {
                    ((Class) TypeResolver.resolve(16, 2193, '\u566e')).getMethod("notify", JsonContext.class,
                            JsonOutput.class, NameWriter.class).invoke(obj, new Object[]{context, jsonwriter, nameWriter});
                    return;
                }
                catch (Throwable throwable)
                {
                    // Method.invoke wraps failures of the target in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception. Errors that have no
                    // cause, such as a missing method, propagate as they are.
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                        throw cause;
                    throw throwable;
                }
            }
        } catch (Throwable thrown) {
            // Turns any throwable, including rethrown causes, into an unchecked throw without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // A new instance of the resolved class fills itself through its "INotificationSideChannel" method
    @Override
    public final Object read(JsonInput jsonreader)
            throws IOException {
        try {
            if (jsonreader.peek() == JsonToken.NULL)
            {
                // The null token is consumed so the reader moves past it, and it maps to a null
                // result.
                jsonreader.skipValue();
                return null;
            }
            Object instance;
            try
            {
                // The resolved class needs a no-argument constructor that reflection can call; if
                // construction fails, reading stops before anything is filled.
                instance = ((Class) TypeResolver.resolve(16, 2193, '\u566e')).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null)
                    throw cause;
                throw throwable;
            }
            JsonContext context = this.context;
            NameReader nameReader = this.nameReader;
            try
            {
                ((Class) TypeResolver.resolve(16, 2193, '\u566e')).getMethod("INotificationSideChannel", JsonContext.class,
                        JsonInput.class, NameReader.class).invoke(instance, new Object[]{context, jsonreader, nameReader});
                return instance;
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null)
                    throw cause;
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    private JsonContext context;
    private NameWriter nameWriter;
    private NameReader nameReader;
}
