/*
 * Fixes List<String> as the holder's type argument, and Java records it in the class's generic
 * signature.
 */
package common;

import java.util.List;

public final class StringList extends o.ParameterizedTypeHolder<List<String>> {
}
