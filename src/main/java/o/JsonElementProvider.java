/*
 * Lets an object supply a JsonElement representation of itself on demand.
 */
package o;

public interface JsonElementProvider<T> {
    JsonElement toJsonElement();
}
