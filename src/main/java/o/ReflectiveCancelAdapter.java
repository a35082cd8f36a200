/*
 * JSON type adapter for an object whose class ClassResolver.resolve supplies at runtime. Writing
 * invokes the method "cancel" on the value, and reading builds a new instance and invokes
 * "cancelAll" on it. Both pass the shared ChartSettingsHolder, the stream and the matching helper.
 * JSON null maps to Java null in both directions. Reflection failures are unwrapped to their cause
 * and rethrown without wrapping.
 */
package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveCancelAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private ChartSettingsHolder chartSettingsHolder;
    private JsonReadHelper readHelper;
    private JsonWriteHelper writeHelper;

    public ReflectiveCancelAdapter(ChartSettingsHolder chartSettingsHolder, JsonReadHelper readHelper, JsonWriteHelper writeHelper) {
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
                ((Class) ClassResolver.resolve(44, 4705, '\uc197')).getMethod("cancel", new Class[]{ChartSettingsHolder.class, JsonOutput.class, JsonWriteHelper.class}).invoke(value, new Object[]{this.chartSettingsHolder, output, this.writeHelper});
            } catch (Throwable e) {
                // An InvocationTargetException carries the invoked method's own exception as its
                // cause, so throwing the cause surfaces that exception. A failure with no cause,
                // such as a missing method, is rethrown as it is.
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
            // A JSON null token is consumed and read as null without creating an instance.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull();
                return null;
            }
            Object newInstance;
            try {
                // Needs a public or declared no-argument constructor. The class is resolved again
                // at each step rather than kept.
                newInstance = ((Class) ClassResolver.resolve(44, 4705, '\uc197')).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // cancelAll fills the fresh instance from the stream, and the instance is returned
            // only after that succeeds.
            try {
                ((Class) ClassResolver.resolve(44, 4705, '\uc197')).getMethod("cancelAll", new Class[]{ChartSettingsHolder.class, JsonInput.class, JsonReadHelper.class}).invoke(newInstance, new Object[]{this.chartSettingsHolder, input, this.readHelper});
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
        // The cast to T is unchecked, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
