/*
 * JSON type adapter for a runtime-resolved class that uses differently named methods in each
 * direction. Writing calls "INotificationSideChannel" on the value, and reading calls "cancelAll"
 * on a freshly constructed instance. Both calls receive the shared ChartSettingsHolder, the stream
 * and the matching helper. JSON null and Java null map to each other, and reflective failures are
 * unwrapped to their cause before being rethrown unchecked.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveSideChannelAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonReadHelper readHelper;
    private JsonWriteHelper writeHelper;
    private ChartSettingsHolder chartSettingsHolder;

    public ReflectiveSideChannelAdapter(ChartSettingsHolder chartSettingsHolder, JsonReadHelper readHelper, JsonWriteHelper writeHelper) {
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
                ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getMethod("INotificationSideChannel", new Class[]{ChartSettingsHolder.class, JsonOutput.class, JsonWriteHelper.class}).invoke(value, new Object[]{this.chartSettingsHolder, output, this.writeHelper});
            } catch (Throwable e) {
                // The cause, when present, is the method's own exception; without one, the
                // reflective error itself propagates.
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
            Object newInstance;
            // Unlike the other branch, a null token sets newInstance to null and falls through to
            // the single return at the end.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                newInstance = null;
            } else {
                try {
                    // Constructed through the no-argument constructor; the class is resolved once
                    // per step.
                    newInstance = ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getMethod("cancelAll", new Class[]{ChartSettingsHolder.class, JsonInput.class, JsonReadHelper.class}).invoke(newInstance, new Object[]{this.chartSettingsHolder, input, this.readHelper});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached with either null or a fully populated instance; any failure leaves by the
            // catch instead.
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the original throwable through an unchecked cast, and the RuntimeException
        // return type serves only the throw syntax at the call sites.
        throw (T) thrown;
    }
}
