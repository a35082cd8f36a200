package o;

import android.webkit.JavascriptInterface;

/** The object the single service page's script calls (under a hidden name) to end with a service or a cancel. */
public final class JavascriptBridge {
    public JsCallback callback;

    public interface JsCallback {
        void onCallback(String serviceId);

        void onCancel();
    }

    @JavascriptInterface
    public void onCallback(String serviceId) {
        if (callback != null) {
            callback.onCallback(serviceId);
        }
    }

    @JavascriptInterface
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
