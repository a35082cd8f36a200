package o;

import java.io.IOException;

/** Writes values of one type to JSON and reads them back: the type adapter of the shared JSON converter. */
public abstract class onAnimationEnd<T> {
    /** Writes the value (null included) to the writer. */
    public abstract void notify(JsonOutput out, T value) throws IOException;

    /** Reads one value from the reader. */
    public abstract T cancelAll(JsonInput in) throws IOException;
}
