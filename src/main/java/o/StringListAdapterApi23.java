/*
 * Fixes List<String> as ParameterizedTypeHolder's type argument and declares no members.
 */
package o;

import java.util.List;

public final class StringListAdapterApi23 extends ParameterizedTypeHolder<List<String>>
	{
	
	}
