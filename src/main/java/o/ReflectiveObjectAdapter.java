/*
 * Serializes and deserializes one class that it looks up at runtime through ClassResolver, calling
 * that class's methods by name through reflection. write emits null for a null value. Otherwise it
 * invokes the value's "cancelAll" method with the stored context, output and name writer. read
 * returns null for a JSON null; otherwise it builds an instance through the no-argument
 * constructor and invokes its "INotificationSideChannel" method with the context, reader and
 * indexer. Reflection failures are unwrapped to their cause and rethrown unchecked.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ReflectiveObjectAdapter extends JsonTypeAdapter implements GeneratedAdapter {

    /**
     * Set once by the constructor and passed unchanged to every reflective call.
     */
    private JsonContext deserializer;
    private FieldIndexer indexer;
    private FieldNameWriter nameWriter;

    public ReflectiveObjectAdapter(JsonContext jsonDeserializer,
                                 FieldIndexer fieldIndexer,
                                 FieldNameWriter fieldNameWriter) {

        deserializer = jsonDeserializer;
        indexer = fieldIndexer;
        nameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {

        try {
            if (value == null) {
                out.nullValue();
                return;
            }

            try {
                ((Class) ClassResolver.resolveClass(17, 2222, '\u02e7'))
                        .getMethod("cancelAll", JsonContext.class, JsonOutput.class,
                                   FieldNameWriter.class).invoke(value, deserializer, out, nameWriter);
                return;
            }
            catch (Throwable ex) {

                // An invoked method's own exception arrives wrapped, so its cause is thrown in
                // place of the wrapper. A throwable with no cause, such as one from a failed
                // method lookup, is thrown as is.
                Throwable target = ex.getCause();
                if (target != null) {
                    throw target;
                }
                else {
                    throw ex;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(JsonInput in) throws IOException {

        try {
            if (in.peek() == JsonToken.NULL) {
                // The null token is consumed so the reader has moved past it before null is
                // returned.
                in.skipValue();
                return null;
            }

            Object obj;
            try {
                // Requires a declared no-argument constructor on the resolved class; every read
                // builds a new instance.
                Constructor ctor = ((Class) ClassResolver.resolveClass(17, 2222, '\u02e7'))
                        .getDeclaredConstructor((Class[])null);
                obj = ctor.newInstance((Object[])null);
            }
            catch (Throwable ex) {

                Throwable target = ex.getCause();
                if (target != null) {
                    throw target;
                }
                else {
                    throw ex;
                }
            }

            try {
                ((Class) ClassResolver.resolveClass(17, 2222, '\u02e7'))
                        .getMethod("INotificationSideChannel", JsonContext.class, JsonInput.class,
                                FieldIndexer.class).invoke(obj, deserializer, in, indexer);

                return obj;
            }
            catch (Throwable ex) {

                Throwable target = ex.getCause();
                if (target != null) {
                    throw target;
                }
                else {
                    throw ex;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing and the original throwable leaves
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
