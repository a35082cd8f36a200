package o;

/** A node of the JSON tree (see JsonElement) under the name that the certification screen gives it. */
public abstract class DataValue extends JsonElement {
}
