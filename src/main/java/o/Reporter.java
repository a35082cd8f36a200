package o;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Posts the app-integrity values (session id, token and the like) as a form to the address the
 * integrity checker gives. It runs on the caller's thread; the answer is not read.
 */
final class Reporter {
    private Reporter() {
    }

    static void send(String endpoint, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(endpoint).post(form.build()).build();
        try {
            HttpExecutor.client.newCall(request).execute().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
