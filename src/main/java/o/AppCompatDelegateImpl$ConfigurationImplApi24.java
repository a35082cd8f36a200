package o;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The stream reader under the library-like name that the converter's adapters read from, with the short names they call. */
public class AppCompatDelegateImpl$ConfigurationImplApi24 extends JsonInput {
    public AppCompatDelegateImpl$ConfigurationImplApi24(Reader in) {
        super(in);
    }

    public JsonToken setDefaultImpl() throws IOException {
        return peek();
    }

    public void cancelAll() throws IOException {
        beginObject();
    }

    public void cancel() throws IOException {
        endObject();
    }

    public boolean onTransact() throws IOException {
        return hasNext();
    }

    public String asInterface() throws IOException {
        return nextString();
    }

    public boolean asBinder() throws IOException {
        return nextBoolean();
    }

    public int read() throws IOException {
        return nextInt();
    }

    public void INotificationSideChannel$Stub$Proxy() throws IOException {
        nextNull();
    }

    public void RemoteActionCompatParcelizer() throws IOException {
        skipValue();
    }
}
