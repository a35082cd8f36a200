package o;

import android.content.Context;

public final class SubscribeHandlers$2 extends SubscribeHandler<ResponseItem> {
        public SubscribeHandlers$2(Context context, SubscribeCallback subscribeCallback) {
            super(context, subscribeCallback);
        }

        @Override
        public final void onSubscribeResult(Object subscribeResult) throws IllegalAccessException, NoSuchFieldException {
            Object subscribePacket = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel")
                    .get(subscribeResult);
            if (((Class) ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe")
                    .get(subscribePacket) != null) {
                Object packet = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel")
                        .get(subscribeResult);
                ResponseItem playItem = (ResponseItem) ((Class) ClassResolver.resolve(19, 2174, '\u0000'))
                        .getField("subscribe").get(packet);
                Context context = this.context;
                Object request = ((Class) ClassResolver.resolve(6, 2239, '\u0000'))
                        .getField("INotificationSideChannel").get(subscribeResult);
                ChainedRequests.send(context,
                        (String) ((Class) ClassResolver.resolve(17, 2222, '\u02e7'))
                                .getField("cancel").get(request),
                        playItem, this);
                return;
            }
            SubscribeCallback<ResponseItem> callback = this.callback;
            Object packet = ((Class) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel")
                    .get(subscribeResult);
            ((SubscribeCallback) callback).onResult(((Class) ClassResolver.resolve(19, 2174, '\u0000'))
                    .getField("IconCompatParcelizer").get(packet), false);
        }
    }
