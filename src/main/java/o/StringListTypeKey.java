/*
 * Subclasses TypeKey with the type argument List<String> and adds nothing.
 */
package o;

import java.util.List;

public final class StringListTypeKey extends TypeKey<List<String>> {
}
