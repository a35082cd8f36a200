package o;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/** A writer that builds a JSON tree in memory instead of text; get() gives the finished tree. */
public final class JsonTreeWriter extends JsonWriter {
    private static final Writer UNWRITABLE_WRITER = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int counter) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    /** The open arrays and objects, innermost last. */
    private final List<DataValue> stack = new ArrayList<>();
    /** The member name written last, waiting for its value. */
    private String pendingName;
    private DataValue product = NullElement.INSTANCE;

    public JsonTreeWriter() {
        super(UNWRITABLE_WRITER);
    }

    public JsonElement get() {
        if (!stack.isEmpty()) {
            throw new IllegalStateException("Expected one JSON element but was " + stack);
        }
        return product;
    }

    private DataValue peekOpen() {
        return stack.get(stack.size() - 1);
    }

    private JsonTreeWriter put(DataValue value) {
        if (pendingName != null) {
            if (!(value instanceof NullElement) || getSerializeNulls()) {
                ((AccountKeyStore) peekOpen()).values.put(pendingName, value);
            }
            pendingName = null;
        } else if (stack.isEmpty()) {
            product = value;
        } else if (peekOpen() instanceof ElementList) {
            ((ElementList) peekOpen()).add(value);
        } else {
            throw new IllegalStateException();
        }
        return this;
    }

    private JsonTreeWriter open(DataValue container) {
        put(container);
        stack.add(container);
        return this;
    }

    private JsonTreeWriter close(Class<? extends DataValue> type) {
        if (stack.isEmpty() || pendingName != null || !type.isInstance(peekOpen())) {
            throw new IllegalStateException();
        }
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public JsonWriter beginArray() {
        return open(new ElementList());
    }

    @Override
    public JsonWriter endArray() {
        return close(ElementList.class);
    }

    @Override
    public JsonWriter beginObject() {
        return open(new AccountKeyStore());
    }

    @Override
    public JsonWriter endObject() {
        return close(AccountKeyStore.class);
    }

    @Override
    public JsonWriter name(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (stack.isEmpty() || pendingName != null || !(peekOpen() instanceof AccountKeyStore)) {
            throw new IllegalStateException();
        }
        pendingName = name;
        return this;
    }

    @Override
    public JsonWriter value(String value) {
        return value == null ? nullValue() : put(new ValueHolder(value));
    }

    @Override
    public JsonWriter jsonValue(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public JsonWriter nullValue() {
        return put(NullElement.INSTANCE);
    }

    @Override
    public JsonWriter value(boolean value) {
        return put(new ValueHolder(value));
    }

    @Override
    public JsonWriter value(Boolean value) {
        return value == null ? nullValue() : put(new ValueHolder(value));
    }

    @Override
    public JsonWriter value(float value) {
        return value((Number) value);
    }

    @Override
    public JsonWriter value(double value) {
        return value((Number) value);
    }

    @Override
    public JsonWriter value(long value) {
        return put(new ValueHolder(value));
    }

    @Override
    public JsonWriter value(Number value) {
        if (value == null) {
            return nullValue();
        }
        double d = value.doubleValue();
        if (!isLenient() && (Double.isNaN(d) || Double.isInfinite(d))) {
            throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
        }
        return put(new ValueHolder(value));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() throws IOException {
        if (!stack.isEmpty()) {
            throw new IOException("Incomplete document");
        }
    }
}
