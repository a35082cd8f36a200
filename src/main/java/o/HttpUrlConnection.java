package o;

/** The shared server connection: it keeps request values by name; remove drops one (name and value must match). */
public class HttpUrlConnection {
    private final java.util.Map<String, String> values = new java.util.HashMap<>();

    public void remove(String name, String value) {
        values.remove(name, value);
    }
}
