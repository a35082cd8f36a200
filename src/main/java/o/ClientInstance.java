package o;

/** Stands in for the analytics vendor's client instance, one per normalized name (see LoggerCache). */
public class ClientInstance extends core.TrackerClient {
    ClientInstance(String name) {
        super(name);
    }
}
