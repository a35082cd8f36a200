package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ReflectiveFactoryAdapter extends onAnimationEnd implements AdapterFactory {
    private AppCompatDelegateImpl$5 deserializer;
    private Dispatcher dispatcher;
    private TypeAdapterContext context;

    public ReflectiveFactoryAdapter(final AppCompatDelegateImpl$5 jsonDeserializer, final Dispatcher dispatcher, final TypeAdapterContext typeAdapterContext) {
        super();
        this.deserializer = jsonDeserializer;
        this.dispatcher = dispatcher;
        this.context = typeAdapterContext;
    }

    @Override
    public final void notify(final onInterceptTouchEvent jsonWriter, final Object o) throws IOException {

        if (o == null) {
            jsonWriter.asInterface();
        } else {
            final AppCompatDelegateImpl$5 deserializer = this.deserializer;
            final TypeAdapterContext context = this.context;
            try {
                ((Class<?>) StringDecryptor.decrypt(65, 430, '\uef33')).getMethod("notify", AppCompatDelegateImpl$5.class, onInterceptTouchEvent.class, TypeAdapterContext.class).invoke(o, deserializer, jsonWriter, context);
            } catch (Throwable exception) {
                Throwable cause = exception.getCause();
                throw sneakyThrow(cause != null ? cause : exception);
            }
        }
    }

    @Override
    public final Object cancelAll(final AppCompatDelegateImpl$ConfigurationImplApi24 jsonReader) throws IOException {

        if (jsonReader.setDefaultImpl() == JsonToken.NULL) {
            jsonReader.RemoteActionCompatParcelizer();
            return null;
        }

        final Object instance;
        try {
            instance = ((Class<?>) StringDecryptor.decrypt(65, 430, '\uef33')).getDeclaredConstructor().newInstance();
        } catch (Throwable exception) {
            Throwable cause = exception.getCause();
            throw sneakyThrow(cause != null ? cause : exception);
        }
        final AppCompatDelegateImpl$5 deserializer = this.deserializer;
        final Dispatcher dispatcher = this.dispatcher;
        try {
            ((Class<?>) StringDecryptor.decrypt(65, 430, '\uef33')).getMethod("cancel", AppCompatDelegateImpl$5.class, AppCompatDelegateImpl$ConfigurationImplApi24.class, Dispatcher.class).invoke(instance, deserializer, jsonReader, dispatcher);
            return instance;
        } catch (Throwable exception) {
            Throwable cause = exception.getCause();
            throw sneakyThrow(cause != null ? cause : exception);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
