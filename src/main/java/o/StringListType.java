/*
 * Subclass that fixes GenericType's type argument to a List of String.
 */
package o;

import java.util.List;

public final class StringListType extends GenericType<List<String>> {
}
