package o;

/** Makes the converter's adapter (JsonTypeAdapter) for a type, or returns null when it does not handle that type. */
public interface AppCompatDelegateImpl$ActionMenuPresenterCallback {
    <T> JsonTypeAdapter<T> notify(AppCompatDelegateImpl$5 converter, ParameterizedTypeHolder<T> type);
}
