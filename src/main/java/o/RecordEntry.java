/*
 * Concrete, self-typed Record with two nested builders, each built from one string. Both
 * RecordEntry constructors pass their builder straight to Record and add no state of their own.
 */
package o;

public final class RecordEntry extends Record<RecordEntry> {
    public RecordEntry(Builder value) {
        super(value);
    }

    public RecordEntry(RecordEntry.NamedBuilder Builder) {
        super(Builder);
    }

    public static final class NamedBuilder extends Record.NamedBuilder<RecordEntry.NamedBuilder> {
        public NamedBuilder(String str) {
            super(str);
        }
    }

    public static final class Builder extends Record.Builder<Builder> {
        public Builder(String str) {
            super(str);
        }
    }
}
