package o;

/** Extra values a proxy request carries (ReflectionBridge stores them in the request; only the hidden request class reads them). */
public final class RequestExtras {
}
