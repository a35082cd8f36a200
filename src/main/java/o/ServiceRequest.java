package o;

/** The firm-service data request; the class that makes one is hidden, and its fields are set by name. */
public abstract class ServiceRequest {
}
