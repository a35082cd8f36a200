/*
 * Callback contract of one argument-free confirmation and four callbacks that each take a string.
 */
package o;

public interface CheckListener {
    void confirm();

    void notify(String s);

    void cancel(String s);

    void handle(String s);

    void cancelAll(String s);
}
