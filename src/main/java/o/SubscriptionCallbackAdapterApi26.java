/*
 * Fixes List<String> as ParameterizedTypeHolder's type argument and declares no members.
 */
package o;

import java.util.List;

public final class SubscriptionCallbackAdapterApi26 extends ParameterizedTypeHolder<List<String>>
	{
	
	}
