/*
 * Callback that reads one of two long fields from the object it receives, chosen by the variant
 * given at construction: zero picks the first, any other value the second. It stores the raw value
 * and its product with the tracker's multiplier, then calls a ValueTracker accessor.
 */
package o;

/* package private */ final class ValueTracker$7 implements ObjectCallback {
	private ValueTracker inflater;
	private int variant;

	ValueTracker$7(ValueTracker inflater, int variant) {
		this.inflater = inflater;
		this.variant = variant;
	}

	@Override
	public final void invoke(Object unsafe) {
		try {
			// The variant selects which long field is read reflectively.
			if(variant == 0) {
				inflater.rawValue = ((Class<?>)ClassResolver.resolve(48, 3396, (char)0)).getField("INotificationSideChannel").getLong(unsafe);
			} else {
				inflater.rawValue = ((Class<?>)ClassResolver.resolve(48, 3396, (char)0)).getField("INotificationSideChannel$Default").getLong(unsafe);
			}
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
