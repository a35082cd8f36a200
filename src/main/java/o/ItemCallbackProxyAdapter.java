/*
 * Fixes List<String> as ParameterizedTypeHolder's type argument and declares no members.
 */
package o;

import java.util.List;

public final class ItemCallbackProxyAdapter extends ParameterizedTypeHolder<List<String>>
	{
	
	}
