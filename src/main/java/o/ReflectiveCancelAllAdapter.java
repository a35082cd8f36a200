/*
 * JSON type adapter for an object whose class ClassResolver.resolve supplies at runtime. The
 * method "cancelAll" on that class does the work in both directions. The writing and reading
 * overloads are told apart only by their JsonOutput or JsonInput and helper parameter types. A
 * null value writes JSON null, and a JSON null reads as null. Failures are unwrapped to their
 * cause and rethrown unchecked.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveCancelAllAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private ChartSettingsHolder chartSettingsHolder;
    private JsonReadHelper readHelper;
    private JsonWriteHelper writeHelper;

    public ReflectiveCancelAllAdapter(ChartSettingsHolder chartSettingsHolder, JsonReadHelper readHelper, JsonWriteHelper writeHelper) {
        this.chartSettingsHolder = chartSettingsHolder;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        try {
            if (value == null) {
                output.writeNull();
                return;
            }
            // The target class is resolved at runtime and its writer is invoked reflectively.
            try {
                ((Class) ClassResolver.resolve(20, 4564, '\0')).getMethod("cancelAll", new Class[]{ChartSettingsHolder.class, JsonOutput.class, JsonWriteHelper.class}).invoke(value, new Object[]{this.chartSettingsHolder, output, this.writeHelper});
            } catch (Throwable e) {
                // Throwing the cause surfaces the exception raised inside cancelAll rather than
                // the reflective wrapper. A failure without a cause propagates unchanged.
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

    @Override
    public final Object read(JsonInput input) throws IOException {
        try {
            // The null token has to be consumed, or the reader would be left positioned before it.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                return null;
            }
            Object newInstance;
            try {
                // Creates the target through its no-argument constructor before any fields are
                // read.
                newInstance = ((Class) ClassResolver.resolve(20, 4564, '\0')).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(20, 4564, '\0')).getMethod("cancelAll", new Class[]{ChartSettingsHolder.class, JsonInput.class, JsonReadHelper.class}).invoke(newInstance, new Object[]{this.chartSettingsHolder, input, this.readHelper});
                return newInstance;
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

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without being declared. The return
        // type exists only so the call can be used in a throw statement.
        throw (T) thrown;
    }
}
