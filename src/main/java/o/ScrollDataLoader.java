package o;

import java.util.Collection;
import java.util.List;

// 용도: 조회 결과를 목록 어댑터에 반영하는 콜백
final class ScrollDataLoader implements DataCallback {
    private HomeTrendActivity activity;
    private List requestList;

    ScrollDataLoader(HomeTrendActivity activity, List list) {
        this.activity = activity;
        this.requestList = list;
    }

    @Override
    public final void onData(Object pair) {
        try {
            if (!this.activity.isFinishing()) {
                ItemListAdapter adapter = HomeTrendActivity.access$3000(this.activity);
                Collection collection = (Collection) ((Class) ClassResolver.resolve(6, 997, '\u3844'))
                        .getField("INotificationSideChannel$Default").get(pair);
                if (collection != null) {
                    adapter.items.addAll(collection);
                    adapter.notifyDataSetChanged();
                }
                if (((Class) ClassResolver.resolve(6, 997, '\u3844')).getField("INotificationSideChannel").get(pair) != null) {
                    HomeTrendActivity.access$4000(this.activity,
                            (LoadError) ((Class) ClassResolver.resolve(6, 997, '\u3844'))
                                    .getField("INotificationSideChannel").get(pair), this.requestList);
                    return;
                }
                if (HomeTrendActivity.access$3000(this.activity).getCount() == 0) {
                    ItemListAdapter emptyAdapter = HomeTrendActivity.access$3000(this.activity);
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
                    emptyAdapter.fallbackItems.addAll(fallback);
                    emptyAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
