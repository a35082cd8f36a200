package o;

import java.io.IOException;

/** The type adapter of the bean models: reads from an ObjectReader and writes to an ObjectWriter. */
public abstract class BaseAdapter {
    public abstract void write(ObjectWriter out, Object value) throws IOException;

    public abstract Object read(ObjectReader in) throws IOException;
}
