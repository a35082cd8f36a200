package o;

/** A record made from a builder; the builder carries the name the record is made under. */
public abstract class Record<T extends Record<T>> {
    public final String name;

    protected Record(Builder<?> builder) {
        this.name = builder.name;
    }

    protected Record(NamedBuilder<?> builder) {
        this.name = builder.name;
    }

    public abstract static class Builder<B extends Builder<B>> {
        final String name;

        protected Builder(String name) {
            this.name = name;
        }
    }

    public abstract static class NamedBuilder<B extends NamedBuilder<B>> {
        final String name;

        protected NamedBuilder(String name) {
            this.name = name;
        }
    }
}
