package o;

import android.content.Context;

public final class ReflectiveInvoker extends ResponseHandler<TaskResult> {
    public ReflectiveInvoker(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public final void onResult(Object obj, boolean failed) {
        try {
                Object monitor = ((Class)ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get((Object)null);
                Object prepared;
                try {
                    prepared = ((Class)ClassTable.lookup(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel")
                            .invoke(monitor);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
    
                Object metadata = ((Class)ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(obj);
                Object source = ((Class)ClassTable.lookup(19, 2174, '\u0000')).getField("INotificationSideChannel$Default").get(metadata);
                Object descriptor = ((Class)ClassTable.lookup(16, 2334, '\ue671')).getField("cancel").get(source);
    
                try {
                    ((Class)ClassTable.lookup(16, 7446, '\u0000'))
                            .getMethod("INotificationSideChannel", ResultPayload.class)
                            .invoke(prepared, new Object[]{descriptor});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
    
                ((ResultCallback)this.callback).onResult(((Class)ClassTable.lookup(19, 2174, '\u0000'))
                        .getField("INotificationSideChannel$Default")
                        .get(((Class)ClassTable.lookup(6, 2239, '\u0000'))
                                .getField("cancel")
                                .get(obj)));
            
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
