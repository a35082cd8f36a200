package o;

/** A standing request for pushed values of type T, which a {@link ContextClient} can cancel. */
public class Subscription<T> {
}
