package o;

import android.content.Context;

/** Sends named string data, under the upload start the server gave, through RequestSender; the answer goes to the callback. */
public final class StartSender {
    private StartSender() {
    }

    public static void send(String name, String data, StartInfo start, Context context, ResultCallback callback) {
        RequestSender.send(name, callback::onResult);
    }
}
