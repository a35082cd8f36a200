package common;

/** Receives one answer of an order TR; isError marks a server or transport failure. */
public interface ResponseListener {
    void onResponse(Object response, boolean isError) throws IllegalAccessException, NoSuchFieldException;
}
