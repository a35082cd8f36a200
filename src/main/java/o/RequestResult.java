package o;

import com.androidnetworking.error.ANError;

/** The outcome of an HTTP request: the parsed result, or the error it failed with. */
public class RequestResult<T> {
    public final T result;
    public final ANError error;

    public RequestResult(T result) {
        this.result = result;
        this.error = null;
    }

    public RequestResult(ANError error) {
        this.result = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return this.error == null;
    }
}
