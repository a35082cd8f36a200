/*
 * Empty final class with no fields or methods; it only declares the type.
 */
package o;

public final class PlaybackHelper {
}
