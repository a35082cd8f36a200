package app;

/** The listener a RequestSender request carries; the request's hidden class holds it. */
public interface RequestListener {
}
