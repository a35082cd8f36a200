package o;

import android.content.Context;

public final class SubscriptionLoader extends ReflectiveCallback<Subscription> {
    public SubscriptionLoader(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public final void handle(Object object) throws IllegalAccessException, NoSuchFieldException {
        Object source = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(object);
        if (((Class) ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe").get(source) != null) {
            Object current = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(object);
            Subscription subscription = (Subscription) ((Class) ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe").get(current);
            Context context = this.context;
            Object holder = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("INotificationSideChannel").get(object);
            ChainedRequests.send(context, (String) ((Class) ClassResolver.resolve(17, 2222, (char) 743)).getField("cancel").get(holder), subscription, this);
            return;
        }
        Object current = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(object);
        ((Callback) this.callback).onResult(((Class) ClassResolver.resolve(19, 2174, '\u0000')).getField("").get(current));
    }
}
