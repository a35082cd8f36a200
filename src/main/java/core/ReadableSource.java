package core;

/** A source that bytes are read from: okio's Source under the name the buffered output uses. */
public interface ReadableSource extends okio.Source {
}
