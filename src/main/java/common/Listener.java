package common;

/** Receives the result of a step of the certificate login (a result listener of the requests). */
public interface Listener extends o.ResultListener<Object> {
    @Override
    void onResult(Object result);
}
