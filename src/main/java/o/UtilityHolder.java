/*
 * Holds no members, and the private constructor stops any instance from being created outside the
 * class.
 */
package o;

public final class UtilityHolder {
    private UtilityHolder() {
    }
}
