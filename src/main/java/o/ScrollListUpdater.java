/*
 * Applies one page of list data to the balance list screen. The packet's notify collection is
 * appended to the adapter. If the packet also carries a cancelAll value, that value is passed as a
 * ListConfiguration, together with the stored list, to continue loading. Without it, a default
 * list is fetched through the same reflective chain ScrollCallback uses and handed on through a
 * different accessor. Nothing runs while the activity is finishing, so results that arrive after
 * the screen closes are dropped.
 */
package o;

import java.util.Collection;
import java.util.List;

final class ScrollListUpdater implements ResultCallback {
    private BalanceListActivity activity;
    /**
     * This list is passed on unchanged to the next load step, but only when a configuration is
     * present.
     */
    private List list;

    ScrollListUpdater(BalanceListActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onResult(Object packetData) {
        try {
            if (!this.activity.isFinishing()) {
                if (((Class) ReflectedClasses.resolve(11, 1162, '\ue7fa')).getField("notify").get(packetData) != null) {
                    BalanceListAdapter adapter = BalanceListActivity.access$3000(this.activity);
                    Collection collection = (Collection) ((Class) ReflectedClasses.resolve(11, 1162, '\ue7fa')).getField("notify").get(packetData);
                    // Items are added and the adapter notified only for a non-null collection; an
                    // empty collection still triggers a redraw.
                    if (collection != null) {
                        adapter.items.addAll(collection);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (((Class) ReflectedClasses.resolve(11, 1162, '\ue7fa')).getField("cancelAll").get(packetData) != null) {
                    BalanceListActivity.access$3800(this.activity, (ListConfiguration) ((Class) ReflectedClasses.resolve(11, 1162, '\ue7fa')).getField("cancelAll").get(packetData), this.list);
                    // Returning here skips the default-list fallback below.
                    return;
                }
                BalanceListActivity activity = this.activity;
                Object instance = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object source;
                try {
                    source = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List defaultList;
                try {
                    defaultList = (List) ((Class) ReflectedClasses.resolve(16, 7446, '\0')).getMethod("getInterfaceDescriptor", new Class[0]).invoke(source, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unlike the branch above, this path goes through access$4000 and uses the freshly
                // fetched list in place of the stored one.
                BalanceListActivity.access$4000(activity, null, defaultList);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection surface here unchecked to whoever delivers the
            // packet.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
