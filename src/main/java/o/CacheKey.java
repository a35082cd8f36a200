/*
 * Map key that pairs a target with a MethodKey, plus a volatile active flag that is set true on
 * creation.
 */
package o;

public final class CacheKey {
	final MethodKey methodKey;
	final Object target;
	public volatile boolean active;

	CacheKey(Object target, MethodKey methodKey) {
		this.target = target;
		this.methodKey = methodKey;

		active = true;
	}

	@Override
	public final boolean equals(Object other) {
		if ( other instanceof CacheKey ) {
			CacheKey obj = (CacheKey) other;
			// Targets match only when they are the same instance, not merely equal.
			return ( target == obj.target ) && (methodKey.equals(obj.methodKey));
		}

		return false;
	}

	@Override
	public final int hashCode() {
		return target.hashCode() + methodKey.methodString.hashCode();
	}
}
