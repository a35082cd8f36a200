package o;

public interface Callback<T> {
    void onResult(T result);
}
