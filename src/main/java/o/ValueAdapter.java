package o;

/** A type adapter (see JsonTypeAdapter) under the name these adapters extend. */
public abstract class ValueAdapter<T> extends JsonTypeAdapter<T> {
}
