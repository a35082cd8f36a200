package o;

import com.google.gson.internal.LazilyParsedNumber;

/** A JSON primitive node of the tree: a string, a boolean or a number. */
public final class ValueHolder extends DataValue {
    private final Object value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public ValueHolder(Boolean value) {
        this.value = value;
    }

    public ValueHolder(Number value) {
        this.value = value;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    /** Whether this is a number (numbers read from text stay lazily parsed). */
    public boolean isLazy() {
        return value instanceof Number;
    }

    public Number getLazy() {
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    public String getString() {
        return isLazy() ? getLazy().toString() : isBoolean() ? value.toString() : (String) value;
    }

    public boolean getBoolean() {
        return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getString());
    }

    @Override
    public Number getAsNumber() {
        return getLazy();
    }

    @Override
    public String getAsString() {
        return getString();
    }

    @Override
    public boolean getAsBoolean() {
        return getBoolean();
    }

    @Override
    public int getAsInt() {
        return isLazy() ? getLazy().intValue() : Integer.parseInt(getString());
    }
}
