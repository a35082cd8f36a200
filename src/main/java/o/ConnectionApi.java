package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The trading server's connection API. check asks the given server for the given path and hands
 * the answer's text on (an error answer or no answer is an error); the address of the connect
 * request and the class of its reply are hidden, so request reports that to the observer.
 */
public final class ConnectionApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ConnectionApi() {
    }

    public static void check(final String path, final String serverUrl, Observer<Object> observer) {
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(serverUrl + path).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("the server answered " + response.code());
                }
                return (Object) response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void request(String clientId, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the connect API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
