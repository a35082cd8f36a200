package o;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chart server's candle requests. The answer's text (a JSON list of candles) or null on a failure goes to
 * the callback on the main thread. The server's address is not in the code: the system property
 * {@code chart.server} gives it (default this machine).
 */
public final class ChartApi {
    static final OkHttpClient CLIENT = new OkHttpClient();

    private ChartApi() {
    }

    static HttpUrl.Builder url(String symbol) {
        return HttpUrl.get(System.getProperty("chart.server", "http://localhost:8080")).newBuilder()
                .addPathSegment("charts").addPathSegment(symbol == null ? "" : symbol);
    }

    /** Candles of a period ("days", "weeks", "months"), count of them before the cursor (newest when null). */
    public static void requestPeriodChart(String period, String symbol, int count, String cursor, ResponseCallback callback) {
        HttpUrl.Builder url = url(symbol).addPathSegment(period).addQueryParameter("count", String.valueOf(count));
        send(cursor == null ? url : url.addQueryParameter("cursor", cursor), callback);
    }

    /** Minute candles of the interval before the cursor (newest when null). */
    public static void requestMinuteChart(int interval, String symbol, String cursor, ResponseCallback callback) {
        HttpUrl.Builder url = url(symbol).addPathSegment("minutes").addQueryParameter("interval", String.valueOf(interval));
        send(cursor == null ? url : url.addQueryParameter("cursor", cursor), callback);
    }

    private static void send(HttpUrl.Builder url, final ResponseCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> deliver(callback, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                response.close();
                main.post(() -> deliver(callback, body));
            }
        });
    }

    private static void deliver(ResponseCallback callback, String body) {
        try {
            callback.onResponse(body);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
