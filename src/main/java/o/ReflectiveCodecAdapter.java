package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Json 직렬화 reflections 어댑터
 */
public final class ReflectiveCodecAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    /**
     * The context is the first argument to both reflective calls, while each helper goes only to
     * its own direction.
     */
    private JsonContext context;
    private JsonReadHelper typeTag;
    private JsonWriteHelper writerTag;

    public ReflectiveCodecAdapter(JsonContext jsonContext, JsonReadHelper typeTag, JsonWriteHelper writerTag) {
        context = jsonContext;
        this.typeTag = typeTag;
        this.writerTag = writerTag;
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) throws IOException {
        try {
            if (value == null) {
                jsonWriter.writeNull();
                return;
            }
            JsonContext jsonContext = context;
            JsonWriteHelper tag = this.writerTag;
            try {
                // The array is filled in parameter order (context, output, helper) to match the
                // getMethod signature; putting them in any other order makes invoke fail.
                Object[] args = new Object[3];
                args[2] = tag;
                args[1] = jsonWriter;
                args[0] = jsonContext;
                // 대상 클래스의 직렬화 메서드를 리플렉션으로 호출
                ((Class) ClassLookup.find(17, 4547, '\u32fe'))
                        .getMethod("cancel", JsonContext.class, JsonOutput.class,
                        JsonWriteHelper.class).invoke(value, args);
                return;
            } catch (Throwable e) {
                // invoke wraps exceptions from the target in InvocationTargetException, so the
                // cause is rethrown to show the real error; lookup errors without a cause are
                // rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked exceptions other than IOException leave this method even though they are not
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object read(JsonInput jsonReader) throws IOException {
        try {
            // nextNull consumes the null token so the reader moves past it, and the result is a
            // null object with no reflection done.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            Object instance;
            try {
                // getDeclaredConstructor with a null parameter array selects the no-argument
                // constructor; if the class has none, NoSuchMethodException is rethrown.
                instance = ((Class) ClassLookup.find(17, 4547, '\u32fe'))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            JsonContext jsonContext = context;
            JsonReadHelper tag = this.typeTag;
            try {
                Object[] args = new Object[3];
                args[2] = tag;
                args[1] = jsonReader;
                args[0] = jsonContext;
                // 대상 클래스의 역직렬화 메서드를 리플렉션으로 호출
                ((Class) ClassLookup.find(17, 4547, '\u32fe'))
                        .getMethod("INotificationSideChannel", JsonContext.class,
                        JsonInput.class, JsonReadHelper.class).invoke(instance, args);
                // The instance is returned only after the fill method finishes; if that method
                // throws, no partly filled object is returned.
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

    // 검사 예외를 선언 없이 다시 던짐
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), because the method never returns.
        throw (T) thrown;
    }
}
