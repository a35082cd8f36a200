package o;

/** A request that a {@link ContextClient} sends; it is made and filled through hidden request classes. */
public class Request {
}
