package o;

import java.util.HashMap;
import java.util.Map;

/** The application's services by type; ChartApplication fills it and sets the instance. */
public final class ServiceLocator {
    public static ServiceLocator instance;
    public final Map<Class<?>, Object> services = new HashMap<>();
}
