package o;

import java.io.IOException;

/** Reads and writes one generated model class as JSON. */
public abstract class JsonValueAdapter {
    public abstract void write(JsonOutput out, Object value) throws IOException;

    public abstract Object read(JsonInput in) throws IOException;
}
