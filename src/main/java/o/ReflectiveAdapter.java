/*
 * Marker interface with no members; RuntimeTypeAdapters treats any adapter that implements it as
 * reflective.
 */
package o;

public interface ReflectiveAdapter {
}
