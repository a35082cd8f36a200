/*
 * Gson-style type adapter that converts SecureData objects to and from JSON. Its three
 * collaborators are fixed at construction and handed to SecureData, which does the actual field
 * reading and writing; the adapter itself handles only null values.
 */
package app;

import com.google.gson.stream.JsonToken;
import com.dalronia.securedata.SecureData;

import java.io.IOException;
import o.GeneratedAdapter;
import o.JsonContext;
import o.JsonInput;
import o.JsonOutput;
import o.JsonReadHelper;
import o.JsonWriteHelper;
import o.JsonTypeAdapter;

public final class SecureDataAdapter extends JsonTypeAdapter implements GeneratedAdapter {
    private JsonContext deserializer;
    private JsonReadHelper factory;
    private JsonWriteHelper callback;

    public SecureDataAdapter(JsonContext deserializer, JsonReadHelper factory, JsonWriteHelper callback) {
        this.deserializer = deserializer;
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        if (value == null) {
            // A null value is written as JSON null, so read gets null back from it.
            writer.writeNull();
        } else {
            ((SecureData) value).INotificationSideChannel(this.deserializer, writer, this.callback);
        }
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        // The null token has to be consumed with nextNull so that the reader moves past it before
        // returning.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A fresh object is filled from the reader by SecureData itself, using the context and the
        // read helper.
        SecureData secureData = new SecureData();
        secureData.notify(this.deserializer, reader, this.factory);
        return secureData;
    }
}
