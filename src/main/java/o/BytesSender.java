package o;

import android.content.Context;

/** Sends named bytes to the trading server through RequestSender; the answer goes to the callback. */
public final class BytesSender {
    private BytesSender() {
    }

    public static void send(String name, byte[] data, Context context, ResultCallback callback) {
        RequestSender.send(name, callback::onResult);
    }
}
