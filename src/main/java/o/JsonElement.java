/*
 * Base of a JSON tree whose kind checks are instanceof tests against concrete subclasses. The two
 * getAs casts throw IllegalStateException on a kind mismatch, and the scalar getters throw
 * UnsupportedOperationException unless a subclass overrides them. toString serialises the element
 * through the shared element adapter into a string.
 */
package o;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public final AccountKeyStore getAsJsonObject() {
        if (isJsonObject()) {
            return (AccountKeyStore) this;
        }
        // The message embeds toString, so it shows the element's serialised JSON.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public final boolean INotificationSideChannel$Stub() {
        return this instanceof ElementList;
    }

    public final boolean asBinder() {
        return this instanceof NullElement;
    }

    public final boolean isJsonPrimitive() {
        return this instanceof ValueHolder;
    }

    public final ValueHolder getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (ValueHolder) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public final boolean isJsonObject() {
        return this instanceof AccountKeyStore;
    }

    public int getAsInt() {
        // Default for element kinds without a scalar value; the message names the runtime
        // subclass.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setLenient(true);
            // The shared adapter walks this element and its children into the writer.
            JsonElementAdapters.ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to a StringWriter does not itself fail, so an IOException here is reported
            // as an AssertionError instead of being declared.
            throw new AssertionError(e);
        }
    }
}
