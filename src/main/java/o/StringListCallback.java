/*
 * Fixes the type holder's parameter to List<String> and adds no members.
 */
package o;

import java.util.List;

public final class StringListCallback extends ParameterizedTypeHolder<List<String>>
{
}
