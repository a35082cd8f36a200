package o;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one shared, lazily created registry that owns a set of RegistryListener objects.
 */
public class ListenerRegistry
{
    private static ListenerRegistry instance;
    public final Set<RegistryListener> listeners;

    public ListenerRegistry() {
        this.listeners = new HashSet<RegistryListener>();
        final AtomicInteger mIdCounter = new AtomicInteger();
    }

    /**
     * The null test is repeated inside the class lock, so threads racing on the first call create
     * only one registry.
     */
    public static ListenerRegistry getInstance() {
        if (ListenerRegistry.instance == null) {
            synchronized (ListenerRegistry.class) {
                if (ListenerRegistry.instance == null) {
                    ListenerRegistry.instance = new ListenerRegistry();
                }
            }
        }
        return ListenerRegistry.instance;
    }
}
