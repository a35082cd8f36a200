package host;

/** Marks the host app's own copy of the scan module's service. */
public interface DroidXLibraryServiceInterface {
}
