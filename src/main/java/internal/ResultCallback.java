package internal;

/** Receives the result of a firm service request. */
public interface ResultCallback<T> extends o.ResultCallback<T> {
}
