/*
 * Callback that reads a long field from the object it receives. It stores that as the tracker's
 * raw value, along with its product with the tracker's multiplier, then calls a ValueTracker
 * accessor.
 */
package o;

/* package private */ final class ValueTracker$1 implements ObjectCallback {
	private ValueTracker inflater;

	ValueTracker$1(ValueTracker inflater) {
		this.inflater = inflater;
	}

	@Override
	public final void invoke(Object unsafe) {
		try {
			// Reads the long field of the given object reflectively.
			inflater.rawValue = ((Class<?>)ClassResolver.resolve(16, 3461, '\u8e1a')).getField("setDefaultImpl").getLong(unsafe);
			inflater.scaledValue = inflater.rawValue * inflater.multiplier;
			ValueTracker.access$3200(inflater);
		} catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
