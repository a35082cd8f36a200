/*
 * JSON adapter that hands both directions to a class obtained from ClassLookup. Writing invokes
 * that class's cancelAll(JsonContext, JsonOutput, JsonWriteHelper) on the value. Reading builds a
 * fresh instance through its no-argument constructor, then invokes the matching
 * cancelAll(JsonContext, JsonInput, JsonReadHelper) on it. The context and both helper tables are
 * fixed at construction and passed unchanged to every call.
 */
package app;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import o.GeneratedAdapter;
import o.JsonContext;
import o.JsonReadHelper;
import o.JsonWriteHelper;
import o.JsonInput;
import o.JsonOutput;
import o.JsonTypeAdapter;

public final class DelegatingTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonContext context;
    private JsonReadHelper readTable;
    private JsonWriteHelper writeTable;

    public DelegatingTypeAdapter(JsonContext context, JsonReadHelper readTable,
                                 JsonWriteHelper writeTable) {
        this.context = context;
        this.readTable = readTable;
        this.writeTable = writeTable;
    }

    /**
     * A null value becomes a JSON null; any other value does its whole encoding through the
     * reflective cancelAll call.
     */
    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        try {
            if (value == null) {
                out.writeNull();
                return;
            }
            JsonContext context = this.context;
            JsonWriteHelper writeTable = this.writeTable;
            try {
                // The value's class is resolved at run time and writes its own fields.
                ((Class<?>) ClassLookup.lookup(24, 5489, '\u89d6')).getMethod("cancelAll", new Class[]{JsonContext.class, JsonOutput.class, JsonWriteHelper.class}).invoke(value, new Object[]{context, out, writeTable});
            } catch (Throwable e) {
                // Method.invoke wraps whatever the called method throws, so the cause is thrown to
                // surface the real error; a throwable with no cause is thrown as it is.
                Throwable target = e.getCause();
                if (target != null) {
                    throw target;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Checked throwables leave here unwrapped, even though only IOException is declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        try {
            // The null token is consumed so the reader moves past it, and no instance is created.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Object instance = null;
            try {
                Class<?> targetClass = (Class<?>) ClassLookup.lookup(24, 5489, '\u89d6');
                instance = targetClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable target = e.getCause();
                if (target != null) {
                    throw target;
                }
                throw e;
            }
            JsonContext context = this.context;
            JsonReadHelper readTable = this.readTable;
            try {
                // The new instance fills its own fields from the input.
                ((Class<?>) ClassLookup.lookup(24, 5489, '\u89d6')).getMethod("cancelAll", new Class[]{JsonContext.class, JsonInput.class, JsonReadHelper.class}).invoke(instance, new Object[]{context, in, readTable});
                // The instance is returned only once cancelAll has finished without throwing.
                return instance;
            } catch (Throwable e2) {
                Throwable target2 = e2.getCause();
                if (target2 != null) {
                    throw target2;
                }
                throw e2;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased the cast never fails, so the throwable itself is thrown and nothing
        // is ever returned; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
