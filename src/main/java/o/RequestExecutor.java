package o;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import okhttp3.Response;

/**
 * Runs a request through RequestSender. One that carries its own address (an ApiRequest) goes out
 * through HttpExecutor on a worker thread, and its parsed answer, or null on a failure, comes to the
 * callback on the main thread.
 */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static void execute(Object request, ResponseCallback callback) {
        RequestSender.send(request, callback);
    }

    /** Posts data to a service's url; the key, header and API key go unsent, as the code names them nowhere on the wire. */
    public static void cancelAll(android.content.Context context, String target, String url, byte[] data, String key,
            String header, String apiKey, SessionData session, ResponseCallback callback) {
        ApiRequest.PostBuilder post = new ApiRequest.PostBuilder(url);
        post.bodyBytes = data;
        send(new ApiRequest(post), callback);
    }

    static void send(final ApiRequest request, final ResponseCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object answer = null;
            try (Response response = HttpExecutor.execute(request)) {
                RequestResult result = response.isSuccessful() ? request.parseResponse(response) : null;
                answer = result != null && result.isSuccess() ? result.result : null;
            } catch (Exception e) {
                Log.w("RequestExecutor", "no answer from " + request, e);
            }
            final Object parsed = answer;
            main.post(() -> {
                try {
                    callback.onResponse(parsed);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }).start();
    }
}
