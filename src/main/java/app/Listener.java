package app;

import android.view.View;

/** A binding's click callback: a click on a bound view goes to the binding's handler with the view's source id. */
public final class Listener implements View.OnClickListener {
    public interface Handler {
        void onClick(int sourceId, View view);
    }

    private final Handler handler;
    private final int sourceId;

    public Listener(Handler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
