/*
 * Handles the result of BytesSender for a NightModeHelper. When the result's public cancel field
 * is non-null, its value is copied into the cancelAll field of the helper's target. The wrapped
 * callback then receives the target, not the raw result. Reflection failures and exceptions from
 * the callback leave onResult unchecked through rethrow.
 */
package o;

final class ReflectCallback implements ResultCallback {
    private NightModeHelper helper;
    private ResultCallback callback;

    ReflectCallback(NightModeHelper helper, ResultCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object resultObj) {
        try {
            // getField finds only public fields, so if the looked-up class has no public cancel
            // field this throws NoSuchFieldException, which rethrow passes on.
            Class resultClass = (Class) ClassLookup.find(16, 59, '\0');
            java.lang.reflect.Field field = resultClass.getField("cancel");
            Object object = field.get(resultObj);
            if (object != null) {
                Object targetObj = NightModeHelper.getTarget(helper);
                Class resultClass2 = (Class) ClassLookup.find(16, 59, '\0');
                java.lang.reflect.Field field2 = resultClass2.getField("cancel");
                Object object2 = field2.get(resultObj);
                Class targetClass = (Class) ClassLookup.find(14, 7408, '\uf24d');
                java.lang.reflect.Field field3 = targetClass.getField("cancelAll");
                field3.set(targetObj, object2);
            }

            // Reached whether or not anything was copied, so callback receives the target in both
            // cases.
            Object targetObj2 = NightModeHelper.getTarget(helper);
            callback.onResult(targetObj2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * The type variable makes the cast unchecked, letting checked exceptions escape onResult
     * without wrapping; the declared return type only allows callers to write "throw
     * rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
