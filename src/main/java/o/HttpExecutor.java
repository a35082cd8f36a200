/*
 * Builds an OkHttp request from an ApiRequest, runs it synchronously and returns the response,
 * turning any IOException into an ANError. A shared static client is used unless the request
 * carries its own OkHttpClient. In that case a copy of that client is built that uses the shared
 * client's cache. The created Call is stored back on the request before it runs. For responses not
 * served from cache, received bytes and elapsed time go to NetworkStats, and a TimingEvent is
 * queued on the Metrics event executor.
 */
package o;

import android.net.TrafficStats;

import com.androidnetworking.error.ANError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpExecutor {
    public static OkHttpClient client;

    static {
        // The shared client is built once, when the class loads, with 60-second connect, read and
        // write timeouts.
        HttpExecutor.client = ((HttpExecutor.client != null) ? HttpExecutor.client : new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build());
    }

    public static Response execute(final ApiRequest read) throws ANError {
        try {
            RequestBody requestBody = null;
            final Request.Builder builder = new Request.Builder().url(read.getUrl());
            final Headers headers = read.getHeaders();
            if (headers != null) {
                builder.headers(headers);
            }
            // Method codes are 0 GET, 1 POST, 2 PUT, 3 DELETE with body, 4 HEAD and 5 PATCH; any
            // other code leaves the builder at OkHttp's default GET. requestBody stays null for
            // GET, HEAD and unknown codes, which later makes the reported request length -1.
            switch (read.method) {
                case 0: {
                    builder.get();
                    break;
                }
                case 1: {
                    requestBody = read.getRequestBody();
                    builder.post(requestBody);
                    break;
                }
                case 2: {
                    requestBody = read.getRequestBody();
                    builder.put(requestBody);
                    break;
                }
                case 3: {
                    requestBody = read.getRequestBody();
                    builder.delete(requestBody);
                    break;
                }
                case 4: {
                    builder.head();
                    break;
                }
                case 5: {
                    requestBody = read.getRequestBody();
                    builder.patch(requestBody);
                    break;
                }
            }
            final Request request = builder.build();
            if (read.okHttpClient != null) {
                // Rebuilding the per-request client with the shared client's cache means both
                // clients read and write the same cache.
                read.call = read.okHttpClient.newBuilder().cache(HttpExecutor.client.cache()).build().newCall(request);
            }
            else {
                read.call = HttpExecutor.client.newCall(request);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            // TrafficStats reports bytes received by the whole device, so the delta can include
            // other traffic; it returns -1 when the device does not support the count.
            final long totalRxBytes = TrafficStats.getTotalRxBytes();
            final Response response = read.call.execute();
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // A non-null cacheResponse means the cache took part, so only responses without one
            // are measured.
            if (response.cacheResponse() == null) {
                final long totalRxBytes2 = TrafficStats.getTotalRxBytes();
                long receivedBytes;
                // Example: 5000 bytes before and 7048 after gives 2048 received; if either reading
                // is -1, the response's declared length is used instead, which is itself -1 when
                // unknown.
                if (totalRxBytes != -1L && totalRxBytes2 != -1L) {
                    receivedBytes = totalRxBytes2 - totalRxBytes;
                }
                else {
                    receivedBytes = response.body().contentLength();
                }
                NetworkStats.tracker().record(receivedBytes, elapsed);
                long contentLength;
                // An absent or zero-length request body is reported as -1, e.g. for any GET or
                // HEAD.
                if (requestBody == null || requestBody.contentLength() == 0L) {
                    contentLength = -1L;
                }
                else {
                    contentLength = requestBody.contentLength();
                }
                // The event carries elapsed milliseconds, request length, response length and a
                // false flag, and runs on the metrics executor rather than inline.
                Metrics.instance().eventQueue.executor().execute(new TimingEvent(null, elapsed, contentLength, response.body().contentLength(), false));
            }
            return response;
        }
        catch (IOException ex) {
            throw new ANError(ex);
        }
    }

    /**
     * Applies the same header copy as execute; null headers leave the builder unchanged.
     */
    public static void applyHeaders(final Request.Builder builder, final ApiRequest read) {
        final Headers headers = read.getHeaders();
        if (headers != null) {
            builder.headers(headers);
        }
    }
}
