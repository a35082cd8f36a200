package app;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import o.GeneratedAdapter;
import o.JsonContext;
import o.JsonInput;
import o.JsonOutput;
import o.JsonTypeAdapter;

public final class DelegatingTypeAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonContext context;
    private FieldReadTable readTable;
    private FieldWriteTable writeTable;

    public DelegatingTypeAdapter(JsonContext context, FieldReadTable readTable,
                                 FieldWriteTable writeTable) {
        this.context = context;
        this.readTable = readTable;
        this.writeTable = writeTable;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        try {
            if (value == null) {
                out.writeNull();
                return;
            }
            JsonContext context = this.context;
            FieldWriteTable writeTable = this.writeTable;
            try {
                // The value's class is resolved at run time and writes its own fields.
                ((Class<?>) ClassLookup.resolve(24, 5489, '\u89d6')).getMethod("cancelAll", new Class[]{JsonContext.class, JsonOutput.class, FieldWriteTable.class}).invoke(value, new Object[]{context, out, writeTable});
            } catch (Throwable e) {
                Throwable target = e.getCause();
                if (target != null) {
                    throw target;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object read(JsonInput in) throws IOException {
        try {
            if (in.peekToken() == JsonToken.NULL) {
                in.readNull();
                return null;
            }
            Object instance = null;
            try {
                Class<?> targetClass = (Class<?>) ClassLookup.resolve(24, 5489, '\u89d6');
                instance = targetClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable target = e.getCause();
                if (target != null) {
                    throw target;
                }
                throw e;
            }
            JsonContext context = this.context;
            FieldReadTable readTable = this.readTable;
            try {
                // The new instance fills its own fields from the input.
                ((Class<?>) ClassLookup.resolve(24, 5489, '\u89d6')).getMethod("cancelAll", new Class[]{JsonContext.class, JsonInput.class, FieldReadTable.class}).invoke(instance, new Object[]{context, in, readTable});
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
        throw (T) thrown;
    }
}
