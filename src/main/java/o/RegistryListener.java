package o;

/** Hears of the requests a ListenerRegistry keeps. */
public interface RegistryListener {
}
