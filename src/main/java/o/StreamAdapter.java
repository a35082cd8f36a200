package o;

/** A type adapter of plain objects (see JsonTypeAdapter) under the name these adapters extend. */
public abstract class StreamAdapter extends JsonTypeAdapter<Object> {
}
