package o;

import android.content.Context;

/** Hands the fills screen's realized-profit answer (a hidden model the screen reads) to its callback. */
public final class ProfitResponseHandler extends LogResponseHandler {
    public ProfitResponseHandler(Context context, ResultCallback<Object> callback) {
        super(context, callback);
    }
}
