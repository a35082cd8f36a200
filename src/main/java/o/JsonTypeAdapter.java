package o;

import java.io.IOException;

/** Reads and writes values of one type as JSON. */
public abstract class JsonTypeAdapter<T> {
    public abstract void write(JsonOutput out, T value) throws IOException;

    public abstract T read(JsonInput in) throws IOException;
}
