/*
 * Result callback for the realtime account screen. It does nothing once the activity is finishing;
 * otherwise it appends the collection read from the result's INotificationSideChannel$Default
 * field to the adapter's items. If the result's INotificationSideChannel field is set, it is
 * passed as a SubscribeType to the activity's subscribe together with the request list given at
 * construction, and nothing else runs. Otherwise, if the adapter is still empty, a collection
 * obtained by reflection is added to the adapter's selected list.
 */
package o;

import app.RealtimeAccountAdapter;
import app.RealtimeAccountSettingActivity;
import app.SubscribeType;

import java.util.Collection;
import java.util.List;

// 용도: 조회 결과를 목록 어댑터에 반영하는 콜백
public final class ScrollDataLoader implements ResultCallback<Object> {
    private RealtimeAccountSettingActivity activity;
    /**
     * Passed through unchanged to subscribe; this class never reads its elements.
     */
    private List requestList;

    public ScrollDataLoader(RealtimeAccountSettingActivity activity, List list) {
        this.activity = activity;
        this.requestList = list;
    }

    @Override
    public final void onResult(Object pair) {
        try {
            // A closing screen skips every adapter update and subscription.
            if (!this.activity.isFinishing()) {
                RealtimeAccountAdapter adapter = RealtimeAccountSettingActivity.getAdapter(this.activity);
                Collection collection = (Collection) ((Class) ClassResolver.resolve(6, 997, '\u3844'))
                        .getField("INotificationSideChannel$Default").get(pair);
                // A null collection leaves items untouched and skips the refresh.
                if (collection != null) {
                    adapter.items.addAll(collection);
                    adapter.notifyDataSetChanged();
                }
                if (((Class) ClassResolver.resolve(6, 997, '\u3844')).getField("INotificationSideChannel").get(pair) != null) {
                    RealtimeAccountSettingActivity.subscribe(this.activity,
                            (SubscribeType) ((Class) ClassResolver.resolve(6, 997, '\u3844'))
                                    .getField("INotificationSideChannel").get(pair), this.requestList);
                    // Returning here skips the empty-list fallback even when the adapter has no
                    // rows.
                    return;
                }
                // The count is read after the append above, so rows added from this result count.
                if (RealtimeAccountSettingActivity.getAdapter(this.activity).getCount() == 0) {
                    RealtimeAccountAdapter emptyAdapter = RealtimeAccountSettingActivity.getAdapter(this.activity);
                    Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object service;
                    try {
                        service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Collection fallback;
                    try {
                        fallback = (Collection) ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                .getMethod("asBinder", null).invoke(service, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The fallback collection is added to selected, not items, and the adapter is
                    // refreshed.
                    emptyAdapter.selected.addAll(fallback);
                    emptyAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any throwable unchanged while letting onResult keep its unchecked signature.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
