/*
 * Holds either a value or an ANError from a network call; isSuccess is true exactly when error is
 * null, even if data is null.
 */
package o;

import com.androidnetworking.error.ANError;

public final class Result<T> {
    public final T data;
    public final ANError error;

    public Result(T data) {
        super();
        this.data = data;
        this.error = null;
    }

    public Result(ANError error) {
        super();
        this.data = null;
        this.error = error;
    }

    public final boolean isSuccess() {
        if (this.error != null) return false;
        return true;
    }
}
