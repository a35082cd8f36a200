/*
 * Abstract class with no members, giving subclasses only a shared supertype.
 */
package app;

public abstract class EmptyBase {
}
