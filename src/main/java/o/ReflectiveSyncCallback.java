/*
 * Handles the result of StartSender for a NightModeHelper. It stores the result's cancelAll value
 * as the helper's start, then turns each entry of the result's list field into a new item object
 * and passes it to a cancelAll method on the helper's target. If StartCheck accepts the stored
 * start, it writes the encoded name into the target's cancel field, clears the start and sends the
 * data again as bytes through submitBytes; otherwise it calls submitString, which sends the string
 * with a new ReflectiveSyncCallback. All failures leave through rethrow unchecked.
 */
package o;

import java.util.List;

final class ReflectiveSyncCallback implements ResultCallback {
    private NightModeHelper helper;
    private String name;
    private String data;
    private ResultCallback callback;

    ReflectiveSyncCallback(NightModeHelper helper, String name, String data, ResultCallback callback) {
        this.helper = helper;
        this.name = name;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object resultObj) {
        try {
            // The field value is cast to StartInfo, so a value of another type throws
            // ClassCastException; null is stored as is.
            StartInfo oss = (StartInfo) ((Class) ClassLookup.find(20, 4116, '\0')).getField("cancelAll").get(resultObj);
            NightModeHelper.setStart(helper, oss);
            Class resultClass = (Class) ClassLookup.find(20, 4116, '\0');
            java.lang.reflect.Field entriesField = resultClass.getField("INotificationSideChannel$Default");
            // A null list skips the copy loop entirely.
            if (entriesField.get(resultObj) != null) {
                int i = 0;
                // The list and its size are fetched again by reflection on every pass, so the loop
                // follows the list's current length.
                while (i < ((List) ((Class) ClassLookup.find(20, 4116, '\0')).getField("INotificationSideChannel$Default").get(resultObj)).size()) {
                    Class resultClass2 = (Class) ClassLookup.find(20, 4116, '\0');
                    java.lang.reflect.Field entriesField2 = resultClass2.getField("INotificationSideChannel$Default");
                    List list = (List) entriesField2.get(resultObj);
                    Object old = list.get(i);
                    Object item;
                    try {
                        // Needs a no-argument constructor; if construction fails with a cause,
                        // such as an exception thrown inside the constructor, the cause is thrown
                        // in place of the reflective wrapper.
                        item = ((Class) ClassLookup.find(24, 7422, '\u9107')).getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each item gets two values from the old entry: an object field, and a long
                    // field boxed before it is set on the item.
                    Class entryClass = (Class) ClassLookup.find(10, 93, '\0');
                    java.lang.reflect.Field entryValueField = entryClass.getField("INotificationSideChannel$Default");
                    Object entryValue = entryValueField.get(old);
                    Class itemClass = (Class) ClassLookup.find(24, 7422, '\u9107');
                    java.lang.reflect.Field itemValueField = itemClass.getField("cancelAll");
                    itemValueField.set(item, entryValue);
                    Class entryClass2 = (Class) ClassLookup.find(10, 93, '\0');
                    java.lang.reflect.Field entryLongField = entryClass2.getField("INotificationSideChannel");
                    // getLong throws IllegalArgumentException unless the field's type can widen to
                    // long.
                    Long long_ = entryLongField.getLong(old);
                    Class itemClass2 = (Class) ClassLookup.find(24, 7422, '\u9107');
                    java.lang.reflect.Field itemLongField = itemClass2.getField("INotificationSideChannel$Default");
                    itemLongField.set(item, long_);
                    Object target = NightModeHelper.getTarget(helper);
                    try {
                        Class targetClass = (Class) ClassLookup.find(14, 7408, '\uf24d');
                        targetClass.getMethod("cancelAll", (Class) ClassLookup.find(24, 7422, '\u9107')).invoke(target, item);
                        // The index advances only after the invoke succeeds; a failure leaves the
                        // loop with the unwrapped cause.
                        i++;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The check uses the start stored at the top of this method, read back through the
            // helper.
            if (StartCheck.matches(NightModeHelper.getStart(helper))) {
                Object holder = NightModeHelper.getTarget(helper);
                String integrity = Text.encode(name);
                java.lang.reflect.Field field = ((Class) ClassLookup.find(14, 7408, '\uf24d')).getField("cancel");
                field.set(holder, integrity);
                // The start is cleared before submitBytes runs.
                NightModeHelper.setStart(helper, null);
                // getBytes uses the platform default charset.
                NightModeHelper.submitBytes(helper, name, data.getBytes(), callback);
                return;
            }
            // Reached only when StartCheck rejects the start.
            NightModeHelper.submitString(helper, name, data, callback);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
