package app;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Posts a form to the app's server and hands the answer's body to the observer on the main thread. */
final class ApiClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ApiClient() {
    }

    static void post(String url, Map<?, ?> form, Observer<String> observer) {
        Observable.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<?, ?> field : form.entrySet()) {
                body.add(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
            }
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
